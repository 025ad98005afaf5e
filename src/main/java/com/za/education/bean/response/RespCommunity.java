package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The communities answer (api/collection/communities/); its data is a list of these items.
 */
public class RespCommunity extends BasicResp {
    @JSONField(name = "id")
    private int communityId;
    @JSONField(name = "name")
    private String name;

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
