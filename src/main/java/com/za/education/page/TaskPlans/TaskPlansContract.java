/*
 * Joins the task plan list screen to its presenter: the view receives a callback when plans load
 * and one when check places exist.
 */
package com.za.education.page.TaskPlans;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface TaskPlansContract {

    interface TaskPlansView extends BaseView {

        void initSuccess();

        void initCheckPlaceSuccess();
    }

    abstract class TaskPlansPresenterBase extends BasePresenter<TaskPlansView> {

    }
}
