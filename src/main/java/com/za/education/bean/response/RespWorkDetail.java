/*
 * Holds one online work as parsed by fastjson: its header fields, attached files, and a list of
 * RespWorkDetailItem rows under items. Most fields pass straight through getters and setters. The
 * two Date fields have setters only and are read back as text through getFormatCreateTime and
 * getFormatPlanFinishDate. Those two format the time with DateUtil and return an empty string when
 * the date is null, so views can show them directly.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.util.DateUtil;

import java.util.Date;
import java.util.List;

/**
 * An online work with its sub items.
 */
public class RespWorkDetail extends BasicResp {
    @JSONField(name = "id")
    private Integer id;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "type")
    private String type;
    @JSONField(name = "content")
    private String content;
    /**
     * status and the other Integer fields are boxed, so they stay null when absent, and unboxing
     * them, for example in finishNum * 100 / totalNum, throws a NullPointerException.
     */
    @JSONField(name = "status")
    private Integer status;
    @JSONField(name = "charge_user_id")
    private Integer chargeUserId;
    @JSONField(name = "charge_user_name")
    private String chargeUserName;
    @JSONField(name = "create_user_id")
    private Integer createUserId;
    @JSONField(name = "create_user_name")
    private String createUserName;
    @JSONField(name = "system_id")
    private Integer systemId;
    @JSONField(name = "system_name")
    private String systemName;
    /**
     * totalNum and finishNum are taken as sent; nothing here derives them from items or checks
     * that finishNum stays within totalNum.
     */
    @JSONField(name = "total_num")
    private Integer totalNum;
    @JSONField(name = "finish_num")
    private Integer finishNum;
    /**
     * files is a single string, and list_files is a separate list from its own key; the class does
     * not build one from the other.
     */
    @JSONField(name = "files")
    private String files;
    @JSONField(name = "list_files")
    private List<String> listFiles;
    /**
     * updateTime stays the raw string that was sent, unlike createTime, which fastjson parses into
     * a Date.
     */
    @JSONField(name = "update_time")
    private String updateTime;
    @JSONField(name = "items")
    private List<RespWorkDetailItem> items;
    @JSONField(name = "create_time")
    private Date createTime;
    /**
     * Formatted with the date-only pattern, while createTime uses the date-time pattern.
     */
    @JSONField(name = "plan_finish_date")
    private Date planFinishDate;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getChargeUserId() {
        return chargeUserId;
    }

    public void setChargeUserId(Integer chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public Integer getSystemId() {
        return systemId;
    }

    public void setSystemId(Integer systemId) {
        this.systemId = systemId;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public Integer getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(Integer finishNum) {
        this.finishNum = finishNum;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public List<String> getListFiles() {
        return listFiles;
    }

    public void setListFiles(List<String> listFiles) {
        this.listFiles = listFiles;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<RespWorkDetailItem> getItems() {
        return items;
    }

    public void setItems(List<RespWorkDetailItem> items) {
        this.items = items;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setPlanFinishDate(Date planFinishDate) {
        this.planFinishDate = planFinishDate;
    }

    public String getFormatCreateTime() {
        // Passes epoch milliseconds from getTime to DateUtil.format with DATE_TIME_PATTERN; a null
        // createTime, as when the key is absent, yields an empty string instead of a
        // NullPointerException.
        return createTime == null ? "" : DateUtil.format(createTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }

    public String getFormatPlanFinishDate() {
        // Same null guard as getFormatCreateTime but with DATE_PATTERN, so only the date part is
        // shown.
        return planFinishDate == null ? "" : DateUtil.format(planFinishDate.getTime(), DateUtil.DATE_PATTERN);
    }
}
