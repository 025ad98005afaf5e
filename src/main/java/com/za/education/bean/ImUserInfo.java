/*
 * Holds an account id and token, mapped from the JSON keys accid and token through fastjson
 * annotations.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * NetEase IM account of the user: the account id and its login token.
 */
public class ImUserInfo {
    @JSONField(name = "accid")
    private String accId;
    @JSONField(name = "token")
    private String token;

    public ImUserInfo() {
    }

    public ImUserInfo(ImUserInfo info) {
        // Copy constructor that copies both strings through the setters; the argument must not be
        // null.
        setAccId(info.getAccId());
        setToken(info.getToken());
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
