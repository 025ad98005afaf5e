/*
 * Loads the parcelable under the bundle key "EmergencyPlan" into plan, then asks the view to
 * display it.
 */
package com.za.education.page.EmergencyPlanDetail;

import com.za.education.bean.EmergencyPlan;

/**
 * 应急预案详情
 */
public class EmergencyPlanDetailPresenter extends EmergencyPlanDetailContract.EmergencyPlanDetailPresenterBase {

    protected EmergencyPlan plan;

    public void init() {
        plan = view.getBundle().getParcelable("EmergencyPlan");
        view.initValueToView();
    }
}
