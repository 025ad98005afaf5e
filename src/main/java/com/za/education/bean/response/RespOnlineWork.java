/*
 * Holds one online work item as decoded by fastjson, each field bound to the snake_case key in its
 * annotation. Every number is a boxed Integer, so a key that is absent stays null rather than
 * becoming 0, and callers must check before unboxing. Result files appear twice: resultFiles as
 * the raw string from result_files and listResultFiles as a list from list_result_files; the class
 * fills neither from the other, so they can disagree. All times are strings passed through
 * unchanged.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A work item assigned online.
 */
public class RespOnlineWork extends BasicResp {
    /**
     * Boxed like every number here; auto-unboxing a null, for example int x = getId() on an item
     * without id, throws NullPointerException.
     */
    @JSONField(name = "id")
    private Integer id;
    @JSONField(name = "online_id")
    private Integer onlineId;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "type")
    private String type;
    @JSONField(name = "item")
    private String item;
    /**
     * Its codes are not defined here; compare against the values the JSON carries, and check for
     * null first.
     */
    @JSONField(name = "status")
    private Integer status;
    /**
     * The person in charge and the executor each come as an id and a separate name; nothing keeps
     * each pair consistent.
     */
    @JSONField(name = "charge_user_id")
    private Integer chargeUserId;
    @JSONField(name = "charge_user_name")
    private String chargeUserName;
    @JSONField(name = "create_user_id")
    private Integer createUserId;
    @JSONField(name = "exec_user_id")
    private Integer execUserId;
    @JSONField(name = "exec_user_name")
    private String execUserName;
    @JSONField(name = "result")
    private String result;
    /**
     * Raw text of the result files, kept as sent; no parsing into listResultFiles happens here.
     */
    @JSONField(name = "result_files")
    private String resultFiles;
    /**
     * Decoded from its own key; null when the JSON leaves it out, not an empty list.
     */
    @JSONField(name = "list_result_files")
    private List<String> listResultFiles;
    @JSONField(name = "false_remark")
    private String falseRemark;
    /**
     * Timestamps are stored as the JSON strings, with no parsing or formatting in this class.
     */
    @JSONField(name = "create_time")
    private String createTime;
    @JSONField(name = "finish_time")
    private String finishTime;
    @JSONField(name = "update_time")
    private String updateTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOnlineId() {
        return onlineId;
    }

    public void setOnlineId(Integer onlineId) {
        this.onlineId = onlineId;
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

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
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

    public Integer getExecUserId() {
        return execUserId;
    }

    public void setExecUserId(Integer execUserId) {
        this.execUserId = execUserId;
    }

    public String getExecUserName() {
        return execUserName;
    }

    public void setExecUserName(String execUserName) {
        this.execUserName = execUserName;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultFiles() {
        return resultFiles;
    }

    public void setResultFiles(String resultFiles) {
        this.resultFiles = resultFiles;
    }

    public List<String> getListResultFiles() {
        return listResultFiles;
    }

    public void setListResultFiles(List<String> listResultFiles) {
        this.listResultFiles = listResultFiles;
    }

    public String getFalseRemark() {
        return falseRemark;
    }

    public void setFalseRemark(String falseRemark) {
        this.falseRemark = falseRemark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
