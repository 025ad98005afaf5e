/*
 * Request body for one insurance record, sent as accdor_id together with the current user's place
 * id.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.api.AppDataStore;

public class ReqInsuranceDetail extends BasicReq implements Parcelable {

    public ReqInsuranceDetail() {
    }

    public ReqInsuranceDetail(Integer insuranceId) {
        // Reads the place id from the AppDataStore singleton when the object is built. The chain
        // dereferences getUser() and getEnterprise() directly, so both must be non-null at that
        // point. A later change of user does not update this object.
        this.setPlaceId(AppDataStore.getInstance().getUser().getEnterprise().getPlaceId());
        this.insuranceId = insuranceId;
    }

    @JSONField(name = "place_id")
    private Integer placeId;


    @JSONField(name = "accdor_id")
    private Integer insuranceId;

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(Integer insuranceId) {
        this.insuranceId = insuranceId;
    }
}
