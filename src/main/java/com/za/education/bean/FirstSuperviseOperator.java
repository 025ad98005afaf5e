/*
 * Holds one supervise-operator record: the operator and user it concerns, their organisation and
 * department, the handle value, a remark, and the created and updated times. It is built from the
 * response type RespFirstSuperviseOperator and then passed between components as a Parcelable. The
 * parcel constructor and writeToParcel must keep the same twelve-field order. Because
 * writeToParcel sits at the end of the class, a new field has to be added in both places even
 * though they are far apart.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespFirstSuperviseOperator;

public class FirstSuperviseOperator implements Parcelable {
    private String createTime;
    private int departmentId;
    private int handle;
    private int id;
    private String orgName;
    private int superviseId;
    private int superviseOperatorId;
    private String superviseOperatorName;
    private String superviseOperatorRemark;
    private int superviseUserId;
    private String superviseUserName;
    private String updateTime;

    /**
     * Copies every field from the response. The two times come from its formatted getters, so they
     * hold display strings rather than raw values. A null operator throws NullPointerException at
     * the first getter call.
     */
    public FirstSuperviseOperator(RespFirstSuperviseOperator operator) {
        setCreateTime(operator.getFormatCreateTime());
        setDepartmentId(operator.getDepartmentId());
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
    }

    /**
     * Leaves every int at 0 and every string null.
     */
    public FirstSuperviseOperator() {
    }

    /**
     * Reads strings and ints in the exact sequence writeToParcel writes them, with createTime
     * first and updateTime last. A mismatch assigns values to the wrong fields without any error
     * being reported.
     */
    protected FirstSuperviseOperator(Parcel in) {
        createTime = in.readString();
        departmentId = in.readInt();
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
    }

    /**
     * Android uses this to rebuild records from a parcel and to create typed arrays of them.
     */
    public static final Creator<FirstSuperviseOperator> CREATOR = new Creator<FirstSuperviseOperator>() {
        @Override
        public FirstSuperviseOperator createFromParcel(Parcel in) {
            return new FirstSuperviseOperator(in);
        }

        @Override
        public FirstSuperviseOperator[] newArray(int size) {
            return new FirstSuperviseOperator[size];
        }
    };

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

    /**
     * Writes the twelve fields in the order the parcel constructor reads them. Only these copied
     * values travel; the response object is not kept.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeInt(departmentId);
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
    }

    /**
     * 0 means no file descriptors are among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
