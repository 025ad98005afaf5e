/*
 * Built from RespImUser. isOpen is copied as is, and the nested user info becomes an ImUserInfo
 * only when present; otherwise it stays null.
 */
package com.za.education.bean;

import com.za.education.bean.response.RespImUser;

public class ImUser {
    private ImUserInfo imUserInfo;
    private int isOpen;

    public ImUser(RespImUser user) {
        setIsOpen(user.getIsOpen());
        if (user.getImUser() != null) {
            setImUserInfo(new ImUserInfo(user.getImUser()));
        }
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public ImUserInfo getImUserInfo() {
        return imUserInfo;
    }

    public void setImUserInfo(ImUserInfo imUserInfo) {
        this.imUserInfo = imUserInfo;
    }
}
