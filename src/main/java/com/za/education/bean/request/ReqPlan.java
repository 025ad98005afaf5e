/*
 * Builds the plan-saving body from a TaskPlan in one step, renaming fields to snake_case keys.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.TaskPlan;

import java.util.List;

/**
 * Saves a task plan with the places it covers.
 */
public class ReqPlan extends BasicReq {
    /**
     * Boxed, so a plan without an id carries null here while taskId, a primitive, is always
     * present.
     */
    @JSONField(name = "id")
    private Integer id;
    @JSONField(name = "task_id")
    private int taskId;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "start_time")
    private String startTime;
    @JSONField(name = "end_time")
    private String endTime;
    @JSONField(name = "place_ids")
    private List<Integer> placeIds;

    /**
     * Copies each value from plan, which must not be null or the first call throws
     * NullPointerException. placeIds takes the same list object plan returns, so changes to that
     * list after construction also change this request.
     */
    public ReqPlan(TaskPlan plan) {
        this.id = plan.getId();
        this.taskId = plan.getTaskId();
        this.name = plan.getName();
        this.startTime = plan.getStartTime();
        this.endTime = plan.getEndTime();
        this.placeIds = plan.getPlaceIds();
    }

    public Integer getId() {
        return id;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<Integer> getPlaceIds() {
        return placeIds;
    }
}
