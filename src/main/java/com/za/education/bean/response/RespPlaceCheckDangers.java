/*
 * Summarises one place's check: danger count, check status, task id, name, category, address,
 * enterprise type and place id, with a nested list of RespTaskPart entries under task_plan_part.
 * Fastjson maps each field through its annotated key and builds the nested list from the JSON
 * array.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Counts and ids are boxed Integers, so they are null rather than 0 when the JSON omits them;
 * unboxing such a value throws NullPointerException.
 */
public class RespPlaceCheckDangers extends BasicResp {
    @JSONField(name = "danger_count")
    private Integer dangerCount;
    @JSONField(name = "check_status")
    private Integer checkStatus;
    @JSONField(name = "task_id")
    private Integer taskId;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "second_category")
    private String secondCategory;
    @JSONField(name = "business_address")
    private String businessAddress;
    @JSONField(name = "enterprise_type")
    private String enterpriseType;
    @JSONField(name = "place_id")
    private Integer placeId;

    /**
     * Null when task_plan_part is absent and an empty list when it is an empty array, so callers
     * should handle both.
     */
    @JSONField(name = "task_plan_part")
    private List<RespTaskPart> taskPlanPart;

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Integer getDangerCount() {
        return dangerCount;
    }

    public void setDangerCount(Integer dangerCount) {
        this.dangerCount = dangerCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object.
     */
    public List<RespTaskPart> getTaskPlanPart() {
        return taskPlanPart;
    }

    public void setTaskPlanPart(List<RespTaskPart> taskPlanPart) {
        this.taskPlanPart = taskPlanPart;
    }
}
