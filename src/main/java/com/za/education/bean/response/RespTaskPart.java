/*
 * Holds the check result for one key part within a plan task: the part id and name, its check
 * status, the plan and task ids, and a danger count, each bound to a snake_case JSON key by
 * fastjson. Unlike the other responses here, it does not extend BasicResp. Every number is a
 * primitive int, so an unset value is written as 0 rather than left out.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

public class RespTaskPart {

    //重点部位Id
    @JSONField(name = "part_id")
    private int partId;

    //检查状态
    @JSONField(name = "check_status")
    private int checkStatus;
    /*
                计划任务的Id
             */
    @JSONField(name = "plan_id")
    private int planId;

    /**
     * The part's name is a string under risk_part, next to its numeric part_id.
     */
    @JSONField(name = "risk_part")
    private String riskPart;

    /*
        任务的Id
     */
    @JSONField(name = "task_id")
    private int taskId;

    /**
     * The danger count for this one part; nothing here sums it into the task-level
     * hide_danger_count.
     */
    @JSONField(name = "danger_count")
    private int dangerCount;

    public int getDangerCount() {
        return dangerCount;
    }

    public void setDangerCount(int dangerCount) {
        this.dangerCount = dangerCount;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getPartId() {
        return partId;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getRiskPart() {
        return riskPart;
    }

    public void setRiskPart(String riskPart) {
        this.riskPart = riskPart;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
