/*
 * Declares the callbacks the two-tab reports screen implements: for each of the received and sent
 * lists, a success and a failure for refresh and for load-more, with only refresh failures
 * carrying a message.
 */
package com.za.education.page.EmergencyReports;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface EmergencyReportsContract {

	interface EmergencyReportsView extends BaseView{
		void refreshReceivedReportsSuccess();

		void refreshReceivedReportsFail(String message);

		void loadMoreReceivedReportsSuccess();

		void loadMoreReceivedReportsFail();

		void refreshSentReportsSuccess();

		void refreshSentReportsFail(String message);

		void loadMoreSentReportsSuccess();

		void loadMoreSentReportsFail();
    }

	abstract class BaseEmergencyReportsPresenter extends BasePresenter<EmergencyReportsView> {

    }

}
