/*
 * Reads the EmergencyEquipment parcelable from the view's bundle into equipment, then has the view
 * fill its rows. The activity later reads equipment directly, including for the phone call.
 */
package com.za.education.page.EmergencyEquipmentDetail;

import com.za.education.bean.EmergencyEquipment;

public class EmergencyEquipmentDetailPresenterImpl extends EmergencyEquipmentDetailContract.EmergencyEquipmentDetailBasePresenter {

    protected EmergencyEquipment equipment;

    public void loadEquipment() {
        equipment = (EmergencyEquipment)view.getBundle().getParcelable("EmergencyEquipment");
        view.initValueToView();
    }



}
