/*
 * Pairs two RespUser objects read from the "user" and "reply_user" keys. replyUser stays null when
 * the JSON has no such key, so callers must check it before reading from it.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A comment, with its writer and the user it replies to.
 */
public class RespComment extends BasicResp {
    @JSONField(name = "user")
    private RespUser user;
    @JSONField(name = "reply_user")
    private RespUser replyUser;

    public RespUser getUser() {
        return user;
    }

    public void setUser(RespUser user) {
        this.user = user;
    }

    public RespUser getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(RespUser replyUser) {
        this.replyUser = replyUser;
    }
}
