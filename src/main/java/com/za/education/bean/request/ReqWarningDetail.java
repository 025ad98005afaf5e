/*
 * Request for one warning's detail, identified by a place id and a warning id under snake_case
 * JSON keys.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.api.AppDataStore;

public class ReqWarningDetail extends ReqBasicList{

    @JSONField(name = "place_id")
    private Integer placeId;
    @JSONField(name = "warning_id")
    private Integer warningId;

    /**
     * Both ids stay null until the setters fill them.
     */
    public ReqWarningDetail() {

    }

    /**
     * The place id comes from the enterprise of the user held by AppDataStore, so that user and
     * enterprise must be loaded before this constructor runs; the int warningId is boxed into the
     * Integer field.
     */
    public ReqWarningDetail(int warningId) {
        setPlaceId(AppDataStore.getInstance().getUser().getEnterprise().getPlaceId());
        setWarningId(warningId);
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getWarningId() {
        return warningId;
    }

    public void setWarningId(Integer warningId) {
        this.warningId = warningId;
    }
}
