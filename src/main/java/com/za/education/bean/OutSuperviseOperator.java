/*
 * Holds one handling record of an overdue supervision order, built from RespOutSuperviseOperator
 * and passed between Android components as a Parcelable. The response constructor takes
 * createTime, updateTime and annex from the response's getFormat accessors and copies the other
 * fields through plain getters. writeToParcel and the Parcel constructor share one fixed order of
 * fourteen fields. All the ints are primitive, so none needs the presence flag that nullable
 * Integers need.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespOutSuperviseOperator;

import java.util.List;

/**
 * 超时督办单处理实体
 */
public class OutSuperviseOperator implements Parcelable {

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 部门id
     */
    private int departmentId;

    /**
     * 执行备注
     */
    private String execRemark;

    /**
     * 是否完成
     */
    private int handle;

    private int id;

    private String orgName;

    /**
     * 督办单Id
     */
    private int superviseId;

    /**
     * 督办单处理单位id
     */
    private int superviseOperatorId;

    /**
     * 督办单处理单位名
     */
    private String superviseOperatorName;

    /**
     * 督办评论
     */
    private String superviseOperatorRemark;

    private int superviseUserId;

    private String superviseUserName;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * Filled from getFormatAnnex in the response constructor and parcelled last as a string list.
     * A null list is still null after the round trip; it does not become empty.
     */
    private List<String> annex;


    /**
     * Leaves the ints at 0 and the strings and annex null until the setters fill them.
     */
    public OutSuperviseOperator() {

    }

    /**
     * A null operator throws NullPointerException at the first getter. Any field added to the
     * class must be copied here and must be written and read at the same position in both parcel
     * methods, or it is dropped whenever the object is parcelled.
     */
    public OutSuperviseOperator(RespOutSuperviseOperator operator) {
        setCreateTime(operator.getFormatCreateTime());
        setDepartmentId(operator.getDepartmentId());
        setExecRemark(operator.getExecRemark());
        setHandle(operator.getHandle());
        setId(operator.getId());
        setOrgName(operator.getOrgName());
        setSuperviseId(operator.getSuperviseId());
        setSuperviseOperatorId(operator.getSuperviseOperatorId());
        setSuperviseOperatorName(operator.getSuperviseOperatorName());
        setSuperviseOperatorRemark(operator.getSuperviseOperatorRemark());
        setSuperviseUserId(operator.getSuperviseUserId());
        setSuperviseUserName(operator.getSuperviseUserName());
        setUpdateTime(operator.getFormatUpdateTime());
        setAnnex(operator.getFormatAnnex());
    }

    /**
     * Reads the fourteen fields in writeToParcel's order. Reading an int where a string was
     * written shifts every later value, so both methods must change together.
     */
    protected OutSuperviseOperator(Parcel in) {
        createTime = in.readString();
        departmentId = in.readInt();
        execRemark = in.readString();
        handle = in.readInt();
        id = in.readInt();
        orgName = in.readString();
        superviseId = in.readInt();
        superviseOperatorId = in.readInt();
        superviseOperatorName = in.readString();
        superviseOperatorRemark = in.readString();
        superviseUserId = in.readInt();
        superviseUserName = in.readString();
        updateTime = in.readString();
        annex = in.createStringArrayList();
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<OutSuperviseOperator> CREATOR = new Creator<OutSuperviseOperator>() {
        @Override
        public OutSuperviseOperator createFromParcel(Parcel in) {
            return new OutSuperviseOperator(in);
        }

        @Override
        public OutSuperviseOperator[] newArray(int size) {
            return new OutSuperviseOperator[size];
        }
    };

    /**
     * Returns the stored list itself, so a caller's changes to it also change this object. The
     * result may be null.
     */
    public List<String> getAnnex() {
        return annex;
    }

    public void setAnnex(List<String> annex) {
        this.annex = annex;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getExecRemark() {
        return execRemark;
    }

    public void setExecRemark(String execRemark) {
        this.execRemark = execRemark;
    }

    public int getHandle() {
        return handle;
    }

    public void setHandle(int handle) {
        this.handle = handle;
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

    public int getSuperviseId() {
        return superviseId;
    }

    public void setSuperviseId(int superviseId) {
        this.superviseId = superviseId;
    }

    public int getSuperviseOperatorId() {
        return superviseOperatorId;
    }

    public void setSuperviseOperatorId(int superviseOperatorId) {
        this.superviseOperatorId = superviseOperatorId;
    }

    public String getSuperviseOperatorName() {
        return superviseOperatorName;
    }

    public void setSuperviseOperatorName(String superviseOperatorName) {
        this.superviseOperatorName = superviseOperatorName;
    }

    public String getSuperviseOperatorRemark() {
        return superviseOperatorRemark;
    }

    public void setSuperviseOperatorRemark(String superviseOperatorRemark) {
        this.superviseOperatorRemark = superviseOperatorRemark;
    }

    public int getSuperviseUserId() {
        return superviseUserId;
    }

    public void setSuperviseUserId(int superviseUserId) {
        this.superviseUserId = superviseUserId;
    }

    public String getSuperviseUserName() {
        return superviseUserName;
    }

    public void setSuperviseUserName(String superviseUserName) {
        this.superviseUserName = superviseUserName;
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

    /**
     * The order here is the format read by the Parcel constructor: createTime, departmentId,
     * execRemark, handle, id, orgName, superviseId, superviseOperatorId, superviseOperatorName,
     * superviseOperatorRemark, superviseUserId, superviseUserName, updateTime, annex.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeInt(departmentId);
        dest.writeString(execRemark);
        dest.writeInt(handle);
        dest.writeInt(id);
        dest.writeString(orgName);
        dest.writeInt(superviseId);
        dest.writeInt(superviseOperatorId);
        dest.writeString(superviseOperatorName);
        dest.writeString(superviseOperatorRemark);
        dest.writeInt(superviseUserId);
        dest.writeString(superviseUserName);
        dest.writeString(updateTime);
        // writeStringList records the list size first, with a negative size for null, so
        // createStringArrayList can rebuild the list at the end of the parcel.
        dest.writeStringList(annex);
    }
}
