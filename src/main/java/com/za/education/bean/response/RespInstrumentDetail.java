/*
 * Represents one instrument record decoded by fastjson, with its place, system, operator, type
 * code, number, link, checkers and two timestamps. Unlike the Date-based beans here, the create
 * and update times are Strings that pass through exactly as received. No DateUtil formatting and
 * no null-to-empty fallback applies to them.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * An instrument (文书) shown from a pushed message.
 */
public class RespInstrumentDetail extends BasicResp {
    @JSONField(name = "id")
    private int id;
    /**
     * The place is carried both as an id and as a name. Nothing here keeps the two consistent.
     */
    @JSONField(name = "place_id")
    private int placeId;
    @JSONField(name = "place_name")
    private String placeName;
    @JSONField(name = "system_id")
    private int systemId;
    @JSONField(name = "operator_id")
    private int operatorId;
    /**
     * A primitive int, so a missing type reads as 0. Its meaning is not decoded in this class.
     */
    @JSONField(name = "instrument_type")
    private int instrumentType;
    /**
     * The instrument number is a String, so any letters, separators or leading zeros are kept as
     * sent.
     */
    @JSONField(name = "instrument_no")
    private String instrumentNo;
    /**
     * The link is stored as given, with no parsing or checking of the URL.
     */
    @JSONField(name = "instrument_url")
    private String instrumentUrl;
    /**
     * Checkers is one String rather than a list. Any separation of names is already in the text.
     */
    @JSONField(name = "checkers")
    private String checkers;
    /**
     * The timestamps are plain text and are returned unchanged. A missing key yields null, not an
     * empty string.
     */
    @JSONField(name = "create_time")
    private String createTime;
    @JSONField(name = "update_time")
    private String updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public int getInstrumentType() {
        return instrumentType;
    }

    public void setInstrumentType(int instrumentType) {
        this.instrumentType = instrumentType;
    }

    public String getInstrumentNo() {
        return instrumentNo;
    }

    public void setInstrumentNo(String instrumentNo) {
        this.instrumentNo = instrumentNo;
    }

    public String getInstrumentUrl() {
        return instrumentUrl;
    }

    public void setInstrumentUrl(String instrumentUrl) {
        this.instrumentUrl = instrumentUrl;
    }

    public String getCheckers() {
        return checkers;
    }

    public void setCheckers(String checkers) {
        this.checkers = checkers;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
