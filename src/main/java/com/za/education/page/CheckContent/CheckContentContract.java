/*
 * Declares the view and presenter pair for the task-content screen; the view must redraw its
 * counts on request.
 */
package com.za.education.page.CheckContent;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface CheckContentContract {

    interface CheckContentView extends BaseView {
        void initValueToView();
    }

    abstract class CheckContentPresenter extends BasePresenter<CheckContentView> {

    }


}
