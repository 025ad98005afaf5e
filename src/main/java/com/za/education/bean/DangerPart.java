/*
 * Holds one hazard check item: legal basis, check content, correction deadline and instrument
 * links, risk part and point, status, image lists and remarks. The values are copied from a
 * CheckDangerPart, and the item moves between components as a Parcelable. The copy constructor
 * also derives correctType and reviewAction from a label string supplied by the caller, so the
 * same source item can carry different values depending on that label. writeToParcel and the
 * Parcel constructor share a fixed field order that ends with correctType and reviewAction.
 * getRiskPart and getRiskPoint substitute a fixed text when the stored value is empty.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.za.education.R;
import com.za.education.util.ResourceUtil;

import java.util.ArrayList;

/**
 * 隐患检查部位
 */
public class DangerPart implements Parcelable {

    /**
     * The copy constructor sets this in one of three ways, depending on the label: from the
     * source's reviewAction, from its correctCheckStatus, or to the constant "上报".
     */
    private String reviewAction;
    /**
     * The copy constructor derives this from the label and the source status; see the branches
     * there.
     */
    private String correctType;

    /**
     * Leaves every field at its default (null or 0) for callers that fill it through setters.
     */
    public DangerPart() {
    }

    private String accidentType;
    private String accordingTo;
    private String accordingToItem;
    private String accordingToNo;
    private String checkContent;
    private String checkInstitution;
    private String checkTimeEnd;
    private String checkers;
    private String correctCheckStatus;
    private String correctDeadline;
    private String correctInstrumentNo;
    private String correctInstrumentUrl;
    private String createTime;
    private String description;
    /**
     * The int fields default to 0 and are parcelled as plain ints, so after a round trip an unset
     * value and a real 0 look the same.
     */
    private int id;
    private int isSelf;
    private int operatorUserId;
    private int planId;
    private int refPlaceId;
    private String resultInstrumentNo;
    private String resultInstrumentUrl;
    private String riskDangerDescription;
    private String riskDangerLevel;
    private String riskFactor;
    private String riskPart;
    private String riskPoint;
    private String source;
    private String status;
    private int templateId;
    private int templateType;
    private String updateTime;
    /**
     * These lists may be null. writeStringList and createStringArrayList carry a null list through
     * a parcel as null, not as an empty list.
     */
    private ArrayList<String> afterImages;
    private ArrayList<String> beforeImages;
    private ArrayList<String> emends;
    private ArrayList<String> remarks;

    /**
     * Must read in writeToParcel's exact order: fourteen strings, five ints, nine strings, two
     * ints, updateTime, four string lists, then correctType and reviewAction last. Any mismatch
     * shifts every later field onto the wrong slot.
     */
    protected DangerPart(Parcel in) {
        accidentType = in.readString();
        accordingTo = in.readString();
        accordingToItem = in.readString();
        accordingToNo = in.readString();
        checkContent = in.readString();
        checkInstitution = in.readString();
        checkTimeEnd = in.readString();
        checkers = in.readString();
        correctCheckStatus = in.readString();
        correctDeadline = in.readString();
        correctInstrumentNo = in.readString();
        correctInstrumentUrl = in.readString();
        createTime = in.readString();
        description = in.readString();
        id = in.readInt();
        isSelf = in.readInt();
        operatorUserId = in.readInt();
        planId = in.readInt();
        refPlaceId = in.readInt();
        resultInstrumentNo = in.readString();
        resultInstrumentUrl = in.readString();
        riskDangerDescription = in.readString();
        riskDangerLevel = in.readString();
        riskFactor = in.readString();
        riskPart = in.readString();
        riskPoint = in.readString();
        source = in.readString();
        status = in.readString();
        templateId = in.readInt();
        templateType = in.readInt();
        updateTime = in.readString();
        afterImages = in.createStringArrayList();
        beforeImages = in.createStringArrayList();
        emends = in.createStringArrayList();
        remarks = in.createStringArrayList();
        correctType = in.readString();
        reviewAction = in.readString();
    }

