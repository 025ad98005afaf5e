/*
 * Immutable registration body of six strings fixed at construction: name, nickname, phone, SMS
 * code, password and user type.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqRegister extends BasicReq {
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "nickname")
    private String nickname;
    @JSONField(name = "phone")
    private String phone;
    @JSONField(name = "code")
    private String code;
    @JSONField(name = "password")
    private String password;
    @JSONField(name = "user_type")
    private String userType;

    /**
     * All six parameters are Strings, so the order name, nickname, phone, code, password, userType
     * must be kept by callers; swapping code and password, for example, compiles and sends each
     * under the other's key.
     */
    public ReqRegister(String name, String nickname, String phone, String code, String password, String userType) {
        this.name = name;
        this.nickname = nickname;
        this.phone = phone;
        this.code = code;
        this.password = password;
        this.userType = userType;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }

    public String getUserType() {
        return userType;
    }
}
