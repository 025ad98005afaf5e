/*
 * Holds one entry in the follow-up history, which fastjson fills from snake_case JSON keys through
 * @JSONField and which a Parcel carries between components. The getters return the raw strings,
 * except two helpers. getExecUser returns an empty string instead of null or empty text, and
 * getFormatAnnex parses the annex JSON array into a list of strings. The Parcel constructor and
 * writeToParcel handle all eight strings in the same order.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.StringUtils;
import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 回访历史记录
 */

public class ReviewHistory implements Parcelable {
    /**
     * 描述
     */
    @JSONField(name = "exec_remark")
    private String execRemark;
    /**
     * 执行状态
     */
    @JSONField(name = "exec_status")
    private String execStatus;
    /**
     * 执行时间
     */
    @JSONField(name = "exec_time")
    private String execTime;
    /**
     * 执行记录类型
     */
    @JSONField(name = "exec_type")
    private String execType;
    /**
     * 执行人
     */
    @JSONField(name = "exec_user")
    private String execUser;
    /**
     * The JSON key must match the server's spelling exactly, because fastjson leaves the field
     * null when the key differs.
     */
    @JSONField(name = "re_check_cnstrument_url")
    private String reCheckCnstrumentUrl;
    /**
     * 检查记录表
     */
    @JSONField(name = "check_cnstrument_url")
    private String checkCnstrumentUrl;
    private String annex;

    public ReviewHistory() {

    }

    /**
     * Reads the eight strings in write order; a field added or moved on one side only shifts every
     * later value.
     */
    protected ReviewHistory(Parcel in) {
        execRemark = in.readString();
        execStatus = in.readString();
        execTime = in.readString();
        execType = in.readString();
        execUser = in.readString();
        reCheckCnstrumentUrl = in.readString();
        checkCnstrumentUrl = in.readString();
        annex = in.readString();
    }

    public static final Creator<ReviewHistory> CREATOR = new Creator<ReviewHistory>() {
        @Override
        public ReviewHistory createFromParcel(Parcel in) {
            return new ReviewHistory(in);
        }

        @Override
        public ReviewHistory[] newArray(int size) {
            return new ReviewHistory[size];
        }
    };

    public String getCheckCnstrumentUrl() {
        return checkCnstrumentUrl;
    }

    public void setCheckCnstrumentUrl(String checkCnstrumentUrl) {
        this.checkCnstrumentUrl = checkCnstrumentUrl;
    }

    public String getExecRemark() {
        return execRemark;
    }

    public void setExecRemark(String execRemark) {
        this.execRemark = execRemark;
    }

    public String getExecStatus() {
        return execStatus;
    }

    public void setExecStatus(String execStatus) {
        this.execStatus = execStatus;
    }

    public String getExecTime() {
        return execTime;
    }

    public void setExecTime(String execTime) {
        this.execTime = execTime;
    }

    public String getExecType() {
        return execType;
    }

    public void setExecType(String execType) {
        this.execType = execType;
    }

    public String getExecUser() {
        // Returns "" for both null and empty values, so callers can concatenate or display the
        // result without a null check.
        return StringUtils.isEmpty(execUser) ? "" : execUser;
    }

    public void setExecUser(String execUser) {
        this.execUser = execUser;
    }

    public String getReCheckCnstrumentUrl() {
        return reCheckCnstrumentUrl;
    }

    public void setReCheckCnstrumentUrl(String reCheckCnstrumentUrl) {
        this.reCheckCnstrumentUrl = reCheckCnstrumentUrl;
    }


    public String getAnnex() {
        return annex;
    }

    public void setAnnex(String annex) {
        this.annex = annex;
    }

    /**
     * Parses the annex again on every call and returns a new list each time, so changes to the
     * returned list are never stored back into annex. A null or empty annex gives an empty list
     * rather than null.
     */
    public List<String> getFormatAnnex() {
        if (StringUtils.isEmpty(annex)) {
            return new ArrayList<>();
        }
        return JsonUtils.parseArray(annex, String.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor exactly.
        dest.writeString(execRemark);
        dest.writeString(execStatus);
        dest.writeString(execTime);
        dest.writeString(execType);
        dest.writeString(execUser);
        dest.writeString(reCheckCnstrumentUrl);
        dest.writeString(checkCnstrumentUrl);
        dest.writeString(annex);
    }
}
