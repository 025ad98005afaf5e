/*
 * Describes one supervise operation record: the supervise id, department and organisation, the
 * supervising user, the operator and their remarks, plus a handle value and two timestamps, mapped
 * to JSON keys through fastjson. The creation time is a Date with a text getter that returns an
 * empty string when unset. The update time is kept as a raw String and returned exactly as
 * received.
 */
package com.za.education.bean.response;

import com.common.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class RespLastSuperviseOperator extends BasicResp {
    /**
     * No annotation here, so the JSON key is the Java name id.
     */
    private int id;
    @JSONField(name = "supervise_id")
    private int superviseId;
    @JSONField(name = "department_id")
    private int departmentId;
    @JSONField(name = "org_name")
    private String orgName;
    @JSONField(name = "supervise_user_id")
    private int superviseUserId;
    @JSONField(name = "supervise_user_name")
    private String superviseUserName;
    @JSONField(name = "supervise_operator_id")
    private int superviseOperatorId;
    @JSONField(name = "supervise_operator_name")
    private String superviseOperatorName;
    /**
     * Operator remarks and execution remarks use separate keys, supervise_operator_remark and
     * exec_remark, and are set independently.
     */
    @JSONField(name = "supervise_operator_remark")
    private String superviseOperatorRemark;
    @JSONField(name = "exec_remark")
    private String execRemark;

    /**
     * Also unannotated, so its key is handle; as a primitive int it reads 0 when absent.
     */
    private int handle;
    /**
     * Held as a String, so it is neither parsed nor formatted here, unlike createTime.
     */
    @JSONField(name = "update_time")
    private String updateTime;
    /**
     * Stored as a Date; getFormatCreateTime gives its text form.
     */
    @JSONField(name = "create_time")
    private Date createTime;

    public String getExecRemark() {
        return execRemark;
    }

    public void setExecRemark(String execRemark) {
        this.execRemark = execRemark;
    }

    /**
     * Returns the stored Date object, not a copy, so mutating it alters this record.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns an empty string for a missing creation time so display code needs no null check;
     * otherwise it formats the epoch milliseconds with DateUtil's default pattern.
     */
    public String getFormatCreateTime(){
        if(createTime == null){
            return "";
        }
        return DateUtil.format(createTime.getTime(), DateUtil.DEFAULT_PATTERN);
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