    /**
     * Writes the raw riskPart and riskPoint fields, not the getters. An empty part therefore stays
     * empty after unparcelling instead of turning into the fallback text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accidentType);
        dest.writeString(accordingTo);
        dest.writeString(accordingToItem);
        dest.writeString(accordingToNo);
        dest.writeString(checkContent);
        dest.writeString(checkInstitution);
        dest.writeString(checkTimeEnd);
        dest.writeString(checkers);
        dest.writeString(correctCheckStatus);
        dest.writeString(correctDeadline);
        dest.writeString(correctInstrumentNo);
        dest.writeString(correctInstrumentUrl);
        dest.writeString(createTime);
        dest.writeString(description);
        dest.writeInt(id);
        dest.writeInt(isSelf);
        dest.writeInt(operatorUserId);
        dest.writeInt(planId);
        dest.writeInt(refPlaceId);
        dest.writeString(resultInstrumentNo);
        dest.writeString(resultInstrumentUrl);
        dest.writeString(riskDangerDescription);
        dest.writeString(riskDangerLevel);
        dest.writeString(riskFactor);
        dest.writeString(riskPart);
        dest.writeString(riskPoint);
        dest.writeString(source);
        dest.writeString(status);
        dest.writeInt(templateId);
        dest.writeInt(templateType);
        dest.writeString(updateTime);
        dest.writeStringList(afterImages);
        dest.writeStringList(beforeImages);
        dest.writeStringList(emends);
        dest.writeStringList(remarks);
        dest.writeString(correctType);
        dest.writeString(reviewAction);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform uses this to rebuild items, including each element of DangerPlace's typed list,
     * through the protected Parcel constructor.
     */
    public static final Creator<DangerPart> CREATOR = new Creator<DangerPart>() {
        @Override
        public DangerPart createFromParcel(Parcel in) {
            return new DangerPart(in);
        }

        @Override
        public DangerPart[] newArray(int size) {
            return new DangerPart[size];
        }
    };

    public String getReviewAction() {
        return reviewAction;
    }

    public void setReviewAction(String reviewAction) {
        this.reviewAction = reviewAction;
    }

    /**
     * Copies the shared fields from checkDangerPart, then decides correctType and reviewAction
     * from dangerPartLabel. updateTime is not copied and stays null. checkDangerPart must not be
     * null. A null label is accepted, because each comparison calls equals on the literal, and it
     * falls through to the last else.
     */
    public DangerPart(CheckDangerPart checkDangerPart,String dangerPartLabel){
        setAccidentType(checkDangerPart.getAccidentType());
        setAccordingTo(checkDangerPart.getAccordingTo());
        setAccordingToItem(checkDangerPart.getAccordingToItem());
        setAccordingToNo(checkDangerPart.getAccordingToNo());
        setCheckContent(checkDangerPart.getCheckContent());
        setCheckInstitution(checkDangerPart.getCheckInstitution());
        setCheckTimeEnd(checkDangerPart.getCheckTimeEnd());
        setCheckers(checkDangerPart.getCheckers());
        setCorrectCheckStatus(checkDangerPart.getCorrectCheckStatus());
        setCorrectDeadline(checkDangerPart.getCorrectDeadline());
        setCorrectInstrumentNo(checkDangerPart.getCorrectInstrumentNo());
        setCorrectInstrumentUrl(checkDangerPart.getCorrectInstrumentUrl());
        setCreateTime(checkDangerPart.getCreateTime());
        setDescription(checkDangerPart.getDescription());
        setId(checkDangerPart.getId());
        setIsSelf(checkDangerPart.getIsSelf());
        setOperatorUserId(checkDangerPart.getOperatorUserId());
        setPlanId(checkDangerPart.getPlanId());
        setRefPlaceId(checkDangerPart.getRefPlaceId());
        setResultInstrumentNo(checkDangerPart.getResultInstrumentNo());
        setResultInstrumentUrl(checkDangerPart.getResultInstrumentUrl());
        setRiskDangerDescription(checkDangerPart.getRiskDangerDescription());
        setRiskDangerLevel(checkDangerPart.getRiskDangerLevel());
        setRiskFactor(checkDangerPart.getRiskFactor());
        setRiskPart(checkDangerPart.getRiskPart());
        setRiskPoint(checkDangerPart.getRiskPoint());
        // This value is provisional; every branch below sets correctType again.
        setCorrectType(checkDangerPart.getCorrectType());
        setSource(checkDangerPart.getSource());
        setStatus(checkDangerPart.getStatus());
        setTemplateId(checkDangerPart.getTemplateId());
        setTemplateType(checkDangerPart.getTemplateType());
        // The lists are stored as the source getters return them, so this bean holds whatever list
        // objects checkDangerPart hands back.
        setAfterImages(checkDangerPart.getAfterImages());
        setBeforeImages(checkDangerPart.getBeforeImages());
        setEmends(checkDangerPart.getEmends());
        setRemarks(checkDangerPart.getRemarks());
        // For the label "已上报", correctType becomes "已整改" only when the source status is that same
        // text, and "未整改" otherwise. reviewAction is taken from correctCheckStatus instead of the
        // source's reviewAction. For example, status "督办中" with this label gives correctType
        // "未整改".
        if ("已上报".equals(dangerPartLabel)){
            String correctType;
            if ("已整改".equals(checkDangerPart.getStatus()))
                correctType = "已整改";
            else
                correctType = "未整改";
            setCorrectType(correctType);
            setReviewAction(checkDangerPart.getCorrectCheckStatus());
        }else if ("已延期".equals(dangerPartLabel)||"待复查".equals(dangerPartLabel)){
            setReviewAction(checkDangerPart.getReviewAction());

            setCorrectType(checkDangerPart.getCorrectType());
        }else {
            // This is the only case that overrides both values with constants: status "督办中"
            // together with label "已查" gives reviewAction "上报" and correctType "未整改". Every other
            // label, including "已查" with any other status, takes the pass-through branch.
            if ("督办中".equals(checkDangerPart.getStatus())&&"已查".equals(dangerPartLabel)){
                setReviewAction("上报");
                setCorrectType("未整改");
            }else {
                setReviewAction(checkDangerPart.getReviewAction());

                setCorrectType(checkDangerPart.getCorrectType());
            }

        }
    }

