/*
 * Declares the contract for the four-tab check screen: the view gets one data-ready and one error
 * callback per tab, and the presenter base binds BasePresenter to that view.
 */
package com.za.education.page.DependentCheck;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface DependentCheckContract {

    interface DependentCheckView extends BaseView {


        void initDependentToValue();

        void initIndustryToValue();

        void initPatrolToValue();

        void initCompanyToValue();

        void initDependentError(String msg);

        void initIndustryError(String msg);

        void initPatrolError(String msg);

        void initCompanyError(String msg);
    }

    abstract class DependentCheckPresenterBase extends BasePresenter<DependentCheckView> {
    }
}
