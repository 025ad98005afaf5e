/*
 * Ties the task detail view's three callbacks to an abstract presenter base, so the activity and
 * its presenter share one typed contract.
 */
package com.za.education.page.TaskDetail;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface TaskDetailContract {
    interface TaskDetailView extends BaseView {
        void initLayout();

        void initValueToView();

        //接受计划成功的回调
        void receiveTaskSuccess();
    }

    abstract class Presenter extends BasePresenter<TaskDetailView> {

    }
}
