/*
 * Declares the part-detail view's callbacks for a loaded or empty part list, plus its presenter
 * base type.
 */
package com.za.education.page.PartDetail;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PartDetailContract {

    interface PartDetailView extends BaseView {

        void initSuccess();

        void initFail();

    }

    public abstract class PartDetailPresenterBase extends BasePresenter<PartDetailView> {

    }

}
