/*
 * Response that carries a confirmed flag and the check items fastjson reads from the "templates"
 * key.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BasicRespCheckItemList extends BasicResp {

    @JSONField(name = "confirmed")
    private boolean confirmed;
    /**
     * The wire key "templates" differs from the Java name respCheckItems, so renaming the field
     * does not change the JSON mapping.
     */
    @JSONField(name = "templates")
    private List<RespCheckItem> respCheckItems;


    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public List<RespCheckItem> getRespCheckItems() {
        return respCheckItems;
    }

    public void setRespCheckItems(List<RespCheckItem> respCheckItems) {
        this.respCheckItems = respCheckItems;
    }
}
