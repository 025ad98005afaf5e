/*
 * Pairs the part-selection view's two load callbacks, parts present or none, with its presenter
 * base type.
 */
package com.za.education.page.Part;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PartContract {

    interface PartView extends BaseView {

        void initSuccess();

        void initFail();

    }

    public abstract class PartPresenterBase extends BasePresenter<PartView> {

    }

}
