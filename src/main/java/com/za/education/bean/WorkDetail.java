/*
 * Carries a work record for display and for passing between Android components. It is built either
 * from a RespWorkDetail response object or rebuilt from a Parcel. The converting constructor
 * copies the values across, taking pre-formatted dates from the response and wrapping each
 * RespWorkDetailItem in a WorkDetailItem. The Parcel support writes each nullable Integer behind a
 * one-byte presence marker and writes strings and lists directly, and the Parcel constructor must
 * read everything back in the same order with the same markers. Unlike the other two beans, it has
 * no JSON annotations and does not extend BasicResp.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.utils.CollectionUtils;
import com.za.education.bean.response.RespWorkDetail;
import com.za.education.bean.response.RespWorkDetailItem;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkDetail implements Parcelable {

    /**
     * The Integer fields use null to mean absent, and the Parcel code keeps that null instead of
     * turning it into 0.
     */
    private Integer chargeUserId;
    private String chargeUserName;
    private String content;
    private String createTime;
    private Integer createUserId;
    private String createUserName;
    /**
     * Holds the file list as raw JSON array text, which getFiles parses on each call, so the
     * setter takes a String while the getter returns a List. listFiles is a separate list copied
     * straight from the response.
     */
    private String files;
    private Integer finishNum;
    private Integer id;
    private String planFinishDate;
    private Integer status;
    private Integer systemId;
    private String systemName;
    private String title;
    private Integer totalNum;
    private String type;
    private String updateTime;
    /**
     * Stays null unless the response had items or setItems was called.
     */
    private List<WorkDetailItem> items;
    private List<String> listFiles;
    public List<String> getListFiles() {
        return listFiles;
    }

    public void setListFiles(List<String> listFiles) {
        this.listFiles = listFiles;
    }

    /**
     * The bean is dereferenced at once, so it must not be null. createTime and planFinishDate take
     * the response's getFormat variants rather than raw values, so they hold whatever text
     * RespWorkDetail produces, while updateTime is copied as is.
     */
    public WorkDetail(RespWorkDetail bean) {
        setChargeUserId(bean.getChargeUserId());
        setChargeUserName(bean.getChargeUserName());
        setContent(bean.getContent());
        setCreateTime(bean.getFormatCreateTime());
        setCreateUserId(bean.getCreateUserId());
        setCreateUserName(bean.getCreateUserName());
        setFiles(bean.getFiles());
        setFinishNum(bean.getFinishNum());
        setId(bean.getId());
        setPlanFinishDate(bean.getFormatPlanFinishDate());
        setStatus(bean.getStatus());
        setSystemId(bean.getSystemId());
        setSystemName(bean.getSystemName());
        setTitle(bean.getTitle());
        setTotalNum(bean.getTotalNum());
        setType(bean.getType());
        setListFiles(bean.getListFiles());
        setUpdateTime(bean.getUpdateTime());

        // Example: three response items become a new list of three WorkDetailItem objects in the
        // same order. When CollectionUtils reports the list empty, setItems is never called and
        // items stays null rather than becoming an empty list.
        if (!CollectionUtils.isEmpty(bean.getItems())) {
            List<WorkDetailItem> itemsList = new ArrayList<>();
            for (RespWorkDetailItem item : bean.getItems()) {
                itemsList.add(new WorkDetailItem(item));
            }
            setItems(itemsList);
        }
    }


    public List<WorkDetailItem> getItems() {
        return items;
    }

    public void setItems(List<WorkDetailItem> items) {
        this.items = items;
    }

    /**
     * Explicit because the other constructors remove the implicit default one.
     */
    public WorkDetail() {
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    /**
     * Parses the stored text through JsonUtils on every call. Changes to the returned list cannot
     * reach the String field, so new files must be stored with setFiles.
     */
    public List<String> getFiles() {
        return JsonUtils.parseArray(files, String.class);
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public Integer getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(Integer finishNum) {
        this.finishNum = finishNum;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPlanFinishDate() {
        return planFinishDate;
    }

    public void setPlanFinishDate(String planFinishDate) {
        this.planFinishDate = planFinishDate;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getSystemId() {
        return systemId;
    }

    public void setSystemId(Integer systemId) {
        this.systemId = systemId;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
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

    /**
     * No field holds a file descriptor, so the content flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each Integer is written as a marker byte and then the value only if present. Example: a null
     * chargeUserId writes a single 0 byte, while 42 writes 1 followed by the int 42, so the reader
     * can tell absent apart from zero.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.chargeUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.chargeUserId);
        }
        dest.writeString(this.chargeUserName);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        if (this.createUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.createUserId);
        }
        dest.writeString(this.createUserName);
        dest.writeString(this.files);
        if (this.finishNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.finishNum);
        }
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        dest.writeString(this.planFinishDate);
        if (this.status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.status);
        }
        if (this.systemId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.systemId);
        }
        dest.writeString(this.systemName);
        dest.writeString(this.title);
        if (this.totalNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.totalNum);
        }
        dest.writeString(this.type);
        dest.writeString(this.updateTime);
        // Both lists go last. writeTypedList delegates each item to WorkDetailItem.writeToParcel,
        // and both list writes record null in a way the matching create calls turn back into null.
        dest.writeTypedList(this.items);
        dest.writeStringList(this.listFiles);
    }

    /**
     * Each readByte here must line up with the writeByte at the same position in writeToParcel.
     * The int is read only when the marker is nonzero, so reading an int where a marker was
     * written, or the reverse, shifts every later field.
     */
    protected WorkDetail(Parcel in) {
        if (in.readByte() == 0) {
            this.chargeUserId = null;
        } else {
            this.chargeUserId = in.readInt();
        }
        this.chargeUserName = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        if (in.readByte() == 0) {
            this.createUserId = null;
        } else {
            this.createUserId = in.readInt();
        }
        this.createUserName = in.readString();
        this.files = in.readString();
        if (in.readByte() == 0) {
            this.finishNum = null;
        } else {
            this.finishNum = in.readInt();
        }
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.planFinishDate = in.readString();
        if (in.readByte() == 0) {
            this.status = null;
        } else {
            this.status = in.readInt();
        }
        if (in.readByte() == 0) {
            this.systemId = null;
        } else {
            this.systemId = in.readInt();
        }
        this.systemName = in.readString();
        this.title = in.readString();
        if (in.readByte() == 0) {
            this.totalNum = null;
        } else {
            this.totalNum = in.readInt();
        }
        this.type = in.readString();
        this.updateTime = in.readString();
        // Rebuilds the items through WorkDetailItem.CREATOR, so WorkDetailItem's own Parcel read
        // and write order must match for this list and for listFiles after it to come back intact.
        this.items = in.createTypedArrayList(WorkDetailItem.CREATOR);
        this.listFiles = in.createStringArrayList();
    }

    /**
     * Android finds this field by name to unparcel the class. newArray serves typed array reads.
     */
    public static final Creator<WorkDetail> CREATOR = new Creator<WorkDetail>() {
        @Override
        public WorkDetail createFromParcel(Parcel source) {
            return new WorkDetail(source);
        }

        @Override
        public WorkDetail[] newArray(int size) {
            return new WorkDetail[size];
        }
    };
}
