/*
 * Copies one menu branch from a RespAuthMenuTree: the same seven fields as AuthMenuItem, plus a
 * list of children converted to AuthMenuItem. AuthMenuItem has no child list of its own, so the
 * structure is at most two levels deep. It round-trips through a Parcel with the seven fields
 * first and the child list last.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.CollectionUtil;
import com.za.education.bean.response.RespAuthMenuItem;
import com.za.education.bean.response.RespAuthMenuTree;

import java.util.ArrayList;
import java.util.List;

public class AuthMenuTree implements Parcelable {

    private int enabled;
    private int id;
    private int isExternalLinks;
    private int parentId;
    private String resName;
    private String resPath;
    private String resSn;
    /**
     * Null when the response had no children; getSubRes returns it as is, so callers must handle
     * null, unlike AuthMenu.getTopMenu.
     */
    private List<AuthMenuItem> subRes;

    public AuthMenuTree(RespAuthMenuTree response){
        setEnabled(response.getEnabled());
        setId(response.getId());
        setIsExternalLinks(response.getIsExternalLinks());
        setParentId(response.getParentId());
        setResName(response.getResName());
        setResPath(response.getResPath());
        setResSn(response.getResSn());
        // Only a non-empty response list is converted, so an empty one also leaves subRes null
        // rather than an empty list.
        if(!CollectionUtil.isEmpty(response.getSubRes())){
            List<AuthMenuItem> items = new ArrayList<>();
            for(RespAuthMenuItem res : response.getSubRes()){
                items.add(new AuthMenuItem(res));
            }
            setSubRes(items);
        }
    }

    public AuthMenuTree() {
    }

    /**
     * Reads in the order writeToParcel writes. createTypedArrayList gives back null when a null
     * list was written, so a childless tree still has a null subRes after the round trip.
     */
    protected AuthMenuTree(Parcel in) {
        enabled = in.readInt();
        id = in.readInt();
        isExternalLinks = in.readInt();
        parentId = in.readInt();
        resName = in.readString();
        resPath = in.readString();
        resSn = in.readString();
        subRes = in.createTypedArrayList(AuthMenuItem.CREATOR);
    }

    /**
     * Used by AuthMenu when it rebuilds treeRes from a Parcel.
     */
    public static final Creator<AuthMenuTree> CREATOR = new Creator<AuthMenuTree>() {
        @Override
        public AuthMenuTree createFromParcel(Parcel in) {
            return new AuthMenuTree(in);
        }

        @Override
        public AuthMenuTree[] newArray(int size) {
            return new AuthMenuTree[size];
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
        dest.writeTypedList(subRes);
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

    public List<AuthMenuItem> getSubRes() {
        return subRes;
    }

    public void setSubRes(List<AuthMenuItem> subRes) {
        this.subRes = subRes;
    }
}
