/*
 * Request body for statistics over a time window. start_time and end_time bound the window,
 * system_id optionally narrows it, and mobile_time records the device clock. Each constructor
 * stamps mobileTime with System.currentTimeMillis() when it runs, so a request built now and sent
 * later carries its build time, not its send time.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqStatistic extends BasicReq implements Parcelable {
    /**
     * 起始时间 timestamp
     */
    @JSONField(name = "start_time")
    Long startTime;
    /**
     * 结束时间
     */
    @JSONField(name = "end_time")
    Long endTime;
    /**
     * 手机时间 timestamp
     */
    @JSONField(name = "mobile_time")
    Long mobileTime;
    /**
     * 系统ID
     */
    @JSONField(name = "system_id")
    Integer systemId;

    public ReqStatistic() {
        setMobileTime(System.currentTimeMillis());
    }

    public ReqStatistic(Long startTime, Long endTime) {
        setMobileTime(System.currentTimeMillis());
        setSystemId(systemId);
        setStartTime(startTime);
        setEndTime(endTime);
    }

    /**
     * Used when the statistics cover one system. Start and end are stored as given, with no check
     * that start comes before end.
     */
    public ReqStatistic(Integer systemId, Long startTime, Long endTime) {
        setMobileTime(System.currentTimeMillis());
        setSystemId(systemId);
        setStartTime(startTime);
        setEndTime(endTime);
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getMobileTime() {
        return mobileTime;
    }

    public void setMobileTime(Long mobileTime) {
        this.mobileTime = mobileTime;
    }

    public Integer getSystemId() {
        return systemId;
    }

    public void setSystemId(Integer systemId) {
        this.systemId = systemId;
    }
}
