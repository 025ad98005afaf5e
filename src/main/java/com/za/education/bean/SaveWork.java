/*
 * Collects the values of a new work: the responsible user id, title, content, type, status,
 * planned finish date, attached files and a list of SaveWorkItem entries. It is passed between
 * components as a Parcelable, and each nested SaveWorkItem is written and read through its own
 * CREATOR. createTime, createUserId, files and finishTime have getters but no setters, so here
 * they only change when the object is rebuilt from a parcel.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A new online work being filled in, with its sub items; sent through ReqSaveWork.
 */
public class SaveWork implements Parcelable {
    /**
     * An int, so a user id that was never chosen reads as 0, not null.
     */
    private int chargeUserId;
    private String content;
    private String createTime;
    private int createUserId;
    private String files;
    private String finishTime;
    /**
     * Attachments exist twice, as the files string and as this list; the two are stored and
     * parcelled separately, and nothing here keeps them in step.
     */
    private List<String> fileList;
    private String planFinishDate;
    private String title;
    private String type;
    private int status;
    private List<SaveWorkItem> items;

    public SaveWork() {
    }

    /**
     * Reads the twelve fields in the same order writeToParcel writes them; inserting a field on
     * one side only would misread all that follow.
     */
    protected SaveWork(Parcel in) {
        chargeUserId = in.readInt();
        content = in.readString();
        createTime = in.readString();
        createUserId = in.readInt();
        files = in.readString();
        finishTime = in.readString();
        fileList = in.createStringArrayList();
        planFinishDate = in.readString();
        title = in.readString();
        type = in.readString();
        status = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given null, so items may be
        // null after unparceling.
        items = in.createTypedArrayList(SaveWorkItem.CREATOR);
    }

    public int getChargeUserId() {
        return chargeUserId;
    }

    public void setChargeUserId(int chargeUserId) {
        this.chargeUserId = chargeUserId;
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

    public int getCreateUserId() {
        return createUserId;
    }

    public String getFiles() {
        return files;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public List<String> getFileList() {
        return fileList;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    public String getPlanFinishDate() {
        return planFinishDate;
    }

    public void setPlanFinishDate(String planFinishDate) {
        this.planFinishDate = planFinishDate;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<SaveWorkItem> getItems() {
        return items;
    }

    public void setItems(List<SaveWorkItem> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(chargeUserId);
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeInt(createUserId);
        dest.writeString(files);
        dest.writeString(finishTime);
        dest.writeStringList(fileList);
        dest.writeString(planFinishDate);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeInt(status);
        // Each item is flattened with its own writeToParcel, which in turn writes its users.
        dest.writeTypedList(items);
    }

    public static final Creator<SaveWork> CREATOR = new Creator<SaveWork>() {
        @Override
        public SaveWork createFromParcel(Parcel in) {
            return new SaveWork(in);
        }

        @Override
        public SaveWork[] newArray(int size) {
            return new SaveWork[size];
        }
    };
}
