/*
 * Immutable login body holding the phone number and password, sent under the keys phone and
 * password.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqLogin extends BasicReq {
    @JSONField(name = "phone")
    private String phone;
    @JSONField(name = "password")
    private String password;

    public ReqLogin(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }
}
