/*
 * Holds one checked hazard record with its legal basis, check details, correction and result
 * documents, risk location and image lists, and passes it between Android components as a
 * Parcelable. An instance is built in one of two ways: from a RespCheckDangerPart response, by
 * copying its values through the setters, or from a Parcel through CREATOR. writeToParcel and the
 * Parcel constructor must handle the fields in the same order and with the same types, because a
 * Parcel carries no field names. The getters and setters return and store values as given, except
 * getReviewAction, which never returns null.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.za.education.bean.response.RespCheckDangerPart;

import java.util.ArrayList;

public class CheckDangerPart implements Parcelable {
    /**
     * Rebuilds instances for the Android framework and for Parcel.createTypedArrayList in
     * CheckDangerPoint. createFromParcel delegates to the Parcel constructor, so the read order
     * lives in one place.
     */
    public static final Creator<CheckDangerPart> CREATOR = new Creator<CheckDangerPart>() {
        @Override
        public CheckDangerPart createFromParcel(Parcel in) {
            return new CheckDangerPart(in);
        }

        @Override
        public CheckDangerPart[] newArray(int size) {
            return new CheckDangerPart[size];
        }
    };

    /**
     * The String fields go through writeString and readString, so a null value survives a round
     * trip through a Parcel as null.
     */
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
     * The int fields go through writeInt and readInt; they stay 0 when never set, and a 0 is
     * written and read back like any other value.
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
    /**
     * riskPart and riskPoint repeat values that the enclosing CheckDangerPoint also holds. Each
     * class copies them from its own response, and nothing here keeps the two in step.
     */
    private String riskPart;
    private String riskPoint;
    private String source;
    private String status;
    private int templateId;
    private int templateType;
    private String updateTime;
    /**
     * The four lists use writeStringList and createStringArrayList. A null list is written as a
     * length of -1 and comes back as null, so callers must expect null lists after unparceling as
     * well as after building from a response that lacks a list.
     */
    private ArrayList<String> afterImages;
    private ArrayList<String> beforeImages;
    private ArrayList<String> emends;
    private ArrayList<String> remarks;
    /**
     * reviewAction and correctType are declared in this order but parceled in reverse, correctType
     * first; only the read order in the Parcel constructor has to match writeToParcel, not the
     * declaration order.
     */
    private String reviewAction;
    private String correctType;

    /**
     * Reads values in exactly the order writeToParcel writes them: 14 Strings, 5 ints, 9 Strings,
     * 2 ints, one String, 4 lists, then correctType and reviewAction. Moving, adding or dropping a
     * single read without the matching write shifts every later value, so for example a String
     * would be read from the bytes of an int.
     */
    protected CheckDangerPart(Parcel in) {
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
        // The lists are read after updateTime and before correctType, the same position
        // writeToParcel uses.
        afterImages = in.createStringArrayList();
        beforeImages = in.createStringArrayList();
        emends = in.createStringArrayList();
        remarks = in.createStringArrayList();
        // correctType is read before reviewAction to match the last two writes in writeToParcel.
        correctType = in.readString();
        reviewAction = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field, including the four that the response constructor leaves unset, so a
        // parceled copy keeps whatever the setters stored.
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
        // Each list is written with its own length prefix, so a list of 3 URLs and an empty list
        // both round-trip, and a null list comes back null rather than empty.
        dest.writeStringList(afterImages);
        dest.writeStringList(beforeImages);
        dest.writeStringList(emends);
        dest.writeStringList(remarks);
        dest.writeString(correctType);
        dest.writeString(reviewAction);
    }

    public String getReviewAction() {
        // Maps both null and "" to "", so callers can compare or display the value without a null
        // check. For example, a part built from a response has reviewAction null, and this returns
        // "".
        return TextUtils.isEmpty(reviewAction) ? "" : reviewAction;
    }

    public void setReviewAction(String reviewAction) {
        // Stores the value as given, null included; the empty check happens only when the value is
        // read.
        this.reviewAction = reviewAction;
    }

    public String getCorrectType() {
        // Unlike getReviewAction, this returns null when correctType was never set, which is the
        // case for any part built from a response until setCorrectType is called.
        return correctType;
    }

    public void setCorrectType(String correctType) {
        this.correctType = correctType;
    }

    /**
     * Copies the response values one by one through the setters, so the response must not be null.
     * correctCheckStatus, updateTime, reviewAction and correctType are not copied and remain null
     * here until their setters are called.
     */
    public CheckDangerPart(RespCheckDangerPart respDanger) {
        setAccidentType(respDanger.getAccidentType());
        setAccordingTo(respDanger.getAccordingTo());
        setAccordingToItem(respDanger.getAccordingToItem());
        setAccordingToNo(respDanger.getAccordingToNo());
        setCheckContent(respDanger.getCheckContent());
        setCheckInstitution(respDanger.getCheckInstitution());
        setCheckTimeEnd(respDanger.getCheckTimeEnd());
        setCheckers(respDanger.getCheckers());
        setCorrectDeadline(respDanger.getCorrectDeadline());
        setCorrectInstrumentNo(respDanger.getCorrectInstrumentNo());
        setCorrectInstrumentUrl(respDanger.getCorrectInstrumentUrl());
        setCreateTime(respDanger.getCreateTime());
        setDescription(respDanger.getDescription());
        setId(respDanger.getId());
        setIsSelf(respDanger.getIsSelf());
        setOperatorUserId(respDanger.getOperatorUserId());
        setPlanId(respDanger.getPlanId());
        setRefPlaceId(respDanger.getRefPlaceId());
        setResultInstrumentNo(respDanger.getResultInstrumentNo());
        setResultInstrumentUrl(respDanger.getResultInstrumentUrl());
        setRiskDangerDescription(respDanger.getRiskDangerDescription());
        setRiskDangerLevel(respDanger.getRiskDangerLevel());
        setRiskFactor(respDanger.getRiskFactor());
        setRiskPart(respDanger.getRiskPart());
        setRiskPoint(respDanger.getRiskPoint());
        setSource(respDanger.getSource());
        setStatus(respDanger.getStatus());
        setTemplateId(respDanger.getTemplateId());
        setTemplateType(respDanger.getTemplateType());
        // Each list is set only when the response provides one; otherwise the field keeps its
        // initial null, so consumers must still handle null lists.
        if (respDanger.getAfterImages() != null) {
            // setAfterImages stores the list reference it receives without copying it, and the
            // other three list setters do the same.
            setAfterImages(respDanger.getAfterImages());
        }
        if (respDanger.getBeforeImages() != null) {
            setBeforeImages(respDanger.getBeforeImages());
        }
        if (respDanger.getEmends() != null) {
            setEmends(respDanger.getEmends());
        }
        if (respDanger.getRemarks() != null) {
            setRemarks(respDanger.getRemarks());
        }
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
        return riskPart;
    }

    public void setRiskPart(String riskPart) {
        this.riskPart = riskPart;
    }

    public String getRiskPoint() {
        return riskPoint;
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
     * Returns the stored list itself, not a copy, so changes the caller makes alter this part and
     * what a later writeToParcel writes. It may be null.
     */
    public ArrayList<String> getAfterImages() {
        return afterImages;
    }

    /**
     * Keeps the caller's list reference. Passing null makes writeToParcel write the -1 length
     * marker for this list.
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

    /**
     * Same reference and null rules as the image lists: the caller gets the stored list and may
     * receive null.
     */
    public ArrayList<String> getEmends() {
        return emends;
    }

    public void setEmends(ArrayList<String> emends) {
        this.emends = emends;
    }

    public ArrayList<String> getRemarks() {
        return remarks;
    }

    /**
     * Keeps the caller's reference; a null here is parceled as a null list and read back as null.
     */
    public void setRemarks(ArrayList<String> remarks) {
        this.remarks = remarks;
    }
}
