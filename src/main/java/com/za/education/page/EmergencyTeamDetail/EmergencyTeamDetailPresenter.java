/*
 * Takes the team member from the launch bundle's "EmergencyTeam" entry and has the view display
 * it.
 */
package com.za.education.page.EmergencyTeamDetail;

import com.za.education.bean.EmergencyTeam;

public class EmergencyTeamDetailPresenter extends EmergencyTeamContract.EmergencyTeamBasePresenter {

    protected EmergencyTeam team;

    public void init() {
        team = view.getBundle().getParcelable("EmergencyTeam");
        view.initValueToView();
    }
}
