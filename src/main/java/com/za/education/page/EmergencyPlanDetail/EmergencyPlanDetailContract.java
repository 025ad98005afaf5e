/*
 * MVP contract for the plan detail page: the view exposes initValueToView, which the presenter
 * calls once the plan is loaded.
 */
package com.za.education.page.EmergencyPlanDetail;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * 应急预案详情
 */

public interface EmergencyPlanDetailContract {

    interface EmergencyPlanDetailView extends BaseView {
        void initValueToView();
    }

    abstract class EmergencyPlanDetailPresenterBase extends BasePresenter<EmergencyPlanDetailView> {
    }
}
