/*
 * Carries one hazard-correction record, built from a RespCorrectDangers response whose dates
 * arrive already formatted as strings, and passed between Android components as a Parcelable.
 * Several getters replace empty values with fixed display text, and the getFormat methods derive
 * labels and color resources from status, execUserName and mIsSelf, so callers read
 * presentation-ready values instead of raw fields.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.bean.response.RespCorrectDangers;

public class CorrectDangers implements Parcelable {

    private String checkDate;
    private String checkOperator;
    private String correctDeadline;
    private String handleTime;
    private String updateTime;
    private int id;
    private String riskFactor;
    private String riskPart;
    private String riskPoint;
    private String status;
    private String handleUserName;
    /**
     * Boxed so that an absent value stays distinct from 0; getFormatDangerFrom and the parcel code
     * both depend on that difference.
     */
    private Integer mIsSelf;
    private String execUserName;
    private String lastExecStatus;

    /**
     * Copies the formatted date strings rather than raw dates, so this object only ever holds
     * display text for checkDate, correctDeadline, handleTime and updateTime.
     */
    public CorrectDangers(RespCorrectDangers dangers) {
        setCheckDate(dangers.getFormatCheckDate());
        setCheckOperator(dangers.getCheckOperator());
        setCorrectDeadline(dangers.getFormatCorrectDeadline());
        setHandleTime(dangers.getFormatHandleTime());
        setId(dangers.getId());
        setRiskFactor(dangers.getRiskFactor());
        setRiskPart(dangers.getRiskPart());
        setRiskPoint(dangers.getRiskPoint());
        setStatus(dangers.getStatus());
        setHandleUserName(dangers.getHandleUserName());
        setmIsSelf(dangers.getmIsSelf());
        setExecUserName(dangers.getExecUserName());
        setLastExecStatus(dangers.getLastExecStatus());
        setUpdateTime(dangers.getFormatUpdateTime());
    }

    /**
     * Must mirror writeToParcel field for field, including updateTime in fifth place even though
     * the response constructor sets it last.
     */
    protected CorrectDangers(Parcel in) {
        checkDate = in.readString();
        checkOperator = in.readString();
        correctDeadline = in.readString();
        handleTime = in.readString();
        updateTime = in.readString();
        id = in.readInt();
        riskFactor = in.readString();
        riskPart = in.readString();
        riskPoint = in.readString();
        status = in.readString();
        handleUserName = in.readString();
        // A zero presence byte means mIsSelf was null and no int follows; reading an int anyway
        // would shift every later field.
        if (in.readByte() == 0) {
            mIsSelf = null;
        } else {
            mIsSelf = in.readInt();
        }
        execUserName = in.readString();
        lastExecStatus = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkDate);
        dest.writeString(checkOperator);
        dest.writeString(correctDeadline);
        dest.writeString(handleTime);
        dest.writeString(updateTime);
        dest.writeInt(id);
        dest.writeString(riskFactor);
        dest.writeString(riskPart);
        dest.writeString(riskPoint);
        dest.writeString(status);
        dest.writeString(handleUserName);
        // The presence byte lets a null mIsSelf survive the round trip instead of throwing when it
        // is unboxed for writeInt.
        if (mIsSelf == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mIsSelf);
        }
        dest.writeString(execUserName);
        dest.writeString(lastExecStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CorrectDangers> CREATOR = new Creator<CorrectDangers>() {
        @Override
        public CorrectDangers createFromParcel(Parcel in) {
            return new CorrectDangers(in);
        }

        @Override
        public CorrectDangers[] newArray(int size) {
            return new CorrectDangers[size];
        }
    };

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLastExecStatus() {
        return lastExecStatus;
    }

    public void setLastExecStatus(String lastExecStatus) {
        this.lastExecStatus = lastExecStatus;
    }

    public CorrectDangers() {
    }

    public String getExecUserName() {
        return execUserName;
    }

    public void setExecUserName(String execUserName) {
        this.execUserName = execUserName;
    }

    public Integer getmIsSelf() {
        return mIsSelf;
    }

    public void setmIsSelf(Integer mIsSelf) {
        this.mIsSelf = mIsSelf;
    }

    public String getHandleUserName() {
        // Returns "无" for a null or empty name, so callers never see an empty executor field.
        return StringUtils.isEmpty(handleUserName) ? "无" : handleUserName;
    }

    public void setHandleUserName(String handleUserName) {
        this.handleUserName = handleUserName;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getCheckOperator() {
        return checkOperator;
    }

    public void setCheckOperator(String checkOperator) {
        this.checkOperator = checkOperator;
    }

    public String getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(String correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRiskFactor() {
        return riskFactor;
    }

    public void setRiskFactor(String riskFactor) {
        this.riskFactor = riskFactor;
    }

    public String getRiskPart() {
        // Falls back to "其他" when empty, as getRiskPoint does below.
        return StringUtils.isEmpty(riskPart) ? "其他" : riskPart;
    }

    public void setRiskPart(String riskPart) {
        this.riskPart = riskPart;
    }

    public String getRiskPoint() {
        return StringUtils.isEmpty(riskPoint) ? "其他" : riskPoint;
    }

    public void setRiskPoint(String riskPoint) {
        this.riskPoint = riskPoint;
    }

    public String getStatus() {
        return status;
    }

    public int getFormatStatusColor() {
        // Requires a non-null status. Only the exact text "未整改" maps to R.color.red; any other
        // value, including "已整改" or "限期整改中", maps to R.color.color_3AAC4F.
        return status.equals("未整改") ? R.color.red : R.color.color_3AAC4F;
    }

    public int getFormatDistributeStatusColor() {
        // Uses the same emptiness test as getFormatDistributeStatus, so the color and the label
        // always agree: an empty execUserName gives color_FF5624 with "待分发".
        return StringUtils.isEmpty(execUserName) ? R.color.color_FF5624 : R.color.colorPrimary;
    }

    public String getFormatDangerFrom() {
        // Only a non-null 0 yields "局检查"; null, 1 or any other value yields "自查".
        return mIsSelf != null && mIsSelf == 0 ? "局检查" : "自查";
    }

    public String getFormatDistributeStatus() {
        // Shows "待分发" until an executor name is set, then shows the name itself.
        return StringUtils.isEmpty(execUserName) ? "待分发" : execUserName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
