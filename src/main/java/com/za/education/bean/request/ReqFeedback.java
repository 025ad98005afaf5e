/*
 * Immutable feedback body holding the message text and a contact phone, both sent as strings under
 * the keys content and phone.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqFeedback extends BasicReq {
    @JSONField(name = "content")
    private String content;
    @JSONField(name = "phone")
    private String phone;

    public ReqFeedback(String content, String phone) {
        this.content = content;
        this.phone = phone;
    }

    public String getContent() {
        return content;
    }

    public String getPhone() {
        return phone;
    }
}
