/*
 * Builds a tree node from RespOrgTree and, recursively, from all its children, and carries the
 * whole subtree through Android Parcels. Each node owns a list of child OrgTree nodes. The
 * response constructor and both parcel methods walk that list depth-first, so one call converts or
 * serialises an entire branch.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.CollectionUtil;
import com.za.education.bean.response.RespOrgTree;

import java.util.ArrayList;
import java.util.List;

public class OrgTree implements Parcelable {
    private String createTime;
    private int id;
    private String orgName;
    private int placeId;
    private int sort;
    private int status;
    private int supid;
    private String updateTime;
    /**
     * Stays null when the source node had no children; getRespOrgTrees hides this from callers.
     */
    private List<OrgTree> respOrgTrees;

    /**
     * Converts children by calling this constructor on each RespOrgTree in order. For example, a
     * root with two leaf children creates three OrgTree objects, and each leaf keeps a null child
     * list because the isEmpty check skips setRespOrgTrees.
     */
    public OrgTree(RespOrgTree respOrgTree) {
        setCreateTime(respOrgTree.getCreateTime());
        setId(respOrgTree.getId());
        setOrgName(respOrgTree.getOrgName());
        setPlaceId(respOrgTree.getPlaceId());
        setSort(respOrgTree.getSort());
        setStatus(respOrgTree.getStatus());
        setSupid(respOrgTree.getSupid());
        setUpdateTime(respOrgTree.getUpdateTime());
        if (!CollectionUtil.isEmpty(respOrgTree.getRespOrgTrees())) {
            List<OrgTree> orgTrees = new ArrayList<>();
            for (RespOrgTree tmp : respOrgTree.getRespOrgTrees()) {
                OrgTree orgTree = new OrgTree(tmp);
                orgTrees.add(orgTree);
            }
            setRespOrgTrees(orgTrees);
        }
    }

    public OrgTree() {
    }

    /**
     * Returns a new empty ArrayList whenever CollectionUtil.isEmpty reports the stored list empty,
     * so callers get no null. Items added to that returned list are not stored in the node; use
     * setRespOrgTrees to attach children.
     */
    public List<OrgTree> getRespOrgTrees() {
        return CollectionUtil.isEmpty(respOrgTrees) ? new ArrayList<>() : respOrgTrees;
    }

    public void setRespOrgTrees(List<OrgTree> respOrgTrees) {
        this.respOrgTrees = respOrgTrees;
    }

    protected OrgTree(Parcel in) {
        createTime = in.readString();
        id = in.readInt();
        orgName = in.readString();
        placeId = in.readInt();
        sort = in.readInt();
        status = in.readInt();
        supid = in.readInt();
        updateTime = in.readString();
        // Rebuilds child nodes with this class's CREATOR, recursing into each child's own Parcel
        // constructor. A null list written by writeTypedList comes back as null.
        respOrgTrees = in.createTypedArrayList(OrgTree.CREATOR);
    }

    public static final Creator<OrgTree> CREATOR = new Creator<OrgTree>() {
        @Override
        public OrgTree createFromParcel(Parcel in) {
            return new OrgTree(in);
        }

        @Override
        public OrgTree[] newArray(int size) {
            return new OrgTree[size];
        }
    };

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSupid() {
        return supid;
    }

    public void setSupid(int supid) {
        this.supid = supid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(createTime);
        parcel.writeInt(id);
        parcel.writeString(orgName);
        parcel.writeInt(placeId);
        parcel.writeInt(sort);
        parcel.writeInt(status);
        parcel.writeInt(supid);
        parcel.writeString(updateTime);
        // Writes the raw field and not getRespOrgTrees, so a node without children is still null
        // after the round trip and does not become an empty list.
        parcel.writeTypedList(respOrgTrees);
    }
}
