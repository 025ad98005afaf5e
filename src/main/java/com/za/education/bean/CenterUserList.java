/*
 * Holds a copy of one user taken from RespCenterUserList in the constructor. The object has no
 * setters, so its id, name, accid and job names do not change after construction.
 */
package com.za.education.bean;

import com.za.education.bean.response.RespCenterUserList;

/**
 * A command centre user that can be called.
 */
public class CenterUserList {
    private int userId;
    private String userName;
    private String accid;
    private String userJobNames;
    private boolean checked;

    /**
     * Reads each response getter once. The checked flag is not copied from the response.
     */
    public CenterUserList(RespCenterUserList user) {
        userId = user.getUserId();
        userName = user.getUserName();
        accid = user.getAccid();
        userJobNames = user.getUserJobNames();
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAccid() {
        return accid;
    }

    public String getUserJobNames() {
        return userJobNames;
    }

    public boolean isChecked() {
        return checked;
    }
}
