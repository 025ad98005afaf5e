/*
 * Holds one check record so it can be passed between Android components. The public constructor
 * fills it from a RespRecheckInfo response. writeToParcel flattens it into a Parcel, and CREATOR
 * rebuilds it through the protected Parcel constructor. These two must handle the same fields in
 * the same order, because a Parcel carries values by position, not by name. Every other member is
 * a plain accessor over one field.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespRecheckInfo;

import java.util.Date;

public class CheckInfo implements Parcelable {

    /**
     * checkId : 编号
     * checkStatus : 检查状态
     * cooperatorNames : 协作人姓名
     * correctDeadline : 整改最后期限
     * createTime : 创建时间
     * id : 编号
     * operator : 操作人
     * planId : 计划编号
     * updateTime : 更新时间
     */

    private int checkId;
    private String checkStatus;
    private String cooperatorNames;
    private String correctDeadline;
    private Date createTime;
    private int delay;
    private int id;
    private String instrumentNo;
    private int operator;
    private int planId;
    private String updateTime;

    private String recheckImage;

    private String recheckInstrumentUrl;
    private String recheckInstrumentNo;

    /**
     * Copies each value from the response through the setters. Because it calls the response
     * directly, a null info throws NullPointerException at the first getter.
     */
    public CheckInfo(RespRecheckInfo info) {
        setCheckId(info.getCheckId());
        setCheckStatus(info.getCheckStatus());
        setCooperatorNames(info.getCooperatorNames());
        setCreateTime(info.getCreateTime());
        // correctDeadline receives text that is already formatted, from getFormatCorrectDeadline,
        // rather than a raw value.
        setCorrectDeadline(info.getFormatCorrectDeadline());
        setDelay(info.getDelay());
        setId(info.getId());
        setInstrumentNo(info.getInstrumentNo());
        setOperator(info.getOperator());
        setPlanId(info.getPlanId());
        setUpdateTime(info.getUpdateTime());
        setRecheckImage(info.getRecheckImage());
        setRecheckInstrumentNo(info.getRecheckInstrumentNo());
        setRecheckInstrumentUrl(info.getRecheckInstrumentUrl());
    }

    /**
     * Reads thirteen values in exactly the order writeToParcel writes them. A new field must be
     * added at the same position in both methods, or every later value lands in the wrong field.
     */
    protected CheckInfo(Parcel in) {
        checkId = in.readInt();
        checkStatus = in.readString();
        cooperatorNames = in.readString();
        correctDeadline = in.readString();
        delay = in.readInt();
        id = in.readInt();
        instrumentNo = in.readString();
        operator = in.readInt();
        planId = in.readInt();
        updateTime = in.readString();
        recheckImage = in.readString();
        recheckInstrumentUrl = in.readString();
        recheckInstrumentNo = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel and to
     * allocate typed arrays of them.
     */
    public static final Creator<CheckInfo> CREATOR = new Creator<CheckInfo>() {
        @Override
        public CheckInfo createFromParcel(Parcel in) {
            return new CheckInfo(in);
        }

        @Override
        public CheckInfo[] newArray(int size) {
            return new CheckInfo[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor, which is all this bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ints and strings in the order the Parcel constructor reads them. flags goes unused
     * because every value is a primitive or a String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(checkId);
        dest.writeString(checkStatus);
        dest.writeString(cooperatorNames);
        dest.writeString(correctDeadline);
        dest.writeInt(delay);
        dest.writeInt(id);
        dest.writeString(instrumentNo);
        dest.writeInt(operator);
        dest.writeInt(planId);
        dest.writeString(updateTime);
        dest.writeString(recheckImage);
        dest.writeString(recheckInstrumentUrl);
        dest.writeString(recheckInstrumentNo);
    }

    public String getRecheckInstrumentUrl() {
        return recheckInstrumentUrl;
    }

    public void setRecheckInstrumentUrl(String recheckInstrumentUrl) {
        this.recheckInstrumentUrl = recheckInstrumentUrl;
    }

    public String getRecheckInstrumentNo() {
        return recheckInstrumentNo;
    }

    public void setRecheckInstrumentNo(String recheckInstrumentNo) {
        this.recheckInstrumentNo = recheckInstrumentNo;
    }

    public String getRecheckImage() {
        return recheckImage;
    }

    public void setRecheckImage(String recheckImage) {
        this.recheckImage = recheckImage;
    }

    public int getCheckId() {
        return checkId;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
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

    public String getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(String correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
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

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
