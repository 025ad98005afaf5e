/*
 * Pairs the report screen's two callbacks, one for each user list loaded with at least one entry,
 * with the abstract presenter type that the screen binds to.
 */
package com.za.education.page.SupervisionReport;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface SupervisionReportContract {

    interface SupervisionReportView extends BaseView {

        void initSuperviseUsersSuccess();

        void initApproveUsersSuccess();

    }

    abstract class SupervisionReportPresenter extends BasePresenter<SupervisionReportView> {

    }
}
