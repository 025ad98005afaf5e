/*
 * Describes one operator entry under a supervise record: ids for the supervise record, operator,
 * user and department, plus names, remarks, an annex string and two timestamps. Most fields bind
 * to snake_case keys through fastjson @JSONField. The handle and id fields carry no annotation and
 * use their field names as keys. Beyond plain accessors, three format getters derive display
 * values: the annex text becomes a list of strings, and the two Dates become text through
 * DateUtil.
 */
package com.za.education.bean.response;

import com.common.util.DateUtil;
import com.common.util.StringUtils;
import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 督导操作者
 */
public class RespInSuperviseOperator extends BasicResp {

    /**
     * Holds the annex as one string; getFormatAnnex passes it to JsonUtils.parseArray to obtain a
     * list of strings.
     */
    @JSONField(name = "annex")
    private String annex;

    @JSONField(name = "create_time")
    private Date createTime;

    @JSONField(name = "department_id")
    private int departmentId;

    @JSONField(name = "exec_remark")
    private String execRemark;

    private int handle;

    private int id;

    @JSONField(name = "org_name")
    private String orgName;

    @JSONField(name = "supervise_id")
    private int superviseId;

    @JSONField(name = "supervise_operator_id")
    private int superviseOperatorId;

    @JSONField(name = "supervise_operator_name")
    private String superviseOperatorName;

    @JSONField(name = "supervise_operator_remark")
    private String superviseOperatorRemark;

    @JSONField(name = "supervise_user_id")
    private int superviseUserId;

    @JSONField(name = "supervise_user_name")
    private String superviseUserName;

    @JSONField(name = "update_time")
    private Date updateTime;

    public String getAnnex() {
        return annex;
    }

    public void setAnnex(String annex) {
        this.annex = annex;
    }

    /**
     * When StringUtils.isEmpty reports the annex empty, returns a new ArrayList, so callers get an
     * empty list instead of null. Otherwise hands the text to JsonUtils.parseArray with
     * String.class as the element type.
     */
    public List<String> getFormatAnnex() {
        if (StringUtils.isEmpty(annex)) return new ArrayList<>();
        return JsonUtils.parseArray(annex, String.class);
    }

    /**
     * Formats with DateUtil.FORMAT_DATE, whereas getFormatUpdateTime uses FORMAT_DATE_TIME, so the
     * two timestamps render in different patterns. A null createTime yields an empty string rather
     * than a NullPointerException from getTime().
     */
    public String getFormatCreateTime() {
        if (createTime == null) return "";
        return DateUtil.format(createTime.getTime(), DateUtil.FORMAT_DATE);
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getExecRemark() {
        return execRemark;
    }

    public void setExecRemark(String execRemark) {
        this.execRemark = execRemark;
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

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getSuperviseId() {
        return superviseId;
    }

    public void setSuperviseId(int superviseId) {
        this.superviseId = superviseId;
    }

    public int getSuperviseOperatorId() {
        return superviseOperatorId;
    }

    public void setSuperviseOperatorId(int superviseOperatorId) {
        this.superviseOperatorId = superviseOperatorId;
    }

    public String getSuperviseOperatorName() {
        return superviseOperatorName;
    }

    public void setSuperviseOperatorName(String superviseOperatorName) {
        this.superviseOperatorName = superviseOperatorName;
    }

    public String getSuperviseOperatorRemark() {
        return superviseOperatorRemark;
    }

    public void setSuperviseOperatorRemark(String superviseOperatorRemark) {
        this.superviseOperatorRemark = superviseOperatorRemark;
    }

    public int getSuperviseUserId() {
        return superviseUserId;
    }

    public void setSuperviseUserId(int superviseUserId) {
        this.superviseUserId = superviseUserId;
    }

    public String getSuperviseUserName() {
        return superviseUserName;
    }

    public void setSuperviseUserName(String superviseUserName) {
        this.superviseUserName = superviseUserName;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Same null guard as getFormatCreateTime, but with the FORMAT_DATE_TIME pattern.
     */
    public String getFormatUpdateTime() {
        if (updateTime == null) return "";
        return DateUtil.format(updateTime.getTime(), DateUtil.FORMAT_DATE_TIME);
    }
}
