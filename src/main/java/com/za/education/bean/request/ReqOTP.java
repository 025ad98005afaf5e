package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Asks for an SMS verification code sent to phone.
 */
public class ReqOTP extends BasicReq {
    @JSONField(name = "phone")
    private String phone;

    public ReqOTP(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
