/*
 * Holds one row of an online work as parsed by fastjson, each field bound to its JSON key, with
 * plain getters and setters and no derived values.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A sub item of an online work with its result.
 */
public class RespWorkDetailItem extends BasicResp {
    /**
     * id and status are primitive ints, so a row missing either key reads 0 rather than null.
     */
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "item")
    private String item;
    @JSONField(name = "exec_user_name")
    private String execUserName;
    @JSONField(name = "org_name")
    private String orgName;
    @JSONField(name = "status")
    private int status;
    @JSONField(name = "result")
    private String result;
    /**
     * finishTime is kept as the raw string that was sent, and no date parsing happens here.
     */
    @JSONField(name = "finish_time")
    private String finishTime;
    /**
     * Despite the word list in its name, this is a single String bound to the result_files key,
     * and the class does not split it into separate files.
     */
    @JSONField(name = "result_files")
    private String listResultFiles;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getExecUserName() {
        return execUserName;
    }

    public void setExecUserName(String execUserName) {
        this.execUserName = execUserName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getListResultFiles() {
        return listResultFiles;
    }

    public void setListResultFiles(String listResultFiles) {
        this.listResultFiles = listResultFiles;
    }
}
