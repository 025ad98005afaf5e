/*
 * Holds one danger entry of a template factor: accident type, basis text, likelihood, severity and
 * risk values, plus the before and after images and remarks gathered during a check. It is filled
 * either field by field from a RespTemplateDanger or from a Parcel. CheckTemplateFactor creates
 * one for each response danger and parcels them as a typed list. Nullable Integer fields travel
 * through the parcel behind a one-byte presence flag, so the read and write sequences must stay in
 * step field for field.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.CollectionUtil;
import com.za.education.bean.response.RespTemplateDanger;

import java.util.ArrayList;

public class CheckTemplateDanger implements Parcelable , Cloneable{

    private String accidentType;
    private String accordingTo;
    private String accordingToItem;
    private String accordingToNo;
    private String checkContent;
    private int likeLiHood;
    private int riskDanger;
    private String riskDangerDescription;
    private String riskDangerLevel;
    private String riskFactor;
    private int severity;
    private int status;
    /**
     * Not set by the response constructor, so it starts false. It travels through the parcel as a
     * single byte.
     */
    private boolean isError;
    private Integer refCategoryId;
    /**
     * Kept as Integer so that "not answered" stays distinct. getHaveRisk() reports null as
     * RiskStatus.NIL (0), but the parcel keeps it null.
     */
    private Integer haveRisk;
    //检查前
    private ArrayList<String> beforeImages;
    private String remark;
    //检查后
    private Integer haveEmend;
    private ArrayList<String> afterImages;
    private String emend;
    private int templateId;

    /**
     * Not copied from the response, so it is 0 unless setCheckStatus is called.
     */
    private int checkStatus;
    private Integer dangerLevel;

    /**
     * Leaves ints at 0, Integers and lists at null, and strings at null.
     */
    public CheckTemplateDanger() {
    }

    /**
     * Copies every response field through its setter, except isError and checkStatus, which keep
     * their defaults of false and 0. The response object must not be null.
     */
    public CheckTemplateDanger(RespTemplateDanger respDanger) {
        setRefCategoryId(respDanger.getRefCategoryId());
        setHaveRisk(respDanger.getHaveRisk());
        setBeforeImages(respDanger.getBeforeImages());
        setRemark(respDanger.getRemark());
        setHaveEmend(respDanger.getHaveEmend());
        setAfterImages(respDanger.getAfterImages());
        setEmend(respDanger.getEmend());
        setAccidentType(respDanger.getAccidentType());
        setAccordingTo(respDanger.getAccordingTo());
        setAccordingToItem(respDanger.getAccordingToItem());
        setAccordingToNo(respDanger.getAccordingToNo());
        setCheckContent(respDanger.getCheckContent());
        setLikeLiHood(respDanger.getLikeLiHood());
        setRiskDanger(respDanger.getRiskDanger());
        setRiskDangerDescription(respDanger.getRiskDangerDescription());
        setRiskDangerLevel(respDanger.getRiskDangerLevel());
        setRiskFactor(respDanger.getRiskFactor());
        setSeverity(respDanger.getSeverity());
        setStatus(respDanger.getStatus());
        setTemplateId(respDanger.getTemplateId());
        setDangerLevel(respDanger.getDangerLevel());
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. Moving, adding or removing a
     * field on one side only shifts every later read and corrupts the object.
     */
    protected CheckTemplateDanger(Parcel in) {
        accidentType = in.readString();
        accordingTo = in.readString();
        accordingToItem = in.readString();
        accordingToNo = in.readString();
        checkContent = in.readString();
        likeLiHood = in.readInt();
        riskDanger = in.readInt();
        riskDangerDescription = in.readString();
        riskDangerLevel = in.readString();
        riskFactor = in.readString();
        severity = in.readInt();
        status = in.readInt();
        isError = in.readByte() != 0;
        // A 0 flag byte means the Integer was null and no int follows. Any other byte means the
        // next int is the value. For example, refCategoryId 7 is written as 1 then 7, and null is
        // written as 0 alone.
        if (in.readByte() == 0) {
            refCategoryId = null;
        } else {
            refCategoryId = in.readInt();
        }
        if (in.readByte() == 0) {
            haveRisk = null;
        } else {
            haveRisk = in.readInt();
        }
        // Pairs with writeStringList. A null list is read back as null, so getBeforeImages() then
        // returns a fresh empty list.
        beforeImages = in.createStringArrayList();
        remark = in.readString();
        if (in.readByte() == 0) {
            haveEmend = null;
        } else {
            haveEmend = in.readInt();
        }
        afterImages = in.createStringArrayList();
        emend = in.readString();
        templateId = in.readInt();
        checkStatus = in.readInt();
        if (in.readByte() == 0) {
            dangerLevel = null;
        } else {
            dangerLevel = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accidentType);
        dest.writeString(accordingTo);
        dest.writeString(accordingToItem);
        dest.writeString(accordingToNo);
        dest.writeString(checkContent);
        dest.writeInt(likeLiHood);
        dest.writeInt(riskDanger);
        dest.writeString(riskDangerDescription);
        dest.writeString(riskDangerLevel);
        dest.writeString(riskFactor);
        dest.writeInt(severity);
        dest.writeInt(status);
        dest.writeByte((byte) (isError ? 1 : 0));
        // Writes the presence byte first, then the value only when it is present. This mirrors the
        // reads in the Parcel constructor.
        if (refCategoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(refCategoryId);
        }
        if (haveRisk == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(haveRisk);
        }
        dest.writeStringList(beforeImages);
        dest.writeString(remark);
        if (haveEmend == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(haveEmend);
        }
        dest.writeStringList(afterImages);
        dest.writeString(emend);
        dest.writeInt(templateId);
        dest.writeInt(checkStatus);
        if (dangerLevel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dangerLevel);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild dangers from a Parcel. CheckTemplateFactor uses it when reading its
     * typed danger list.
     */
    public static final Creator<CheckTemplateDanger> CREATOR = new Creator<CheckTemplateDanger>() {
        @Override
        public CheckTemplateDanger createFromParcel(Parcel in) {
            return new CheckTemplateDanger(in);
        }

        @Override
        public CheckTemplateDanger[] newArray(int size) {
            return new CheckTemplateDanger[size];
        }
    };

    public Integer getDangerLevel() {
        return dangerLevel;
    }

    public void setDangerLevel(Integer dangerLevel) {
        this.dangerLevel = dangerLevel;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public Integer getRefCategoryId() {
        return refCategoryId;
    }

    public void setRefCategoryId(Integer refCategoryId) {
        this.refCategoryId = refCategoryId;
    }

    /**
     * A null haveRisk is returned as NIL (0) without storing it. Checking the value before and
     * after the getter therefore shows no change in the field.
     */
    public Integer getHaveRisk() {
        if(haveRisk == null){
            return CheckTemplatePoint.RiskStatus.NIL;
        }
        return haveRisk;
    }

    public void setHaveRisk(Integer haveRisk) {
        this.haveRisk = haveRisk;
    }

    /**
     * Returns a fresh list when CollectionUtil.isEmpty holds, so images added to that result are
     * not kept. In that case, call setBeforeImages to store them.
     */
    public ArrayList<String> getBeforeImages() {
        if(CollectionUtil.isEmpty(beforeImages)){
            return new ArrayList<>();
        }
        return beforeImages;
    }

    public void setBeforeImages(ArrayList<String> beforeImages) {
        this.beforeImages = beforeImages;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getHaveEmend() {
        return haveEmend;
    }

    public void setHaveEmend(Integer haveEmend) {
        this.haveEmend = haveEmend;
    }

    /**
     * Same rule as getBeforeImages: an empty or null field gives back a new list that is not
     * attached to this object.
     */
    public ArrayList<String> getAfterImages() {
        if(CollectionUtil.isEmpty(afterImages)){
            return new ArrayList<>();
        }
        return afterImages;
    }

    public void setAfterImages(ArrayList<String> afterImages) {
        this.afterImages = afterImages;
    }

    public String getEmend() {
        return emend;
    }

    public void setEmend(String emend) {
        this.emend = emend;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public String getAccidentType() {
        return accidentType;
    }

    public void setAccidentType(String accidentType) {
        this.accidentType = accidentType;
    }

    public String getAccordingTo() {
        return accordingTo;
    }

    public void setAccordingTo(String accordingTo) {
        this.accordingTo = accordingTo;
    }

    public String getAccordingToItem() {
        return accordingToItem;
    }

    public void setAccordingToItem(String accordingToItem) {
        this.accordingToItem = accordingToItem;
    }

    public String getAccordingToNo() {
        return accordingToNo;
    }

    public void setAccordingToNo(String accordingToNo) {
        this.accordingToNo = accordingToNo;
    }

    public String getCheckContent() {
        return checkContent;
    }

    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
    }

    public int getLikeLiHood() {
        return likeLiHood;
    }

    public void setLikeLiHood(int likeLiHood) {
        this.likeLiHood = likeLiHood;
    }

    public int getRiskDanger() {
        return riskDanger;
    }

    public void setRiskDanger(int riskDanger) {
        this.riskDanger = riskDanger;
    }

    public String getRiskDangerDescription() {
        return riskDangerDescription;
    }

    public void setRiskDangerDescription(String riskDangerDescription) {
        this.riskDangerDescription = riskDangerDescription;
    }

    public String getRiskDangerLevel() {
        return riskDangerLevel;
    }

    public void setRiskDangerLevel(String riskDangerLevel) {
        this.riskDangerLevel = riskDangerLevel;
    }

    public String getRiskFactor() {
        return riskFactor;
    }

    public void setRiskFactor(String riskFactor) {
        this.riskFactor = riskFactor;
    }

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
