/*
 * Pairs the history view, which adds an initSuccess callback, with an empty abstract presenter
 * base bound to that view.
 */
package com.za.education.page.TaskHistory;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface TaskHistoryContract {
    interface TaskHistoryView extends BaseView {

        void initSuccess();
    }

    abstract class TaskHistoryBasePresenter extends BasePresenter<TaskHistoryView> {

    }
}
