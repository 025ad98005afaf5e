package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Password reset (phone, new password and SMS code) or change (old and new password).
 * Fields left null are not sent.
 */
public class ReqPassword extends BasicReq {
    @JSONField(name = "phone")
    private String phone;
    @JSONField(name = "old_password")
    private String oldPassword;
    @JSONField(name = "new_password")
    private String newPassword;
    @JSONField(name = "code")
    private String code;

    public ReqPassword(String phone, String newPassword, String code) {
        this.phone = phone;
        this.newPassword = newPassword;
        this.code = code;
    }

    public ReqPassword(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public String getPhone() {
        return phone;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getCode() {
        return code;
    }
}
