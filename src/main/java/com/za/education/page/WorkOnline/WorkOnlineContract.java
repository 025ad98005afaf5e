/*
 * Defines the view callbacks the online-work presenter uses to report first-page results, later
 * pages and failures for its two lists, and the abstract presenter type bound to that view.
 */
package com.za.education.page.WorkOnline;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface WorkOnlineContract {
    interface WorkOnlineView extends BaseView {
        void initExecuteItemSuccess();
        void loadMoreExecuteItemSuccess();
        void refreshExecuteFail(String msg);
        void loadMoreExecuteFail();
        void initWorkManageSuccess();
        void loadMoreWorkManageSuccess();
        void refreshWorkManageFail(String msg);
        void loadMoreWorkManageFail();
    }

    abstract class Presenter extends BasePresenter<WorkOnlineView> {

    }
}
