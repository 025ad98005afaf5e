/*
 * Contract between the readiness screen and its presenter. For each of the three lists the view
 * gets four callbacks, for refresh or load-more, each either succeeding or failing.
 */
package com.za.education.page.EmergencyReady;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * 应急准备
 */

public interface EmergencyReadyContract {

    /**
     * Only refresh failures carry a message; load-more failures carry none, so only a full-list
     * failure can be shown as text.
     */
    interface EmergencyReadyView extends BaseView {

        //队伍
        void refreshEmergencyTeamsSuccess();
        void refreshEmergencyTeamsFail(String result);
        void loadMoreEmergencyTeamsSuccess();
        void loadMoreEmergencyTeamsFail();

        //装备
        void refreshEmergencyEquipmentsSuccess();
        void refreshEmergencyEquipmentsFail(String result);
        void loadMoreEmergencyEquipmentsSuccess();
        void loadMoreEmergencyEquipmentsFail();

        //预案
        void refreshEmergencyPlansSuccess();
        void refreshEmergencyPlansFail(String result);
        void loadMoreEmergencyPlansSuccess();
        void loadMoreEmergencyPlansFail();

    }

    abstract class EmergencyReadyPresenterBase extends BasePresenter<EmergencyReadyView> {
    }
}
