/*
 * Carries one supervision record for a response: the hidden-danger details of a place and
 * business, followed by the back-office handling state. Each field is bound to a snake_case JSON
 * key with fastjson @JSONField. Callers fill the object through its setters, and fastjson reads it
 * back through the getters when writing JSON. The Date fields keep raw timestamps, and each
 * format* method turns one of them into display text with DateUtil's DATE_TIME pattern, returning
 * an empty string when that date is unset. No method reads or changes more than one field, so the
 * setters can be called in any order.
 */
package com.za.education.bean.response;

import com.common.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

/**
 * 盯防类
 */
public class RespSupervision extends BasicResp {

    //**********************************隐患信息***********************************

    @JSONField(name = "community_id")
    private int communityId;

    @JSONField(name = "community_name")
    private String communityName;

    @JSONField(name = "place_name")
    private String placeName;

    @JSONField(name = "business_name")
    private String businessName;

    @JSONField(name = "business_address")
    private String businessAddress;

    /**
     * Kept as a raw Date under create_time for serialization; formatCreateTime gives the text form
     * for display.
     */
    @JSONField(name = "create_time")
    private Date createTime;


    /**
     * The danger status and the parent supervision status are plain strings, so nothing here
     * limits them to a fixed set of values.
     */
    @JSONField(name = "danger_status")
    private String dangerStatus;

    @JSONField(name = "parent_supervise_status")
    private String parentSuperviseStatus;

    @JSONField(name = "risk_point")
    private String riskPoint;

    @JSONField(name = "risk_part")
    private String riskPart;

    @JSONField(name = "risk_factor")
    private String riskFactor;

    @JSONField(name = "risk_danger_description")
    private String riskDangerDescription;

    @JSONField(name = "risk_danger_level")
    private String riskDangerLevel;

    /**
     * Primitive int, so it reads 0 rather than null when the source never set it. The same holds
     * for communityId, handle, id, superviseOperatorId and superviseUserId, so 0 cannot be told
     * apart from a missing value.
     */
    @JSONField(name = "system_id")
    private int systemId;
    @JSONField(name = "system_name")
    private String systemName;
    @JSONField(name = "top_category")
    private String topCategory;
    @JSONField(name = "second_category")
    private String secondCategory;
    private int handle;
    private String description;
    private int id;
    @JSONField(name = "exec_type")
    private String execType;

    //**********************************后台处理信息***********************************

    @JSONField(name = "supervise_staus")
    private String superviseStaus;

    /**
     * The supervision timestamps are kept apart from the hidden-danger create_time and update_time
     * fields, and each pair has its own format method.
     */
    @JSONField(name = "supervise_create_time")
    private Date superviseCreateTime;

    @JSONField(name = "check_institution")
    private String checkInstitution;

    @JSONField(name = "supervise_operator_id")
    private int superviseOperatorId;

    @JSONField(name = "supervise_operator_remark")
    private String superviseOperatorRemark;

    @JSONField(name = "supervise_update_time")
    private Date superviseUpdateTime;

    /**
     * A second update timestamp, separate from supervise_update_time; formatUpdateTime renders
     * this one, not the supervision one.
     */
    @JSONField(name = "update_time")
    private Date updateTime;

    /**
     * The supervising user and the supervision operator are separate ids and are set independently
     * of each other.
     */
    @JSONField(name = "supervise_user_id")
    private int superviseUserId;

    public String getExecType() {
        return execType;
    }

    public void setExecType(String execType) {
        this.execType = execType;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getCheckInstitution() {
        return checkInstitution;
    }

    public void setCheckInstitution(String checkInstitution) {
        this.checkInstitution = checkInstitution;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns "" for a missing date instead of failing, so callers can print the result directly.
     * The method name has no get prefix, so fastjson's getter-based serialization does not write
     * it as a JSON property.
     */
    public String formatCreateTime() {
        if (createTime == null) {
            return "";
        }
        // getTime() yields epoch milliseconds, which is the form passed to DateUtil.format here
        // together with the DATE_TIME pattern.
        return DateUtil.format(createTime.getTime(), DateUtil.DATE_TIME);
    }

    public String getDangerStatus() {
        return dangerStatus;
    }

    public void setDangerStatus(String dangerStatus) {
        this.dangerStatus = dangerStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getHandle() {
        return handle;
    }

    public void setHandle(int handle) {
        this.handle = handle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParentSuperviseStatus() {
        return parentSuperviseStatus;
    }

    public void setParentSuperviseStatus(String parentSuperviseStatus) {
        this.parentSuperviseStatus = parentSuperviseStatus;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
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

    public String getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public Date getSuperviseCreateTime() {
        return superviseCreateTime;
    }

    public void setSuperviseCreateTime(Date superviseCreateTime) {
        this.superviseCreateTime = superviseCreateTime;
    }

    /**
     * Same null-to-empty rule as formatCreateTime, applied to the supervision creation time.
     */
    public String formatSuperviseCreateTime() {
        if (superviseCreateTime == null) {
            return "";
        }
        return DateUtil.format(superviseCreateTime.getTime(), DateUtil.DATE_TIME);
    }

    public int getSuperviseOperatorId() {
        return superviseOperatorId;
    }

    public void setSuperviseOperatorId(int superviseOperatorId) {
        this.superviseOperatorId = superviseOperatorId;
    }

    public String getSuperviseOperatorRemark() {
        return superviseOperatorRemark;
    }

    public void setSuperviseOperatorRemark(String superviseOperatorRemark) {
        this.superviseOperatorRemark = superviseOperatorRemark;
    }

    /**
     * The accessor names follow the field spelling superviseStaus, while the JSON key is fixed at
     * supervise_staus by the annotation. Renaming either one changes what bean users or JSON
     * clients see.
     */
    public String getSuperviseStaus() {
        return superviseStaus;
    }

    public void setSuperviseStaus(String superviseStaus) {
        this.superviseStaus = superviseStaus;
    }

    public Date getSuperviseUpdateTime() {
        return superviseUpdateTime;
    }

    public void setSuperviseUpdateTime(Date superviseUpdateTime) {
        this.superviseUpdateTime = superviseUpdateTime;
    }

    /**
     * Returns "" when no supervision update time is set, and otherwise the DATE_TIME text.
     */
    public String formatSuperviseUpdateTime() {
        if (superviseUpdateTime == null) {
            return "";
        }
        return DateUtil.format(superviseUpdateTime.getTime(), DateUtil.DATE_TIME);
    }

    public int getSuperviseUserId() {
        return superviseUserId;
    }

    public void setSuperviseUserId(int superviseUserId) {
        this.superviseUserId = superviseUserId;
    }

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getTopCategory() {
        return topCategory;
    }

    public void setTopCategory(String topCategory) {
        this.topCategory = topCategory;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Formats the record's own update_time, not supervise_update_time, and returns "" when it is
     * null.
     */
    public String formatUpdateTime() {
        if (updateTime == null) {
            return "";
        }
        return DateUtil.format(updateTime.getTime(), DateUtil.DATE_TIME);
    }
}
