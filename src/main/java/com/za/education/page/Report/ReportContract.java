/*
 * Pairs the report presenter base with its view, whose only callback fires once the handler list
 * has loaded.
 */
package com.za.education.page.Report;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface ReportContract {

    abstract class ReportBasePresenter extends BasePresenter<ReportView> {

    }

    interface ReportView extends BaseView {
        void initSuccess();
    }
}
