/*
 * Parcelable snapshot of a supervise-operator record, filled either from a
 * RespLastSuperviseOperator response object or from a Parcel so it can pass between Android
 * components. The Parcel constructor and writeToParcel share one fixed field order, and CREATOR is
 * the static entry Android uses to rebuild instances. submitName simply returns the operator name.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespLastSuperviseOperator;

public class LastSuperviseOperator implements Parcelable {
    /**
     * Holds the formatted creation time taken from the response, not its raw value.
     */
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
    /**
     * Copied as received, unlike createTime, which arrives already formatted.
     */
    private String updateTime;
    private String execRemark;

    public String getExecRemark() {
        return execRemark;
    }

    public void setExecRemark(String execRemark) {
        this.execRemark = execRemark;
    }

    /**
     * Copies all thirteen fields through the setters. createTime comes from getFormatCreateTime,
     * while updateTime comes from getUpdateTime unchanged. A null argument throws
     * NullPointerException on the first getter call.
     */
    public LastSuperviseOperator(RespLastSuperviseOperator respLastSuperviseOperator) {
        this.setCreateTime(respLastSuperviseOperator.getFormatCreateTime());
        this.setDepartmentId(respLastSuperviseOperator.getDepartmentId());
        this.setHandle(respLastSuperviseOperator.getHandle());
        this.setId(respLastSuperviseOperator.getId());
        this.setOrgName(respLastSuperviseOperator.getOrgName());
        this.setSuperviseId(respLastSuperviseOperator.getSuperviseId());
        this.setSuperviseOperatorId(respLastSuperviseOperator.getSuperviseOperatorId());
        this.setSuperviseOperatorName(respLastSuperviseOperator.getSuperviseOperatorName());
        this.setSuperviseOperatorRemark(respLastSuperviseOperator.getSuperviseOperatorRemark());
        this.setSuperviseUserId(respLastSuperviseOperator.getSuperviseUserId());
        this.setSuperviseUserName(respLastSuperviseOperator.getSuperviseUserName());
        this.setUpdateTime(respLastSuperviseOperator.getUpdateTime());
        this.setExecRemark(respLastSuperviseOperator.getExecRemark());
    }

    /**
     * Leaves strings null and ints 0, for callers that fill the fields through setters.
     */
    public LastSuperviseOperator() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: createTime, departmentId,
     * handle, id, orgName, superviseId, superviseOperatorId, superviseOperatorName,
     * superviseOperatorRemark, superviseUserId, superviseUserName, updateTime, execRemark. Adding,
     * removing or reordering a field on one side only shifts every later read onto the wrong data,
     * without any error.
     */
    protected LastSuperviseOperator(Parcel in) {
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
        execRemark = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray
     * creates typed arrays of the requested size.
     */
    public static final Creator<LastSuperviseOperator> CREATOR = new Creator<LastSuperviseOperator>() {
        @Override
        public LastSuperviseOperator createFromParcel(Parcel in) {
            return new LastSuperviseOperator(in);
        }

        @Override
        public LastSuperviseOperator[] newArray(int size) {
            return new LastSuperviseOperator[size];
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

    @Override
    public int describeContents() {
        // 0 declares that the contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null, since Parcel writes null strings and readString returns them as
        // null.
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
        dest.writeString(execRemark);
    }

    /**
     * Returns the same value as getSuperviseOperatorName.
     */
    public String submitName() {
        return getSuperviseOperatorName();
    }
}
