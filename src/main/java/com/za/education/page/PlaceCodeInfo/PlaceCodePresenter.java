/*
 * Unpacks the place data passed to the info screen and hands it to the view. init takes the
 * Parcelable stored under "placeCode" in the view's bundle and copies each non-null part into its
 * own field. It then calls initValueToView once, so the view reads the fields only after they are
 * assigned. The fields are protected so the activity in the same package can read them directly.
 */
package com.za.education.page.PlaceCodeInfo;

import com.za.education.bean.PlaceCodeAreaCheck;
import com.za.education.bean.PlaceCodeCheck;
import com.za.education.bean.PlaceCodeDanger;
import com.za.education.bean.PlaceCodeInfo;
import com.za.education.bean.PlaceCodePartCheck;
import com.za.education.bean.PlaceCodePatrol;
import com.za.education.bean.PlaceCodeRisk;
import com.za.education.bean.PlaceCodeSelfCheck;
import com.za.education.bean.PlaceCodeSystem;

public class PlaceCodePresenter extends PlaceCodeContract.PlaceCodeBasePresenter {

    protected PlaceCodeInfo placeInfo;

    protected PlaceCodeCheck checkData;

    /**
     * Container read from the bundle; every other field holds one of its parts.
     */
    protected PlaceCodeSystem systemData;

    protected PlaceCodeRisk riskData;

    protected PlaceCodeDanger dangerData;

    protected PlaceCodeSelfCheck selfCheckData;

    protected PlaceCodeAreaCheck areaCheckData;

    protected PlaceCodePatrol patrolData;

    protected PlaceCodePartCheck partCheckData;

    public void init() {

        systemData = view.getBundle().getParcelable("placeCode");
        assert systemData != null;
        // A part that is null in the container leaves its field unchanged, which means null on the
        // first call.
        if (systemData.getPlaceCodeInfo() != null) {
            placeInfo = systemData.getPlaceCodeInfo();
        }
        if (systemData.getPlaceCodeCheck() != null) {
            checkData = systemData.getPlaceCodeCheck();
        }
        if (systemData.getPlaceCodeRisk() != null) {
            riskData = systemData.getPlaceCodeRisk();
        }
        if (systemData.getPlaceCodeDanger() != null) {
            dangerData = systemData.getPlaceCodeDanger();
        }
        if (systemData.getPlaceCodeSelfCheck() != null) {
            selfCheckData = systemData.getPlaceCodeSelfCheck();
        }
        if (systemData.getPlaceCodeAreaCheck() != null) {
            areaCheckData = systemData.getPlaceCodeAreaCheck();
        }
        if (systemData.getPlaceCodePatrol() != null) {
            patrolData = systemData.getPlaceCodePatrol();
        }
        if (systemData.getPlaceCodePartCheck() != null) {
            partCheckData = systemData.getPlaceCodePartCheck();
        }
        // Called last, so the view is filled only after every field has been assigned.
        view.initValueToView();
    }

}
