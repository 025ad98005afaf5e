/*
 * Holds one emergency warning message with a title, text content, a list of image strings and a
 * list of file attachments. An instance is built from a RespEmergencyWarning, which converts each
 * RespAttachment into an Attachment, or rebuilt from a Parcel. The image list is parceled with
 * writeStringList and createStringArrayList. The file list is parceled with writeTypedList and
 * createTypedArrayList, using Attachment.CREATOR, so Attachment must itself be Parcelable.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.utils.CollectionUtil;
import com.za.education.bean.response.RespAttachment;
import com.za.education.bean.response.RespEmergencyWarning;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 应急警讯
 */
public class EmergencyWarning implements Parcelable {

    private int id;
    private String creatorName;
    private String title;
    private String content;
    /**
     * Holds whatever list object the setter receives; this code makes no copy of the list taken
     * from the response.
     */
    private List<String> attachmentImages;
    /**
     * Stays null when the response has no files, because the constructor sets it only when the
     * response list is non-empty.
     */
    private List<Attachment> attachmentFiles;
    private String createTime;
    private String updateTime;

    public EmergencyWarning() {
    }

    /**
     * Dereferences resp, so it must be non-null. For example, a response with two RespAttachment
     * entries yields a list of two Attachment objects in the same order. When
     * CollectionUtil.isEmpty reports no files, attachmentFiles remains null rather than becoming
     * an empty list, so callers must check for null.
     */
    public EmergencyWarning(RespEmergencyWarning resp) {
        setId(resp.getId());
        setCreatorName(resp.getCreatorName());
        setTitle(resp.getTitle());
        setContent(resp.getContent());
        setAttachmentImages(resp.getAttachmentImages());
        if (!CollectionUtil.isEmpty(resp.getAttachmentFiles())) {
            List<Attachment> attachmentList = new ArrayList<>();
            for (RespAttachment respAttachment : resp.getAttachmentFiles()) {
                attachmentList.add(new Attachment(respAttachment));
            }
            setAttachmentFiles(attachmentList);
        }
        // The time values come from the response's formatting methods and are stored as display
        // strings.
        setCreateTime(resp.getFormaCreateTime());
        setUpdateTime(resp.getFormtUpdateTime());
    }

    /**
     * Reads the fields in the order writeToParcel writes them. For both lists, a null written as a
     * list comes back as null rather than as an empty list, because the typed and string list
     * helpers record a negative length for null.
     */
    protected EmergencyWarning(Parcel in) {
        id = in.readInt();
        creatorName = in.readString();
        title = in.readString();
        content = in.readString();
        attachmentImages = in.createStringArrayList();
        attachmentFiles = in.createTypedArrayList(Attachment.CREATOR);
        createTime = in.readString();
        updateTime = in.readString();
    }

    public static final Creator<EmergencyWarning> CREATOR = new Creator<EmergencyWarning>() {
        @Override
        public EmergencyWarning createFromParcel(Parcel in) {
            return new EmergencyWarning(in);
        }

        @Override
        public EmergencyWarning[] newArray(int size) {
            return new EmergencyWarning[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getAttachmentImages() {
        return attachmentImages;
    }

    public void setAttachmentImages(List<String> attachmentImages) {
        this.attachmentImages = attachmentImages;
    }

    public List<Attachment> getAttachmentFiles() {
        return attachmentFiles;
    }

    public void setAttachmentFiles(List<Attachment> attachmentFiles) {
        this.attachmentFiles = attachmentFiles;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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
        parcel.writeInt(id);
        parcel.writeString(creatorName);
        parcel.writeString(title);
        parcel.writeString(content);
        parcel.writeStringList(attachmentImages);
        parcel.writeTypedList(attachmentFiles);
        parcel.writeString(createTime);
        parcel.writeString(updateTime);
    }
}
