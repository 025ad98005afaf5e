/*
 * Holds one online work record as a Parcelable copy of RespOnlineWork, so it can be passed between
 * Android components. Values enter through the response constructor or the setters and leave
 * through the getters or writeToParcel, and the Parcel constructor reads them back in the same
 * order. The Integer fields may be null, so each is parcelled behind a one-byte presence flag.
 * Strings and the string list rely on Parcel's own null handling.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespOnlineWork;

import java.util.List;

public class OnlineWork implements Parcelable {
    private Integer chargeUserId;
    private String chargeUserName;
    private String createTime;
    private Integer createUserId;
    private Integer execUserId;
    private String execUserName;
    private String falseRemark;
    private String finishTime;
    private Integer id;
    private String item;
    private Integer onlineId;
    private String result;
    private String resultFiles;
    private Integer status;
    private String title;
    private String type;
    private String updateTime;

    /**
     * Stores the list object passed to setListResultFiles or taken from the response, without
     * copying it, so changes made through either reference are seen by both.
     */
    private List<String> listResultFiles;

    /**
     * Copies all seventeen scalar fields and the file list from the response, one by one. A null
     * response throws NullPointerException at the first getter call. Any field added here must
     * also be added to both parcel methods, or it is lost when the object is parcelled.
     */
    public OnlineWork(RespOnlineWork respOnlineWork) {
        setChargeUserId(respOnlineWork.getChargeUserId());
        setChargeUserName(respOnlineWork.getChargeUserName());
        setCreateTime(respOnlineWork.getCreateTime());
        setCreateUserId(respOnlineWork.getCreateUserId());
        setExecUserId(respOnlineWork.getExecUserId());
        setExecUserName(respOnlineWork.getExecUserName());
        setFalseRemark(respOnlineWork.getFalseRemark());
        setFinishTime(respOnlineWork.getFinishTime());
        setId(respOnlineWork.getId());
        setItem(respOnlineWork.getItem());
        setOnlineId(respOnlineWork.getOnlineId());
        setResult(respOnlineWork.getResult());
        setResultFiles(respOnlineWork.getResultFiles());
        setStatus(respOnlineWork.getStatus());
        setTitle(respOnlineWork.getTitle());
        setType(respOnlineWork.getType());
        setUpdateTime(respOnlineWork.getUpdateTime());
        setListResultFiles(respOnlineWork.getListResultFiles());
    }

    /**
     * Leaves every field null for the setters to fill.
     */
    public OnlineWork() {
    }

    /**
     * Mirrors writeToParcel. Each nullable Integer is preceded by a flag byte: 0 means null with
     * no int following, and any other value means an int follows. For example, a chargeUserId of
     * 42 arrives as byte 1 then int 42 and is read back as 42. A null one arrives as a single 0
     * byte, and the next read goes straight to chargeUserName.
     */
    protected OnlineWork(Parcel in) {
        if (in.readByte() == 0) {
            chargeUserId = null;
        } else {
            chargeUserId = in.readInt();
        }
        chargeUserName = in.readString();
        createTime = in.readString();
        if (in.readByte() == 0) {
            createUserId = null;
        } else {
            createUserId = in.readInt();
        }
        if (in.readByte() == 0) {
            execUserId = null;
        } else {
            execUserId = in.readInt();
        }
        execUserName = in.readString();
        falseRemark = in.readString();
        finishTime = in.readString();
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        item = in.readString();
        if (in.readByte() == 0) {
            onlineId = null;
        } else {
            onlineId = in.readInt();
        }
        result = in.readString();
        resultFiles = in.readString();
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        title = in.readString();
        type = in.readString();
        updateTime = in.readString();
        // Read last, matching writeStringList at the end of writeToParcel. A null list is written
        // with a negative length and comes back as null, not as an empty list.
        listResultFiles = in.createStringArrayList();
    }

    /**
     * Lets Android rebuild OnlineWork objects and arrays from a Parcel, relying on the protected
     * constructor for the field order.
     */
    public static final Creator<OnlineWork> CREATOR = new Creator<OnlineWork>() {
        @Override
        public OnlineWork createFromParcel(Parcel in) {
            return new OnlineWork(in);
        }

        @Override
        public OnlineWork[] newArray(int size) {
            return new OnlineWork[size];
        }
    };

    public Integer getChargeUserId() {
        return chargeUserId;
    }

    public void setChargeUserId(Integer chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public Integer getExecUserId() {
        return execUserId;
    }

    public void setExecUserId(Integer execUserId) {
        this.execUserId = execUserId;
    }

    public String getExecUserName() {
        return execUserName;
    }

    public void setExecUserName(String execUserName) {
        this.execUserName = execUserName;
    }

    public String getFalseRemark() {
        return falseRemark;
    }

    public void setFalseRemark(String falseRemark) {
        this.falseRemark = falseRemark;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public Integer getOnlineId() {
        return onlineId;
    }

    public void setOnlineId(Integer onlineId) {
        this.onlineId = onlineId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultFiles() {
        return resultFiles;
    }

    public void setResultFiles(String resultFiles) {
        this.resultFiles = resultFiles;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<String> getListResultFiles() {
        return listResultFiles;
    }

    public void setListResultFiles(List<String> listResultFiles) {
        this.listResultFiles = listResultFiles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the format the Parcel constructor expects: chargeUserId, chargeUserName,
     * createTime, createUserId, execUserId, execUserName, falseRemark, finishTime, id, item,
     * onlineId, result, resultFiles, status, title, type, updateTime, listResultFiles.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte goes before each Integer because writing the int directly would unbox null
        // and throw NullPointerException. Without it, the reader also could not tell an absent
        // value from a stored one.
        if (chargeUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(chargeUserId);
        }
        dest.writeString(chargeUserName);
        dest.writeString(createTime);
        if (createUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(createUserId);
        }
        if (execUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(execUserId);
        }
        dest.writeString(execUserName);
        dest.writeString(falseRemark);
        dest.writeString(finishTime);
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(item);
        if (onlineId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(onlineId);
        }
        dest.writeString(result);
        dest.writeString(resultFiles);
        // Same presence-flag pattern for status, the last nullable Integer, so a missing status
        // comes back as null and not as 0.
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(updateTime);
        // The list goes last, so the reader's createStringArrayList consumes the tail of this
        // object's data.
        dest.writeStringList(listResultFiles);
    }

}