    /**
     * Fills the string resource risk_desc_format with the raw riskPart field and description, in
     * that order. Unlike getRiskPart, it applies no fallback for an empty part.
     */
    public String getRiskDesc(){
        return String.format(ResourceUtil.getStringRes(R.string.risk_desc_format), riskPart, description);
    }

    public String getCorrectType() {
        return correctType;
    }

    public void setCorrectType(String correctType) {
        this.correctType = correctType;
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

    public String getCheckInstitution() {
        return checkInstitution;
    }

    public void setCheckInstitution(String checkInstitution) {
        this.checkInstitution = checkInstitution;
    }

    public String getCheckTimeEnd() {
        return checkTimeEnd;
    }

    public void setCheckTimeEnd(String checkTimeEnd) {
        this.checkTimeEnd = checkTimeEnd;
    }

    public String getCheckers() {
        return checkers;
    }

    public void setCheckers(String checkers) {
        this.checkers = checkers;
    }

    public String getCorrectCheckStatus() {
        return correctCheckStatus;
    }

    public void setCorrectCheckStatus(String correctCheckStatus) {
        this.correctCheckStatus = correctCheckStatus;
    }

    public String getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(String correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    public String getCorrectInstrumentNo() {
        return correctInstrumentNo;
    }

    public void setCorrectInstrumentNo(String correctInstrumentNo) {
        this.correctInstrumentNo = correctInstrumentNo;
    }

    public String getCorrectInstrumentUrl() {
        return correctInstrumentUrl;
    }

    public void setCorrectInstrumentUrl(String correctInstrumentUrl) {
        this.correctInstrumentUrl = correctInstrumentUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public int getOperatorUserId() {
        return operatorUserId;
    }

    public void setOperatorUserId(int operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getRefPlaceId() {
        return refPlaceId;
    }

    public void setRefPlaceId(int refPlaceId) {
        this.refPlaceId = refPlaceId;
    }

    public String getResultInstrumentNo() {
        return resultInstrumentNo;
    }

    public void setResultInstrumentNo(String resultInstrumentNo) {
        this.resultInstrumentNo = resultInstrumentNo;
    }

    public String getResultInstrumentUrl() {
        return resultInstrumentUrl;
    }

    public void setResultInstrumentUrl(String resultInstrumentUrl) {
        this.resultInstrumentUrl = resultInstrumentUrl;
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

    public String getRiskPart() {
        // TextUtils.isEmpty treats null and "" alike, so both return the fixed "非标准模板检查" text. The
        // stored field itself is left unchanged.
        return TextUtils.isEmpty(riskPart) ? "非标准模板检查" : riskPart;
    }

    public void setRiskPart(String riskPart) {
        this.riskPart = riskPart;
    }

    public String getRiskPoint() {
        // Applies the same fallback as getRiskPart, here to riskPoint.
        return TextUtils.isEmpty(riskPoint) ? "非标准模板检查" : riskPoint;
    }

    public void setRiskPoint(String riskPoint) {
        this.riskPoint = riskPoint;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * object.
     */
    public ArrayList<String> getAfterImages() {
        return afterImages;
    }

    /**
     * Stores the reference as given; null is accepted and is parcelled as null.
     */
    public void setAfterImages(ArrayList<String> afterImages) {
        this.afterImages = afterImages;
    }

    public ArrayList<String> getBeforeImages() {
        return beforeImages;
    }

    public void setBeforeImages(ArrayList<String> beforeImages) {
        this.beforeImages = beforeImages;
    }

    public ArrayList<String> getEmends() {
        return emends;
    }

    public void setEmends(ArrayList<String> emends) {
        this.emends = emends;
    }

    public ArrayList<String> getRemarks() {
        return remarks;
    }

    public void setRemarks(ArrayList<String> remarks) {
        this.remarks = remarks;
    }
}
