package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Whether a place with the same names is already collected.
 */
public class RespCollectionDupoicate extends BasicResp {
    @JSONField(name = "is_duplicate")
    private boolean duplicate;

    public boolean isDuplicate() {
        return duplicate;
    }

    public void setDuplicate(boolean duplicate) {
        this.duplicate = duplicate;
    }
}
