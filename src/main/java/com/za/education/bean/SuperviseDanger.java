/*
 * Carries one danger record's data as plain fields, built either from a RespSuperviseDanger or
 * rebuilt from an Android Parcel. The response constructor copies each field through its setter,
 * takes the formatted correction deadline instead of a raw one, and keeps only the first entry of
 * the response's emend and remark lists. writeToParcel and the Parcel constructor must stay in
 * lockstep: both move the same 38 values, as strings, ints and two string lists, in one fixed
 * order. The getters and setters do no checks or conversion.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespSuperviseDanger;

import java.util.List;

public class SuperviseDanger implements Parcelable {
    private String accidentType;
    private String accordingTo;
    private String accordingToItem;
    private String accordingToNo;
    private String checkContent;
    private String checkInstitution;
    private String checkTimeEnd;
    private String checkers;
    private String correctCheckStatus;
    /**
     * Filled by the response constructor from getFormatCorrectDeadline, so an object built that
     * way holds the response's formatted deadline text.
     */
    private String correctDeadline;
    private String correctInstrumentNo;
    private String correctInstrumentUrl;
    /**
     * createTime, updateTime and checkTimeEnd are kept as strings exactly as received; no date
     * parsing happens in this class.
     */
    private String createTime;
    private String description;
    /**
     * Parcelled with writeInt and readInt, like isSelf, operatorUserId, planId, refPlaceId,
     * templateId and templateType; the default constructor leaves all of them 0.
     */
    private int id;
    private String instrumentNo;
    /**
     * Stored as an int, not a boolean, and copied as an int from the response and through the
     * parcel; this class gives its values no meaning.
     */
    private int isSelf;
    private int operatorUserId;
    private int planId;
    private String recheckInstrumentNo;
    private String recheckInstrumentUrl;
    private int refPlaceId;
    private String resultInstrumentNo;
    private String resultInstrumentUrl;
    private String riskDangerDescription;
    private String riskDangerLevel;
    private String riskFactor;
    private String riskPart;
    private String riskPoint;
    private String source;
    /**
     * status is a String while templateType is an int; both are copied without parsing.
     */
    private String status;
    private int templateId;
    private int templateType;
    private String updateTime;
    /**
     * Both image lists are written with writeStringList and rebuilt with createStringArrayList, so
     * a null list stays null and a non-null one comes back as a new ArrayList.
     */
    private List<String> afterImages;
    private List<String> beforeImages;

    /**
     * Holds at most one entry: the response constructor takes index 0 of the emends list and
     * leaves this null when that list is empty. remark follows the same rule with the remarks
     * list.
     */
    private String emend;
    private String remark;

    /**
     * Reads danger at once, so a null argument throws NullPointerException. Every field goes
     * through its setter, so the two lists, emend and remark come last.
     */
    public SuperviseDanger(RespSuperviseDanger danger) {
        setAccidentType(danger.getAccidentType());
        setAccordingTo(danger.getAccordingTo());
        setAccordingToItem(danger.getAccordingToItem());
        setAccordingToNo(danger.getAccordingToNo());
        setCheckContent(danger.getCheckContent());
        setCheckInstitution(danger.getCheckInstitution());
        setCheckTimeEnd(danger.getCheckTimeEnd());
        setCheckers(danger.getCheckers());
        setCorrectCheckStatus(danger.getCorrectCheckStatus());
        // Unlike the neighbouring lines, this uses the formatted deadline getter rather than a raw
        // getter.
        setCorrectDeadline(danger.getFormatCorrectDeadline());
        setCorrectInstrumentNo(danger.getCorrectInstrumentNo());
        setCorrectInstrumentUrl(danger.getCorrectInstrumentUrl());
        setCreateTime(danger.getCreateTime());
        setDescription(danger.getDescription());
        setId(danger.getId());
        setInstrumentNo(danger.getInstrumentNo());
        setIsSelf(danger.getIsSelf());
        setOperatorUserId(danger.getOperatorUserId());
        setPlanId(danger.getPlanId());
        setRecheckInstrumentNo(danger.getRecheckInstrumentNo());
        setRecheckInstrumentUrl(danger.getRecheckInstrumentUrl());
        setRefPlaceId(danger.getRefPlaceId());
        setResultInstrumentNo(danger.getResultInstrumentNo());
        setResultInstrumentUrl(danger.getResultInstrumentUrl());
        setRiskDangerDescription(danger.getRiskDangerDescription());
        setRiskDangerLevel(danger.getRiskDangerLevel());
        setRiskFactor(danger.getRiskFactor());
        setRiskPart(danger.getRiskPart());
        setRiskPoint(danger.getRiskPoint());
        setSource(danger.getSource());
        setStatus(danger.getStatus());
        setTemplateId(danger.getTemplateId());
        setTemplateType(danger.getTemplateType());
        setUpdateTime(danger.getUpdateTime());

        // The setters keep the list references they receive; no copy is made here.
        setAfterImages(danger.getAfterImages());
        setBeforeImages(danger.getBeforeImages());

        // getEmends and getRemarks are used without a null check, so they must return a list. For
        // example, emends ["a","b"] leaves emend as "a", and an empty list leaves emend null.
        if (danger.getEmends().size() > 0)
            setEmend(danger.getEmends().get(0));
        if (danger.getRemarks().size() > 0)
            setRemark(danger.getRemarks().get(0));
    }

    /**
     * Leaves every String and List field null and every int field 0, including id.
     */
    public SuperviseDanger() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: the first fourteen strings,
     * then id, instrumentNo, then isSelf, operatorUserId and planId, and so on. A mismatch in type
     * or position here misassigns every later field.
     */
    protected SuperviseDanger(Parcel in) {
        this.accidentType = in.readString();
        this.accordingTo = in.readString();
        this.accordingToItem = in.readString();
        this.accordingToNo = in.readString();
        this.checkContent = in.readString();
        this.checkInstitution = in.readString();
        this.checkTimeEnd = in.readString();
        this.checkers = in.readString();
        this.correctCheckStatus = in.readString();
        this.correctDeadline = in.readString();
        this.correctInstrumentNo = in.readString();
        this.correctInstrumentUrl = in.readString();
        this.createTime = in.readString();
        this.description = in.readString();
        this.id = in.readInt();
        this.instrumentNo = in.readString();
        this.isSelf = in.readInt();
        this.operatorUserId = in.readInt();
        this.planId = in.readInt();
        this.recheckInstrumentNo = in.readString();
        this.recheckInstrumentUrl = in.readString();
        this.refPlaceId = in.readInt();
        this.resultInstrumentNo = in.readString();
        this.resultInstrumentUrl = in.readString();
        this.riskDangerDescription = in.readString();
        this.riskDangerLevel = in.readString();
        this.riskFactor = in.readString();
        this.riskPart = in.readString();
        this.riskPoint = in.readString();
        this.source = in.readString();
        this.status = in.readString();
        this.templateId = in.readInt();
        this.templateType = in.readInt();
        this.updateTime = in.readString();

        // These reads must pair with the writeStringList calls in writeToParcel, at the same
        // position.
        this.afterImages = in.createStringArrayList();
        this.beforeImages = in.createStringArrayList();

        // emend and remark come last in both methods, after the two lists; any field appended
        // later must be added at the same end of both.
        this.emend = in.readString();
        this.remark = in.readString();
    }

    /**
     * The static CREATOR is what Android's parcel machinery uses to rebuild this type.
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates.
     */
    public static final Creator<SuperviseDanger> CREATOR = new Creator<SuperviseDanger>() {
        @Override
        public SuperviseDanger createFromParcel(Parcel in) {
            return new SuperviseDanger(in);
        }

        @Override
        public SuperviseDanger[] newArray(int size) {
            return new SuperviseDanger[size];
        }
    };

    /**
     * Like every accessor below, this is a plain field read or write with no validation, so null
     * strings pass through unchanged.
     */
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

    public String getInstrumentNo() {
        return instrumentNo;
    }

    public void setInstrumentNo(String instrumentNo) {
        this.instrumentNo = instrumentNo;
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
     * Returns the stored list itself, not a copy, so changes made by the caller are visible in
     * this object.
     */
    public List<String> getAfterImages() {
        return afterImages;
    }

    /**
     * Keeps the given reference; null is accepted and is written to a parcel as a null list.
     */
    public void setAfterImages(List<String> afterImages) {
        this.afterImages = afterImages;
    }

    public List<String> getBeforeImages() {
        return beforeImages;
    }

    public void setBeforeImages(List<String> beforeImages) {
        this.beforeImages = beforeImages;
    }

    public String getEmend() {
        return emend;
    }

    public void setEmend(String emend) {
        this.emend = emend;
    }

    /**
     * Returns null when the response had no remarks or the object came from the default
     * constructor.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Writes ints with writeInt and strings with writeString field by field; id sits after
     * description and before instrumentNo, matching the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accidentType);
        dest.writeString(this.accordingTo);
        dest.writeString(this.accordingToItem);
        dest.writeString(this.accordingToNo);
        dest.writeString(this.checkContent);
        dest.writeString(this.checkInstitution);
        dest.writeString(this.checkTimeEnd);
        dest.writeString(this.checkers);
        dest.writeString(this.correctCheckStatus);
        dest.writeString(this.correctDeadline);
        dest.writeString(this.correctInstrumentNo);
        dest.writeString(this.correctInstrumentUrl);
        dest.writeString(this.createTime);
        dest.writeString(this.description);
        dest.writeInt(this.id);
        dest.writeString(this.instrumentNo);
        dest.writeInt(this.isSelf);
        dest.writeInt(this.operatorUserId);
        dest.writeInt(this.planId);
        dest.writeString(this.recheckInstrumentNo);
        dest.writeString(this.recheckInstrumentUrl);
        dest.writeInt(this.refPlaceId);
        dest.writeString(this.resultInstrumentNo);
        dest.writeString(this.resultInstrumentUrl);
        dest.writeString(this.riskDangerDescription);
        dest.writeString(this.riskDangerLevel);
        dest.writeString(this.riskFactor);
        dest.writeString(this.riskPart);
        dest.writeString(this.riskPoint);
        dest.writeString(this.source);
        dest.writeString(this.status);
        dest.writeInt(this.templateId);
        dest.writeInt(this.templateType);
        dest.writeString(this.updateTime);

        // writeStringList records the list size, -1 for null, before the items. This is what lets
        // createStringArrayList return null or a list of the same length.
        dest.writeStringList(this.afterImages);
        dest.writeStringList(this.beforeImages);

        dest.writeString(this.emend);
        dest.writeString(this.remark);
    }

    /**
     * Zero means no file descriptors are held; all contents are strings, ints and string lists.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
