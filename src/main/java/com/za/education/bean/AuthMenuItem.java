/*
 * Copies one menu entry from a RespAuthMenuItem into a Parcelable bean with four int fields and
 * three strings. It can also be built empty or from just a name and path. It round-trips through a
 * Parcel by writing and reading the seven fields in one fixed order.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespAuthMenuItem;

public class AuthMenuItem implements Parcelable {

    private int enabled;
    private int id;
    private int isExternalLinks;
    private int parentId;
    private String resName;
    private String resPath;
    private String resSn;

    /**
     * Copies all seven fields one to one through the setters; response must be non-null.
     */
    public AuthMenuItem(RespAuthMenuItem response){
        setEnabled(response.getEnabled());
        setId(response.getId());
        setIsExternalLinks(response.getIsExternalLinks());
        setParentId(response.getParentId());
        setResName(response.getResName());
        setResPath(response.getResPath());
        setResSn(response.getResSn());
    }

    public AuthMenuItem() {
    }


    /**
     * Sets only name and path; the int fields stay 0 and resSn stays null, so by id such an item
     * looks the same as one whose response id was 0.
     */
    public AuthMenuItem(String resName, String resPath) {
        this.resName = resName;
        this.resPath = resPath;
    }

    /**
     * The order here, four ints then three strings, must match writeToParcel exactly, because a
     * Parcel stores no field names; a mismatch silently shifts values into the wrong fields.
     */
    protected AuthMenuItem(Parcel in) {
        enabled = in.readInt();
        id = in.readInt();
        isExternalLinks = in.readInt();
        parentId = in.readInt();
        resName = in.readString();
        resPath = in.readString();
        resSn = in.readString();
    }

    /**
     * Used by Parcel.createTypedArrayList in AuthMenu and AuthMenuTree to rebuild lists of items.
     */
    public static final Creator<AuthMenuItem> CREATOR = new Creator<AuthMenuItem>() {
        @Override
        public AuthMenuItem createFromParcel(Parcel in) {
            return new AuthMenuItem(in);
        }

        @Override
        public AuthMenuItem[] newArray(int size) {
            return new AuthMenuItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enabled);
        dest.writeInt(id);
        dest.writeInt(isExternalLinks);
        dest.writeInt(parentId);
        dest.writeString(resName);
        dest.writeString(resPath);
        dest.writeString(resSn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsExternalLinks() {
        return isExternalLinks;
    }

    public void setIsExternalLinks(int isExternalLinks) {
        this.isExternalLinks = isExternalLinks;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getResPath() {
        return resPath;
    }

    public void setResPath(String resPath) {
        this.resPath = resPath;
    }

    public String getResSn() {
        return resSn;
    }

    public void setResSn(String resSn) {
        this.resSn = resSn;
    }
}
