/*
 * Declares the callbacks SelfCheckPresenterImpl uses to report list refresh and load-more
 * outcomes, and the presenter base bound to that view.
 */
package com.za.education.page.SelfCheck;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface SelfCheckContract {

    interface SelfCheckView extends BaseView {

        void refreshCheckListsSuccess();

        void loadMoreCheckListsSuccess();

        void refreshCheckListsFail(String msg);

        void loadMoreCheckListsFail();

    }

    abstract class SelfCheckPresenter extends BasePresenter<SelfCheckView> {
    }

}
