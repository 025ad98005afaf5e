/*
 * Declares the presenter base and view callbacks through which the plan-objects presenter reports
 * load success, load failure and finished searches.
 */
package com.za.education.page.PlanObjects;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PlanObjectsContract {
    abstract class PlanObjectsPresenterBase extends BasePresenter<PlanObjectsView> {

    }

    interface PlanObjectsView extends BaseView {

        void initSuccess();

        void searchSuccess();

        void initFail();
    }
}
