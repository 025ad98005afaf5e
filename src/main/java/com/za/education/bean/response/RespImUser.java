package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.ImUserInfo;

/**
 * Answer of part/im/register: whether IM is open for the user, and the IM account.
 */
public class RespImUser extends BasicResp {
    @JSONField(name = "is_open")
    private int isOpen;
    @JSONField(name = "im_user")
    private ImUserInfo imUser;

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public ImUserInfo getImUser() {
        return imUser;
    }

    public void setImUser(ImUserInfo imUser) {
        this.imUser = imUser;
    }
}
