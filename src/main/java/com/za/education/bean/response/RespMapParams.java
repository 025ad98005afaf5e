/*
 * Groups a set of optional ids (instrument, item, supervise, notice, disaster, recheck history,
 * plan, notify, place and online), each bound by fastjson to a snake_case key. Every field is a
 * boxed Integer, so a key missing from the JSON leaves its field null rather than 0, letting
 * callers tell which ids were actually sent.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * No field is required; any combination of the ten ids may be present, including none.
 */
public class RespMapParams extends BasicResp {
    @JSONField(name = "instrument_id")
    private Integer instrumentId;
    @JSONField(name = "item_id")
    private Integer itemId;
    @JSONField(name = "supervise_id")
    private Integer superviseId;
    @JSONField(name = "notice_id")
    private Integer noticeId;
    @JSONField(name = "disaster_id")
    private Integer disasterId;
    @JSONField(name = "recheck_his_id")
    private Integer recheckHisId;

    /**
     * Setting a field to null through its setter is allowed and makes it read as absent again.
     */
    @JSONField(name = "plan_id")
    private Integer planId;
    @JSONField(name = "notify_id")
    private Integer notifyId;
    @JSONField(name = "place_id")
    private Integer placeId;
    @JSONField(name = "online_id")
    private Integer onlineId;

    /**
     * Assigning this or any other getter's result to an int unboxes it and throws
     * NullPointerException when that id was never set.
     */
    public Integer getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(Integer instrumentId) {
        this.instrumentId = instrumentId;
    }

    public Integer getOnlineId() {
        return onlineId;
    }

    public void setOnlineId(Integer onlineId) {
        this.onlineId = onlineId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Integer getSuperviseId() {
        return superviseId;
    }

    public void setSuperviseId(Integer superviseId) {
        this.superviseId = superviseId;
    }

    public Integer getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(Integer noticeId) {
        this.noticeId = noticeId;
    }

    public Integer getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(Integer notifyId) {
        this.notifyId = notifyId;
    }

    public Integer getDisasterId() {
        return disasterId;
    }

    public void setDisasterId(Integer disasterId) {
        this.disasterId = disasterId;
    }

    public Integer getRecheckHisId() {
        return recheckHisId;
    }

    public void setRecheckHisId(Integer recheckHisId) {
        this.recheckHisId = recheckHisId;
    }

    public Integer getPlanId() {
        return planId;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }
}
