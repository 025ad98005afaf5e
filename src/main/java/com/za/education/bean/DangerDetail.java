/*
 * Holds the details of one danger entry, built from a RespDangerDetail response or restored from a
 * Parcel, for passing between Android components. The getters for emend, remark, riskPart and
 * riskPoint return a fixed placeholder string when StringUtils.isEmpty reports the stored value
 * empty. writeToParcel writes the raw fields, so the placeholder is never stored and an empty
 * value survives a parcel round trip unchanged. The Parcel constructor and writeToParcel share one
 * sequence, with isSelf and lastExecStatus placed before the two image lists.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.util.StringUtils;
import com.za.education.bean.response.RespDangerDetail;

import java.util.List;

public class DangerDetail implements Parcelable {

    private String checkDate;
    private String checkOperator;
    private String correctDeadline;
    private String emend;
    private String handleTime;
    private int haveEmend;
    private int id;
    private String remark;
    private String riskFactor;
    private String riskPart;
    private String riskPoint;
    private String status;
    private List<String> afterImages;
    private List<String> beforeImages;

    /**
     * These two fields are declared last but parceled before the image lists. Only the write and
     * read sequence matters, not where a field is declared.
     */
    private int isSelf;
    private String lastExecStatus;

    public String getLastExecStatus() {
        return lastExecStatus;
    }

    public void setLastExecStatus(String lastExecStatus) {
        this.lastExecStatus = lastExecStatus;
    }

    /**
     * item must not be null. The deadline comes from getFormatCorrectDeadline rather than a raw
     * getter, and the image lists are stored as the references the response returns.
     */
    public DangerDetail(RespDangerDetail item) {
        setCheckDate(item.getCheckDate());
        setCheckOperator(item.getCheckOperator());
        setCorrectDeadline(item.getFormatCorrectDeadline());
        setEmend(item.getEmend());
        setHandleTime(item.getHandleTime());
        setHaveEmend(item.getHaveEmend());
        setId(item.getId());
        setRemark(item.getRemark());
        setRiskFactor(item.getRiskFactor());
        setRiskPart(item.getRiskPart());
        setRiskPoint(item.getRiskPoint());
        setStatus(item.getStatus());
        setAfterImages(item.getAfterImages());
        setBeforeImages(item.getBeforeImages());
        setLastExecStatus(item.getLastExecStatus());
        setIsSelf(item.getIsSelf());
    }

    public DangerDetail() {
    }

    /**
     * Reads in the sequence writeToParcel writes, with the two lists last. A list written as null
     * is restored as null by createStringArrayList.
     */
    protected DangerDetail(Parcel in) {
        checkDate = in.readString();
        checkOperator = in.readString();
        correctDeadline = in.readString();
        emend = in.readString();
        handleTime = in.readString();
        haveEmend = in.readInt();
        id = in.readInt();
        remark = in.readString();
        riskFactor = in.readString();
        riskPart = in.readString();
        riskPoint = in.readString();
        status = in.readString();
        isSelf = in.readInt();
        lastExecStatus = in.readString();
        afterImages = in.createStringArrayList();
        beforeImages = in.createStringArrayList();
    }

    public static final Creator<DangerDetail> CREATOR = new Creator<DangerDetail>() {
        @Override
        public DangerDetail createFromParcel(Parcel in) {
            return new DangerDetail(in);
        }

        @Override
        public DangerDetail[] newArray(int size) {
            return new DangerDetail[size];
        }
    };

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

    /**
     * Returns "无" in place of an empty emend. A caller cannot tell from this getter whether the
     * stored emend was empty or held that same text.
     */
    public String getEmend() {
        if (StringUtils.isEmpty(emend)) {
            return "无";
        }
        return emend;
    }

    public void setEmend(String emend) {
        this.emend = emend;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public int getHaveEmend() {
        return haveEmend;
    }

    public void setHaveEmend(int haveEmend) {
        this.haveEmend = haveEmend;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The same placeholder rule as getEmend applies to remark, while setRemark still stores the
     * raw value.
     */
    public String getRemark() {
        if (StringUtils.isEmpty(remark)) {
            return "无";
        }
        return remark;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRiskFactor() {
        return riskFactor;
    }

    public void setRiskFactor(String riskFactor) {
        this.riskFactor = riskFactor;
    }

    /**
     * An empty riskPart reads as "其他", so callers never receive an empty part name. getRiskPoint
     * follows the same rule.
     */
    public String getRiskPart() {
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

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getAfterImages() {
        return afterImages;
    }

    public void setAfterImages(List<String> afterImages) {
        this.afterImages = afterImages;
    }

    public List<String> getBeforeImages() {
        return beforeImages;
    }

    public void setBeforeImages(List<String> beforeImages) {
        this.beforeImages = beforeImages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkDate);
        dest.writeString(checkOperator);
        dest.writeString(correctDeadline);
        dest.writeString(emend);
        dest.writeString(handleTime);
        dest.writeInt(haveEmend);
        dest.writeInt(id);
        dest.writeString(remark);
        dest.writeString(riskFactor);
        dest.writeString(riskPart);
        dest.writeString(riskPoint);
        dest.writeString(status);
        dest.writeInt(isSelf);
        dest.writeString(lastExecStatus);
        dest.writeStringList(afterImages);
        dest.writeStringList(beforeImages);
    }
}
