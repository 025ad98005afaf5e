/*
 * Carries a token and a phone string decoded by fastjson from the keys of the same names, with
 * plain accessors and no checks.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

public class RespRegister extends BasicResp {
    @JSONField(name = "token")
    private String token;
    @JSONField(name = "phone")
    private String phone;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
