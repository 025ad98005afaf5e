/*
 * Declares initValueToView, the callback the presenter calls once the equipment record is loaded,
 * together with an abstract presenter base typed to this view.
 */
package com.za.education.page.EmergencyEquipmentDetail;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface EmergencyEquipmentDetailContract {
    interface EmergencyEquipmentDetailView extends BaseView{

        void initValueToView();
    }

    abstract class EmergencyEquipmentDetailBasePresenter extends BasePresenter<EmergencyEquipmentDetailContract.EmergencyEquipmentDetailView> {
    }
}
