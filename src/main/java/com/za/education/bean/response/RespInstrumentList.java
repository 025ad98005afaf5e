/*
 * A slimmer instrument bean. It has the place, checkers, number, type and URL fields of
 * RespInstrument plus an operator id, but no task name or correction deadline. Fields bind to
 * snake_case keys through fastjson @JSONField. The two format getters turn createTime and
 * updateTime into text with DateUtil's FORMAT_DATE_TIME pattern, returning an empty string for a
 * null Date.
 */
package com.za.education.bean.response;

import com.common.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class RespInstrumentList extends BasicResp {

    @JSONField(name = "id")
    private int id;

    @JSONField(name = "place_id")
    private int placeId;

    @JSONField(name = "place_name")
    private String placeName;

    @JSONField(name = "checkers")
    private String checkers;

    @JSONField(name = "instrument_no")
    private String instrumentNo;

    @JSONField(name = "instrument_type")
    private int instrumentType;

    @JSONField(name = "instrument_url")
    private String instrumentUrl;

    /**
     * An int, so a missing key leaves 0, which cannot be told apart from an explicit zero.
     */
    @JSONField(name = "operator_id")
    private int operatorId;

    @JSONField(name = "create_time")
    private Date createTime;

    @JSONField(name = "update_time")
    private Date updateTime;

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * The null check comes first because createTime.getTime() would throw on null; the epoch
     * milliseconds then go to DateUtil.format.
     */
    public String getFormatCreateTime() {
        if (createTime == null) return "";
        return DateUtil.format(createTime.getTime(), DateUtil.FORMAT_DATE_TIME);
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getFormatUpdateTime() {
        if (updateTime == null) return "";
        return DateUtil.format(updateTime.getTime(), DateUtil.FORMAT_DATE_TIME);
    }


    /**
     * Stores the caller's Date reference rather than a copy, so mutating that Date later changes
     * what the matching getter and format getter return.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getCheckers() {
        return checkers;
    }

    public void setCheckers(String checkers) {
        this.checkers = checkers;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInstrumentNo() {
        return instrumentNo;
    }

    public void setInstrumentNo(String instrumentNo) {
        this.instrumentNo = instrumentNo;
    }

    public int getInstrumentType() {
        return instrumentType;
    }

    public void setInstrumentType(int instrumentType) {
        this.instrumentType = instrumentType;
    }

    public String getInstrumentUrl() {
        return instrumentUrl;
    }

    public void setInstrumentUrl(String instrumentUrl) {
        this.instrumentUrl = instrumentUrl;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }
}
