/*
 * Pairs a presenter base typed to its view with a view that can be told to display the loaded
 * team.
 */
package com.za.education.page.EmergencyTeamDetail;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface EmergencyTeamContract {
    abstract class EmergencyTeamBasePresenter extends BasePresenter<EmergencyTeamContract.EmergencyTeamView> {
    }

    interface EmergencyTeamView extends BaseView {
        void initValueToView();
    }
}
