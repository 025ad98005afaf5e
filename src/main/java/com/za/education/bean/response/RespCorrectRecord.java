/*
 * Carries one correction-history entry decoded by fastjson, with each field bound to a snake_case
 * JSON key through @JSONField. The update time stays available as a raw Date, and
 * getFormatUpdateTime turns the same value into display text.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.util.DateUtil;

import java.util.Date;
import java.util.List;

/**
 * One step in the correction history of a place's dangers.
 */
public class RespCorrectRecord extends BasicResp {
    @JSONField(name = "status")
    private String status;
    @JSONField(name = "handle_user_name")
    private String handleUserName;
    @JSONField(name = "update_time")
    private Date updateTime;
    @JSONField(name = "remark")
    private String remark;
    /**
     * Attachments arrive as plain strings. The setter keeps the caller's list reference, so later
     * edits through either side change this record.
     */
    @JSONField(name = "list_annex")
    private List<String> listAnnex;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHandleUserName() {
        return handleUserName;
    }

    public void setHandleUserName(String handleUserName) {
        this.handleUserName = handleUserName;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getListAnnex() {
        return listAnnex;
    }

    public void setListAnnex(List<String> listAnnex) {
        this.listAnnex = listAnnex;
    }

    /**
     * Returns an empty string rather than null when no update time arrived, so a view can bind it
     * directly. Otherwise it passes the epoch milliseconds to DateUtil with the date-time pattern.
     */
    public String getFormatUpdateTime() {
        return updateTime == null ? "" : DateUtil.format(updateTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }
}
