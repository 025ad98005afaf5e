/*
 * Holds a login result from the token, phone and place_id keys, with plain accessors only.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

public class RespLogin extends BasicResp {
    @JSONField(name = "token")
    private String token;
    @JSONField(name = "phone")
    private String phone;
    /**
     * The place id is kept as a String here, unlike the int place ids in other beans, so callers
     * must parse it before numeric use.
     */
    @JSONField(name = "place_id")
    private String placeId;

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

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }
}
