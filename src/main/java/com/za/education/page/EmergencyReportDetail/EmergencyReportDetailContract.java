/*
 * Pairs the detail screen's view, which only needs initValueToView to render a loaded report, with
 * an abstract presenter base that adds nothing to BasePresenter.
 */
package com.za.education.page.EmergencyReportDetail;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface EmergencyReportDetailContract {

	interface EmergencyReportDetailView extends BaseView {
		void initValueToView();
    }

	abstract class BaseEmergencyReportDetailPresenter extends BasePresenter<EmergencyReportDetailView> {

    }

}
