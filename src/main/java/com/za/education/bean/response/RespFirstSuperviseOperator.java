/*
 * Holds one operator record attached to a supervision, as fastjson decodes it: the supervision and
 * department ids, an organisation name, a handle flag, the supervising operator's id, name and
 * remark, and the supervising user's id and name. All ids are primitive ints that read 0 when
 * absent. The create and update times are write-only Dates exposed only as formatted strings.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.util.DateUtil;

import java.util.Date;

/**
 * The first (receiving) operator of a supervision.
 */
public class RespFirstSuperviseOperator extends BasicResp {
    @JSONField(name = "id")
    private int id;
    /**
     * This id links the record to its supervision. The record's own id is the separate id field
     * above.
     */
    @JSONField(name = "supervise_id")
    private int superviseId;
    /**
     * The department id and orgName arrive as separate keys. This class does not check that they
     * belong together.
     */
    @JSONField(name = "department_id")
    private int departmentId;
    @JSONField(name = "org_name")
    private String orgName;
    /**
     * Handle is a plain int with no interpretation in this class. It defaults to 0 when the key is
     * missing.
     */
    @JSONField(name = "handle")
    private int handle;
    /**
     * The operator and the user each come as an id and name pair decoded independently. A name may
     * be present while its id reads 0, or the other way round.
     */
    @JSONField(name = "supervise_operator_id")
    private int superviseOperatorId;
    @JSONField(name = "supervise_operator_name")
    private String superviseOperatorName;
    /**
     * This remark is free text tied to the operator side, not to the user side.
     */
    @JSONField(name = "supervise_operator_remark")
    private String superviseOperatorRemark;
    /**
     * The supervising user's id is separate from the operator id, so the two roles can be held by
     * different accounts.
     */
    @JSONField(name = "supervise_user_id")
    private int superviseUserId;
    @JSONField(name = "supervise_user_name")
    private String superviseUserName;
    /**
     * These Date fields have setters but no raw getters. The formatting methods at the end are the
     * read path.
     */
    @JSONField(name = "create_time")
    private Date createTime;
    @JSONField(name = "update_time")
    private Date updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSuperviseId() {
        return superviseId;
    }

    public void setSuperviseId(int superviseId) {
        this.superviseId = superviseId;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getHandle() {
        return handle;
    }

    public void setHandle(int handle) {
        this.handle = handle;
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

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Each formatted getter returns "" for a null Date, so a record without timestamps still
     * renders. Otherwise it formats the epoch milliseconds with the date-time pattern.
     */
    public String getFormatCreateTime() {
        return createTime == null ? "" : DateUtil.format(createTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }

    public String getFormatUpdateTime() {
        return updateTime == null ? "" : DateUtil.format(updateTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }
}
