/*
 * Holds one task plan with its places as decoded by fastjson, places being whole Place objects.
 * progress and checkTotalCount are ints stored as sent; nothing here derives one from the other or
 * from the places list. Start and end are Dates offered both raw and, through the getFormat
 * methods, as text in DateUtil.DATE_PATTERN, with null shown as an empty string.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.util.DateUtil;
import com.za.education.bean.Place;

import java.util.Date;
import java.util.List;

/**
 * A plan of a task with its places (api/task/taskPlanGet).
 */
public class RespTaskPlan extends BasicResp {
    /**
     * Boxed, so an absent id stays null while the other numbers read 0.
     */
    @JSONField(name = "id")
    private Integer id;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "progress")
    private int progress;
    @JSONField(name = "check_total_count")
    private int checkTotalCount;
    @JSONField(name = "places")
    private List<Place> places;
    @JSONField(name = "start_time")
    private Date startTime;
    @JSONField(name = "end_time")
    private Date endTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCheckTotalCount() {
        return checkTotalCount;
    }

    public void setCheckTotalCount(int checkTotalCount) {
        this.checkTotalCount = checkTotalCount;
    }

    public List<Place> getPlaces() {
        return places;
    }

    public void setPlaces(List<Place> places) {
        this.places = places;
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

    /**
     * Null gives ""; otherwise the epoch milliseconds of startTime are formatted with
     * DATE_PATTERN.
     */
    public String getFormatStartTime() {
        return startTime == null ? "" : DateUtil.format(startTime.getTime(), DateUtil.DATE_PATTERN);
    }

    /**
     * Same null rule and pattern for endTime.
     */
    public String getFormatEndTime() {
        return endTime == null ? "" : DateUtil.format(endTime.getTime(), DateUtil.DATE_PATTERN);
    }
}
