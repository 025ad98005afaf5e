/*
 * Carries one instrument's data tied to a place: the place name, checkers, task name, number,
 * numeric type, URL, a correction deadline, and creation and update times. Every field binds to a
 * snake_case JSON key through fastjson @JSONField. Each of the three Date fields has a companion
 * format getter. It renders the Date with DateUtil's FORMAT_DATE_TIME pattern and returns an empty
 * string when the Date is unset.
 */
package com.za.education.bean.response;

import com.common.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class RespInstrument extends BasicResp {


    @JSONField(name = "id")
    private int id;

    @JSONField(name = "place_id")
    private int placeId;

    @JSONField(name = "place_name")
    private String placeName;

    /**
     * A single string, not a list; this class neither splits nor checks it.
     */
    @JSONField(name = "checkers")
    private String checkers;

    @JSONField(name = "task_name")
    private String taskName;

    @JSONField(name = "instrument_no")
    private String instrumentNo;

    /**
     * An int whose codes get no meaning here; it defaults to 0 when the key is absent.
     */
    @JSONField(name = "instrument_type")
    private int instrumentType;

    @JSONField(name = "instrument_url")
    private String instrumentUrl;

    @JSONField(name = "correct_deadline")
    private Date correctDeadline;


    @JSONField(name = "create_time")
    private Date createTime;

    @JSONField(name = "update_time")
    private Date updateTime;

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

    public String getCheckers() {
        return checkers;
    }

    public void setCheckers(String checkers) {
        this.checkers = checkers;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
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

    public Date getCorrectDeadline() {
        return correctDeadline;
    }

    /**
     * Uses the same FORMAT_DATE_TIME pattern as the two timestamps. A null deadline returns an
     * empty string, because getTime() on null would throw.
     */
    public String getFormatCorrectDeadline() {
        if (correctDeadline == null) return "";
        return DateUtil.format(correctDeadline.getTime(), DateUtil.FORMAT_DATE_TIME);
    }

    public void setCorrectDeadline(Date correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getFormatCreateTime() {
        if (createTime == null) return "";
        return DateUtil.format(createTime.getTime(), DateUtil.FORMAT_DATE_TIME);
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Same null guard and pattern as getFormatCorrectDeadline, applied to updateTime.
     */
    public String getFormatUpdateTime() {
        if (updateTime == null) return "";
        return DateUtil.format(updateTime.getTime(), DateUtil.FORMAT_DATE_TIME);
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
