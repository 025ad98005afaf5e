/*
 * Copies a RespCorrectRecord into a read-only display object holding the status, handler,
 * formatted update time, remark and attachment list.
 */
package com.za.education.bean;

import com.za.education.bean.response.RespCorrectRecord;

import java.util.List;

/**
 * One step in a correction history, for display.
 */
public class CorrectRecord {
    private String status;
    private String handleUserName;
    private String updateTime;
    private String remark;
    private List<String> listAnnex;

    public CorrectRecord(RespCorrectRecord record) {
        status = record.getStatus();
        handleUserName = record.getHandleUserName();
        // The response has already formatted this time, so the stored value is display text.
        updateTime = record.getFormatUpdateTime();
        remark = record.getRemark();
        // Stores whatever list getListAnnex returns, null included, without copying it here.
        listAnnex = record.getListAnnex();
    }

    public String getStatus() {
        return status;
    }

    public String getHandleUserName() {
        return handleUserName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getListAnnex() {
        return listAnnex;
    }
}
