/*
 * Pairs a presenter base with the view callbacks the check-task screen needs: for each of the two
 * task lists, one each for first page loaded, next page loaded, first page failed with a message,
 * and next page failed.
 */
package com.za.education.page.CheckTask;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface CheckTaskContract {

    abstract class CheckTaskPresenterBase extends BasePresenter<CheckTaskView> {
    }

    interface CheckTaskView extends BaseView {

        void initMyTaskSuccess();
        void loadMoreMyTaskSuccess();
        void refreshMyTaskFail(String msg);
        void loadMoreMyTaskFail();

        void initAssignTaskSuccess();
        void loadMoreAssignTaskSuccess();
        void refreshAssignTaskFail(String msg);
        void loadMoreAssignTaskFail();

    }
}
