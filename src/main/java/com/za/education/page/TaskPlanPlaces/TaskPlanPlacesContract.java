/*
 * Declares the view callback and abstract presenter type shared by the place-selection activity
 * and presenter.
 */
package com.za.education.page.TaskPlanPlaces;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface TaskPlanPlacesContract {
    interface View extends BaseView {
        void initSuccess ();
    }

    abstract class Presenter extends BasePresenter<TaskPlanPlacesContract.View> {

    }
}
