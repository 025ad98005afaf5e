/*
 * Represents an emergency warning decoded by fastjson, with title, content, creator name, image
 * attachments as strings and file attachments as RespAttachment objects. The create and update
 * times are write-only Dates. Callers read them only through the two formatting getters at the
 * end, which return an empty string for a missing value.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.util.DateUtil;

import java.util.Date;
import java.util.List;

/**
 * An emergency warning (emergency/showWarning) with its pictures and files.
 */
public class RespEmergencyWarning extends BasicResp {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "content")
    private String content;
    @JSONField(name = "creator_name")
    private String creatorName;
    /**
     * Images are plain strings, while files below are RespAttachment objects. The two lists come
     * from separate JSON keys and can be empty or absent independently.
     */
    @JSONField(name = "attachment_images")
    private List<String> attachmentImages;
    /**
     * Both lists are stored by reference through their setters, so the caller and this bean share
     * them.
     */
    @JSONField(name = "attachment_files")
    private List<RespAttachment> attachmentFiles;
    @JSONField(name = "create_time")
    private Date createTime;
    @JSONField(name = "update_time")
    private Date updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public List<String> getAttachmentImages() {
        return attachmentImages;
    }

    public void setAttachmentImages(List<String> attachmentImages) {
        this.attachmentImages = attachmentImages;
    }

    public List<RespAttachment> getAttachmentFiles() {
        return attachmentFiles;
    }

    public void setAttachmentFiles(List<RespAttachment> attachmentFiles) {
        this.attachmentFiles = attachmentFiles;
    }

    /**
     * Neither timestamp has a raw getter. Each can only be set and then read back as formatted
     * text.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The name is used as it stands. A null createTime yields "". Otherwise its epoch milliseconds
     * are formatted with the date-time pattern.
     */
    public String getFormaCreateTime() {
        return createTime == null ? "" : DateUtil.format(createTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }

    /**
     * This method follows the same null rule for the update time, so a warning never shows "null"
     * text for either timestamp.
     */
    public String getFormtUpdateTime() {
        return updateTime == null ? "" : DateUtil.format(updateTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }
}
