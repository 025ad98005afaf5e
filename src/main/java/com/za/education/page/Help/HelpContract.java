/*
 * Pairs the help page's success callback with the base type that its presenter extends.
 */
package com.za.education.page.Help;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface HelpContract {

    interface HelpView extends BaseView {
        void initSuccess();

    }

    abstract class HelpPresenterBase extends BasePresenter<HelpView> {

    }
}
