/*
 * Turns a Task into the body used to save a check task, copying its fields once in the
 * constructor. The Java names and JSON keys differ for several fields: name goes as task_name,
 * status as task_status, accessoryImages as annex_imgs, and the two id lists as place_ids and
 * part_ids.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.Accessory;
import com.za.education.bean.Task;

import java.util.List;

/**
 * Saves a check task; the keys match those RespTask reads back.
 */
public class ReqTask extends BasicReq {
    /**
     * Boxed, so a task without an id keeps null here; status is a primitive int and is always
     * sent.
     */
    @JSONField(name = "id")
    private Integer id;
    @JSONField(name = "task_name")
    private String name;
    @JSONField(name = "task_type")
    private String taskType;
    @JSONField(name = "start_time")
    private String startTime;
    @JSONField(name = "end_time")
    private String endTime;
    @JSONField(name = "remark")
    private String remark;
    @JSONField(name = "task_status")
    private int status;
    /**
     * Attachments are Accessory objects here, not the plain strings that ReqSendReport uses.
     */
    @JSONField(name = "annex_imgs")
    private List<Accessory> accessoryImages;
    @JSONField(name = "place_ids")
    private List<Integer> placeIds;
    @JSONField(name = "part_ids")
    private List<Integer> partIds;

    /**
     * task must be non-null. Lists are taken as the objects Task returns, so editing them later
     * also changes this request.
     */
    public ReqTask(Task task) {
        this.id = task.getId();
        this.name = task.getName();
        this.taskType = task.getTaskType();
        this.startTime = task.getStartTime();
        this.endTime = task.getEndTime();
        this.remark = task.getRemark();
        this.status = task.getStatus();
        this.accessoryImages = task.getAccessoryImages();
        // The source getters are singular, getPlaceId and getPartId, but they return lists that
        // fill placeIds and partIds.
        this.placeIds = task.getPlaceId();
        this.partIds = task.getPartId();
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public List<Accessory> getAccessoryImages() {
        return accessoryImages;
    }

    public List<Integer> getPlaceIds() {
        return placeIds;
    }

    public List<Integer> getPartIds() {
        return partIds;
    }
}
