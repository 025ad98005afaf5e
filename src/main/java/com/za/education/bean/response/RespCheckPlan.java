/*
 * Holds one check plan with its name, description, period and status, and offers two formatted
 * date getters. Unlike the place bean, these format with DATE_PATTERN rather than
 * DATE_TIME_PATTERN, and a null date yields an empty string.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.util.DateUtil;

import java.util.Date;

/**
 * One check plan of the user (api/check/tasks/plan).
 */
public class RespCheckPlan extends BasicResp {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "task_name")
    private String taskName;
    @JSONField(name = "desc")
    private String desc;
    @JSONField(name = "start_time")
    private Date startTime;
    @JSONField(name = "end_time")
    private Date endTime;
    /**
     * An int code that this class does not interpret; a missing key reads 0.
     */
    @JSONField(name = "status")
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Passes startTime's milliseconds to DateUtil with DATE_PATTERN, or returns "" when startTime
     * is null.
     */
    public String getFormatStartTime() {
        return startTime == null ? "" : DateUtil.format(startTime.getTime(), DateUtil.DATE_PATTERN);
    }

    /**
     * Does the same for endTime; nothing here checks that endTime falls after startTime.
     */
    public String getFormatEndTime() {
        return endTime == null ? "" : DateUtil.format(endTime.getTime(), DateUtil.DATE_PATTERN);
    }
}
