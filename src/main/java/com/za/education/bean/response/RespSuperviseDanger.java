/*
 * Holds one danger record from a supervise response as a plain data bean. Each field carries one
 * JSON key: fastjson @JSONField maps snake_case keys such as risk_danger_level onto camelCase
 * fields, and fields without the annotation keep their own names. Nearly every accessor just reads
 * or writes its field. The exceptions add display logic: getFormatCorrectDeadline turns the
 * deadline Date into text, and getEmends and getRemarks swap an empty list for a new one.
 * RespSuperviseDetail carries an instance of this class in its danger field.
 */
package com.za.education.bean.response;

import com.common.util.CollectionUtil;
import com.common.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RespSuperviseDanger extends BasicResp {
    /**
     * The name given here is the JSON key; the Java field name only matters for fields that have
     * no annotation. Renaming the field therefore leaves the key unchanged, while changing the
     * name string breaks the link to the incoming data.
     */
    @JSONField(name = "accident_type")
    private String accidentType;
    @JSONField(name = "according_to")
    private String accordingTo;
    @JSONField(name = "according_to_item")
    private String accordingToItem;
    @JSONField(name = "according_to_no")
    private String accordingToNo;
    /**
     * The two image lists are stored and returned exactly as given, with no substitution for empty
     * or null, unlike emends and remarks below. If never set they are null, so callers should
     * check them before iterating.
     */
    @JSONField(name = "after_images")
    private List<String> afterImages;
    @JSONField(name = "before_images")
    private List<String> beforeImages;
    @JSONField(name = "check_content")
    private String checkContent;
    @JSONField(name = "check_institution")
    private String checkInstitution;
    @JSONField(name = "check_time_end")
    private String checkTimeEnd;
    private String checkers;
    @JSONField(name = "correct_check_status")
    private String correctCheckStatus;
    /**
     * Unlike createTime, updateTime and checkTimeEnd, which are kept as raw strings, the deadline
     * is held as a Date. getFormatCorrectDeadline is what turns it back into text.
     */
    @JSONField(name = "correct_deadline")
    private Date correctDeadline;
    @JSONField(name = "correct_instrument_no")
    private String correctInstrumentNo;
    @JSONField(name = "correct_instrument_url")
    private String correctInstrumentUrl;
    @JSONField(name = "create_time")
    private String createTime;
    private String description;
    private List<String> emends;
    /**
     * Ids and other numeric values are primitive ints, so a key missing from the input leaves them
     * at 0 rather than null, and a missing value cannot be told apart from a real 0.
     */
    private int id;
    @JSONField(name = "instrument_no")
    private String instrumentNo;
    @JSONField(name = "is_self")
    private int isSelf;
    @JSONField(name = "operator_user_id")
    private int operatorUserId;
    @JSONField(name = "plan_id")
    private int planId;
    @JSONField(name = "recheck_instrument_no")
    private String recheckInstrumentNo;
    @JSONField(name = "recheck_instrument_url")
    private String recheckInstrumentUrl;
    @JSONField(name = "ref_place_id")
    private int refPlaceId;
    private List<String> remarks;
    @JSONField(name = "result_instrument_no")
    private String resultInstrumentNo;
    @JSONField(name = "result_instrument_url")
    private String resultInstrumentUrl;
    @JSONField(name = "risk_danger_description")
    private String riskDangerDescription;
    /**
     * riskDangerLevel, status and correctCheckStatus are free strings here; this class checks none
     * of their values.
     */
    @JSONField(name = "risk_danger_level")
    private String riskDangerLevel;
    @JSONField(name = "risk_factor")
    private String riskFactor;
    @JSONField(name = "risk_part")
    private String riskPart;
    @JSONField(name = "risk_point")
    private String riskPoint;
    private String source;
    private String status;
    @JSONField(name = "template_id")
    private int templateId;
    @JSONField(name = "template_type")
    private int templateType;
    @JSONField(name = "update_time")
    private String updateTime;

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

    public Date getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(Date correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    /**
     * Read-only view derived from correctDeadline, with no backing field and no setter, so each
     * call reflects the current deadline. A set deadline yields DateUtil.formatTime of its epoch
     * milliseconds under DEFAULT_PATTERN; a null deadline yields an empty string.
     */
    public String getFormatCorrectDeadline() {
        // The null check must come first, since calling getTime() on a null Date throws
        // NullPointerException. Returning "" lets display code print the value without its own
        // check.
        if (correctDeadline == null){
            return "";
        }
        return DateUtil.formatTime(correctDeadline.getTime(),DateUtil.DEFAULT_PATTERN);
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

    /**
     * When CollectionUtil.isEmpty(emends) is true, the caller gets a new ArrayList that is not
     * stored back in the field, so items added to that returned list are lost. When it is false,
     * the stored list itself is returned and changes to it are shared with this object.
     */
    public List<String> getEmends() {
        return CollectionUtil.isEmpty(emends) ? new ArrayList<String>() : emends;
    }

    /**
     * Stores the reference as passed. The empty-list substitution happens only on read, so the
     * field itself can still hold null or an empty list.
     */
    public void setEmends(List<String> emends) {
        this.emends = emends;
    }

    /**
     * Same substitution as getEmends: an empty result is a fresh list detached from the field,
     * while a non-empty one is the live stored list.
     */
    public List<String> getRemarks() {
        return CollectionUtil.isEmpty(remarks) ? new ArrayList<String>() : remarks;
    }

    public void setRemarks(List<String> remarks) {
        this.remarks = remarks;
    }
}
