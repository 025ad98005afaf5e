/*
 * Declares the view interface and the abstract presenter base that the report activity and its
 * presenter are typed against.
 */
package com.za.education.page.NewEmergencyReport;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface NewEmergencyReportContract {
    abstract class NewEmergencyReportBasePresenter extends BasePresenter<NewEmergencyReportView> {
    }

    interface NewEmergencyReportView extends BaseView {
    }
}
