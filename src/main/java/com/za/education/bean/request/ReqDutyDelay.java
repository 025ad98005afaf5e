/*
 * Two constructors fill two disjoint sets of fields, apart from placeId, which both share. Every
 * field is a boxed type, so the fields a constructor leaves alone stay null.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Duty delay (api/duty/delay) or duty report (api/duty/report). Null fields are not sent.
 */
public class ReqDutyDelay extends BasicReq {
    /**
     * Long, unlike the Integer ids, so this value may exceed the int range.
     */
    @JSONField(name = "duty_id")
    private Long dutyId;
    @JSONField(name = "duty_time_region")
    private String dutyTimeRegion;
    @JSONField(name = "auditor_id")
    private Integer auditorId;
    @JSONField(name = "id")
    private Integer id;
    @JSONField(name = "place_id")
    private Integer placeId;
    @JSONField(name = "status")
    private Integer status;
    @JSONField(name = "report_status")
    private Integer reportStatus;

    /**
     * Delay form: leaves id and reportStatus null.
     */
    public ReqDutyDelay(Long dutyId, String dutyTimeRegion, Integer auditorId, Integer placeId, Integer status) {
        this.dutyId = dutyId;
        this.dutyTimeRegion = dutyTimeRegion;
        this.auditorId = auditorId;
        this.placeId = placeId;
        this.status = status;
    }

    /**
     * Report form: only id, placeId and reportStatus are set, so dutyId, dutyTimeRegion, auditorId
     * and status stay null.
     */
    public ReqDutyDelay(Integer id, Integer placeId, Integer reportStatus) {
        this.id = id;
        this.placeId = placeId;
        this.reportStatus = reportStatus;
    }

    public Long getDutyId() {
        return dutyId;
    }

    public String getDutyTimeRegion() {
        return dutyTimeRegion;
    }

    public Integer getAuditorId() {
        return auditorId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getReportStatus() {
        return reportStatus;
    }
}
