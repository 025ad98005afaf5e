/*
 * Response that wraps a list of RespCenterUserList entries, which fastjson fills from the
 * "center_user" key.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RespCenterAccount extends BasicResp {


    @JSONField(name = "center_user")
    private List<RespCenterUserList> centerUser;

    public List<RespCenterUserList> getCenterUser() {
        return centerUser;
    }

    public void setCenterUser(List<RespCenterUserList> centerUser) {
        this.centerUser = centerUser;
    }
}
