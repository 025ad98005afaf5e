/*
 * Request body that assigns a place to a recheck user, sent as placeId and recheckUserId.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqDispatchReview extends BasicReq implements Parcelable {

    public ReqDispatchReview() {
    }

    /**
     * Both values are primitives, so a body built with the empty constructor sends 0 for each
     * instead of leaving them out.
     */
    public ReqDispatchReview(int placeId, int recheckUserId) {
        this.placeId = placeId;
        this.recheckUserId = recheckUserId;
    }

    @JSONField(name = "placeId")
    private int placeId;

    @JSONField(name = "recheckUserId")
    private int recheckUserId;

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public int getRecheckUserId() {
        return recheckUserId;
    }

    public void setRecheckUserId(int recheckUserId) {
        this.recheckUserId = recheckUserId;
    }
}
