/*
 * Holds one center user's identity and organization fields and passes it between Android
 * components as a Parcelable. writeToParcel flattens the ten fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The remaining
 * methods are plain getters and setters with no checks.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 说明：信息处理中心用户
 */

public class CenterUser implements Parcelable {

    private String accid;
    private int center;
    private String icon;
    private int id;
    private String orgName;
    private String systemCompanyName;
    private int systemId;
    private int userId;
    private String userJobNames;
    private String userName;

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public int getCenter() {
        return center;
    }

    public void setCenter(int center) {
        this.center = center;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getSystemCompanyName() {
        return systemCompanyName;
    }

    public void setSystemCompanyName(String systemCompanyName) {
        this.systemCompanyName = systemCompanyName;
    }

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserJobNames() {
        return userJobNames;
    }

    public void setUserJobNames(String userJobNames) {
        this.userJobNames = userJobNames;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * This is the only declared constructor, so Java supplies no no-argument constructor. It must
     * read strings and ints in exactly writeToParcel's order; reordering one method without the
     * other hands values to the wrong fields.
     */
    protected CenterUser(Parcel in) {
        this.accid = in.readString();
        this.center = in.readInt();
        this.icon = in.readString();
        this.id = in.readInt();
        this.orgName = in.readString();
        this.systemCompanyName = in.readString();
        this.systemId = in.readInt();
        this.userId = in.readInt();
        this.userJobNames = in.readString();
        this.userName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the layout the Parcel constructor depends on: accid, center, icon,
        // id, orgName, systemCompanyName, systemId, userId, userJobNames, userName.
        dest.writeString(this.accid);
        dest.writeInt(this.center);
        dest.writeString(this.icon);
        dest.writeInt(this.id);
        dest.writeString(this.orgName);
        dest.writeString(this.systemCompanyName);
        dest.writeInt(this.systemId);
        dest.writeInt(this.userId);
        dest.writeString(this.userJobNames);
        dest.writeString(this.userName);
    }

    @Override
    public int describeContents() {
        // No field is a file descriptor, so there are no special contents to flag.
        return 0;
    }

    /**
     * Android reads this public static field by name to rebuild CenterUser objects. newArray
     * returns a size-length array of nulls.
     */
    public static final Creator<CenterUser> CREATOR = new Creator<CenterUser>() {
        @Override
        public CenterUser createFromParcel(Parcel source) {
            return new CenterUser(source);
        }

        @Override
        public CenterUser[] newArray(int size) {
            return new CenterUser[size];
        }
    };
}
