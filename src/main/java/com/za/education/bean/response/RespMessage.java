/*
 * Holds one user message decoded by fastjson, with keys mapped by each field's annotation. The
 * params key is decoded into the nested Message.Params type, and the creation time is exposed only
 * as text through getFormatCreateTime.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.util.DateUtil;
import com.za.education.bean.Message;

import java.util.Date;

/**
 * A user message (message/showUsersMessage).
 */
public class RespMessage extends BasicResp {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "content")
    private String content;
    @JSONField(name = "controller")
    private String controller;
    @JSONField(name = "create_time")
    private Date createTime;
    /**
     * Decoded straight into Message.Params, so its shape follows that class; a missing key leaves
     * it null.
     */
    @JSONField(name = "params")
    private Message.Params params;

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

    public String getController() {
        return controller;
    }

    public void setController(String controller) {
        this.controller = controller;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Message.Params getParams() {
        return params;
    }

    public void setParams(Message.Params params) {
        this.params = params;
    }

    /**
     * Gives "" when createTime is null, otherwise its epoch milliseconds formatted by DateUtil
     * with DATE_TIME_PATTERN.
     */
    public String getFormatCreateTime() {
        return createTime == null ? "" : DateUtil.format(createTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }
}
