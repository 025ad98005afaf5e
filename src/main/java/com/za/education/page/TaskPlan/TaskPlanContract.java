/*
 * Pairs the plan view's initSuccess and saveSuccess callbacks with an empty abstract presenter
 * base bound to that view.
 */
package com.za.education.page.TaskPlan;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface TaskPlanContract {
    interface TaskPlanView extends BaseView {

        void initSuccess();

        void saveSuccess();
    }

    abstract class TaskPlanBasePresenter extends BasePresenter<TaskPlanView> {

    }
}
