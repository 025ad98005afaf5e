/*
 * Represents one emergency report decoded by fastjson: title, content, attachment strings, creator
 * and receiver names, a place with coordinates, and a creation time. Only the creation time needs
 * work beyond plain access. It is set as a Date and read back only as formatted text.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.util.DateUtil;

import java.util.Date;
import java.util.List;

/**
 * An emergency (disaster) report.
 */
public class RespEmergencyReport extends BasicResp {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "content")
    private String content;
    /**
     * The JSON key is annex, but the field and accessors use the plural name annexs. Renaming the
     * field without the annotation would change nothing on the wire, but dropping the annotation
     * would.
     */
    @JSONField(name = "annex")
    private List<String> annexs;
    @JSONField(name = "creator_name")
    private String creatorName;
    /**
     * Receivers are a single String here, unlike the notice bean, which keeps a list of User
     * objects. Any joining of names happens before this bean is filled.
     */
    @JSONField(name = "receive_names")
    private String receiveNames;
    @JSONField(name = "location")
    private String location;
    /**
     * Primitive doubles default to 0.0 when the key is absent, so a report without a location
     * still decodes.
     */
    @JSONField(name = "latitude")
    private double latitude;
    @JSONField(name = "longitude")
    private double longitude;
    @JSONField(name = "create_time")
    private Date createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getAnnexs() {
        return annexs;
    }

    public void setAnnexs(List<String> annexs) {
        this.annexs = annexs;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getReceiveNames() {
        return receiveNames;
    }

    public void setReceiveNames(String receiveNames) {
        this.receiveNames = receiveNames;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * No raw getter exists for createTime. Readers use getFormatCreateTime below.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns "" for a null creation time. Otherwise it formats the epoch milliseconds with the
     * date-time pattern.
     */
    public String getFormatCreateTime() {
        return createTime == null ? "" : DateUtil.format(createTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }
}
