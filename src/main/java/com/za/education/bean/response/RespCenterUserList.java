/*
 * Holds one callable user as a plain bean. Its fields carry no @JSONField names, so fastjson
 * matches JSON keys to camelCase property names such as userId and accid. Renaming a field or
 * accessor therefore changes the key it binds to.
 */
package com.za.education.bean.response;

/**
 * A user of the command centre that can be called (part/im/users); keys as in CenterUser.
 */
public class RespCenterUserList extends BasicResp {
    /**
     * A primitive int, so it reads 0 when the key is absent; the four strings stay null instead.
     */
    private int userId;
    private String userName;
    private String accid;
    private String userJobNames;
    private String systemCompanyName;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getUserJobNames() {
        return userJobNames;
    }

    public void setUserJobNames(String userJobNames) {
        this.userJobNames = userJobNames;
    }

    public String getSystemCompanyName() {
        return systemCompanyName;
    }

    public void setSystemCompanyName(String systemCompanyName) {
        this.systemCompanyName = systemCompanyName;
    }
}
