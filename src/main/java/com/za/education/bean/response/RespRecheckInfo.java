/*
 * Holds one recheck record as fastjson decodes it, linked to its check and plan through checkId
 * and planId. Time fields use mixed types: createTime is a Date with a plain getter, updateTime is
 * a string passed through unchanged, and correctDeadline is a Date readable only as text via
 * getFormatCorrectDeadline. Instrument numbers and the recheck image and url are strings stored as
 * sent.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.util.DateUtil;

import java.util.Date;

/**
 * A recheck record of a place.
 */
public class RespRecheckInfo extends BasicResp {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "check_id")
    private int checkId;
    @JSONField(name = "plan_id")
    private int planId;
    @JSONField(name = "check_status")
    private String checkStatus;
    @JSONField(name = "cooperator_names")
    private String cooperatorNames;
    /**
     * Returned as the raw Date, so callers format it themselves, unlike correctDeadline.
     */
    @JSONField(name = "create_time")
    private Date createTime;
    /**
     * A string here even though createTime is a Date; switching either type changes how callers
     * read it.
     */
    @JSONField(name = "update_time")
    private String updateTime;
    @JSONField(name = "correct_deadline")
    private Date correctDeadline;
    /**
     * An int stored as sent; nothing here relates it to correctDeadline.
     */
    @JSONField(name = "delay")
    private int delay;
    @JSONField(name = "instrument_no")
    private String instrumentNo;
    /**
     * Held as an int, reading 0 when the key is absent.
     */
    @JSONField(name = "operator")
    private int operator;
    @JSONField(name = "recheck_image")
    private String recheckImage;
    /**
     * Kept apart from instrumentNo; the two come from different keys and are never merged.
     */
    @JSONField(name = "recheck_instrument_no")
    private String recheckInstrumentNo;
    @JSONField(name = "recheck_instrument_url")
    private String recheckInstrumentUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCheckId() {
        return checkId;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCooperatorNames() {
        return cooperatorNames;
    }

    public void setCooperatorNames(String cooperatorNames) {
        this.cooperatorNames = cooperatorNames;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setCorrectDeadline(Date correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public String getInstrumentNo() {
        return instrumentNo;
    }

    public void setInstrumentNo(String instrumentNo) {
        this.instrumentNo = instrumentNo;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public String getRecheckImage() {
        return recheckImage;
    }

    public void setRecheckImage(String recheckImage) {
        this.recheckImage = recheckImage;
    }

    public String getRecheckInstrumentNo() {
        return recheckInstrumentNo;
    }

    public void setRecheckInstrumentNo(String recheckInstrumentNo) {
        this.recheckInstrumentNo = recheckInstrumentNo;
    }

    public String getRecheckInstrumentUrl() {
        return recheckInstrumentUrl;
    }

    public void setRecheckInstrumentUrl(String recheckInstrumentUrl) {
        this.recheckInstrumentUrl = recheckInstrumentUrl;
    }

    /**
     * Formats with DateUtil.DATE_PATTERN, not DATE_TIME_PATTERN; a null deadline, for example a
     * record without correct_deadline, gives "" instead of throwing.
     */
    public String getFormatCorrectDeadline() {
        return correctDeadline == null ? "" : DateUtil.format(correctDeadline.getTime(), DateUtil.DATE_PATTERN);
    }
}
