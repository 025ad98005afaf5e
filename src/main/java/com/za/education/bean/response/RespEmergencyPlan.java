/*
 * Carries an emergency plan record for fastjson, extending BasicResp: its name, text, annex,
 * company and four Date fields. Each date has a plain getter and setter plus a getFormat method.
 * That method returns an empty string for a null date and otherwise formats its epoch milliseconds
 * through DateUtil.format with DateUtil.DATE_PATTERN, so pages can show every date without their
 * own null checks.
 */
package com.za.education.bean.response;

import com.base.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class RespEmergencyPlan extends BasicResp{
    /**
     * Primitive int, so a missing id key leaves 0.
     */
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "create_time")
    private Date createTime;
    @JSONField(name = "plan_text")
    private String planText;
    /**
     * Stored as one String exactly as received; nothing here parses or validates it.
     */
    @JSONField(name = "plan_annex")
    private String planAnnex;
    @JSONField(name = "company")
    private String company;
    /**
     * preparation_time and revision_time are independent; nothing here orders them or requires the
     * revision to come after preparation.
     */
    @JSONField(name = "preparation_time")
    private Date preparationTime;
    @JSONField(name = "revision_time")
    private Date revisionTime;
    @JSONField(name = "update_time")
    private Date updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlanText() {
        return planText;
    }

    public void setPlanText(String planText) {
        this.planText = planText;
    }

    public String getPlanAnnex() {
        return planAnnex;
    }

    public void setPlanAnnex(String planAnnex) {
        this.planAnnex = planAnnex;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public Date getPreparationTime() {
        return preparationTime;
    }

    /**
     * Returns "" when preparationTime is null, so getTime() below never runs on null; every
     * formatter in this class repeats the same rule.
     */
    public String getFormatPreparationTime() {
        if (preparationTime == null) {
            return "";
        }
        return DateUtil.format(preparationTime.getTime(), DateUtil.DATE_PATTERN);
    }

    public void setPreparationTime(Date preparationTime) {
        this.preparationTime = preparationTime;
    }

    public Date getRevisionTime() {
        return revisionTime;
    }

    public String getFormatRevisionTime() {
        if (revisionTime == null) {
            return "";
        }
        return DateUtil.format(revisionTime.getTime(), DateUtil.DATE_PATTERN);
    }

    public void setRevisionTime(Date revisionTime) {
        this.revisionTime = revisionTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getFormatCreateTime() {
        if (createTime == null) {
            return "";
        }
        return DateUtil.format(createTime.getTime(), DateUtil.DATE_PATTERN);
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getFormatUpdateTime() {
        if (updateTime == null) {
            return "";
        }
        return DateUtil.format(updateTime.getTime(), DateUtil.DATE_PATTERN);
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
