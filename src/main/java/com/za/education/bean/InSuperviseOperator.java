/*
 * Holds one stakeholder record of a supervision check as a flat set of strings, ints and a string
 * list. It is filled either by copying from a RespInSuperviseOperator response object or by
 * reading back from an Android Parcel. The Parcel constructor and writeToParcel move the same
 * fourteen fields in exactly the same order, so the object can travel between Android components,
 * for example as an Intent extra, and CREATOR rebuilds it field for field. Getters and setters
 * only store and return values, and no field is checked or given a default beyond Java's zero and
 * null.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespInSuperviseOperator;

import java.util.List;

public class InSuperviseOperator implements Parcelable {

    /**
     * The Android framework calls this to rebuild instances: createFromParcel hands the Parcel to
     * the protected constructor, and newArray only allocates an array of nulls of the requested
     * size.
     */
    public static final Creator<InSuperviseOperator> CREATOR = new Creator<InSuperviseOperator>() {
        @Override
        public InSuperviseOperator createFromParcel(Parcel in) {
            return new InSuperviseOperator(in);
        }

        @Override
        public InSuperviseOperator[] newArray(int size) {
            return new InSuperviseOperator[size];
        }
    };

    private String createTime;// 创建时间
    private int departmentId;// 受检单位
    private String execRemark;// 处理意见
    private int handle;// 是否已处理
    private int id;// 监督稽查干系人主键ID
    private String orgName;// 所属分公司名称
    private int superviseId;// 主检查项ID
    private int superviseOperatorId;// 干系人ID
    private String superviseOperatorName;// 干系人姓名
    private String superviseOperatorRemark;// 干系人备注
    private int superviseUserId;// 被干系人ID
    private String superviseUserName;// 被干系人姓名
    private String updateTime;// 更新时间
    /**
     * Strings copied from the response's getFormatAnnex, with no default, so the list stays null
     * after the no-argument constructor.
     */
    private List<String> annex;

    /**
     * Leaves every int at 0 and every String and the list at null, so callers must set each field
     * they rely on.
     */
    public InSuperviseOperator() {
    }

    /**
     * Copies each field from the response. The two timestamps and the annex list come from the
     * response's getFormat... accessors rather than plain getters, so this object holds whatever
     * those methods produce. A null respItem throws NullPointerException on the first call.
     */
    public InSuperviseOperator(RespInSuperviseOperator respItem) {
        setCreateTime(respItem.getFormatCreateTime());
        setDepartmentId(respItem.getDepartmentId());
        setExecRemark(respItem.getExecRemark());
        setHandle(respItem.getHandle());
        setId(respItem.getId());
        setOrgName(respItem.getOrgName());
        setSuperviseId(respItem.getSuperviseId());
        setSuperviseOperatorId(respItem.getSuperviseOperatorId());
        setSuperviseOperatorName(respItem.getSuperviseOperatorName());
        setSuperviseOperatorRemark(respItem.getSuperviseOperatorRemark());
        setSuperviseUserId(respItem.getSuperviseUserId());
        setSuperviseUserName(respItem.getSuperviseUserName());
        setUpdateTime(respItem.getFormatUpdateTime());
        setAnnex(respItem.getFormatAnnex());
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: strings with readString, ints
     * with readInt and the list with createStringArrayList. Adding, removing or reordering a field
     * here without the same change in writeToParcel shifts every later read and leaves the rebuilt
     * object with wrong values.
     */
    protected InSuperviseOperator(Parcel in) {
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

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
        // Paired with createStringArrayList in the Parcel constructor, so a null annex comes back
        // as null, not as an empty list.
        dest.writeStringList(annex);
    }

}
