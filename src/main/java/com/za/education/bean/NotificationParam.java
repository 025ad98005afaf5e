/*
 * Carries the custom parameters of a push notification, read from snake_case JSON keys through
 * fastjson's JSONField names and passed between Android components as a Parcelable. Two ints and
 * four strings go through the parcel in one fixed order, which writeToParcel and the Parcel
 * constructor must share.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 推送自定义参数
 */
public class NotificationParam implements Parcelable {
    /**
     * 主页Fragment下标
     */
    @JSONField(name = "fragment_index")
    private int fragmentIndex;
    /**
     * 我的通知页面的标记
     */
    @JSONField(name = "tab_index")
    private int tabIndex;
    /**
     * 文档地址
     */
    @JSONField(name = "doc_url")
    private String docUrl;
    /**
     * 通知中原始地址
     */
    @JSONField(name = "link_url")
    private String linkUrl;
    /**
     * 灾害ID
     */
    @JSONField(name = "disaster_id")
    private String disasterId;
    /**
     * 消息ID
     */
    @JSONField(name = "message_id")
    private String messageId;

    /**
     * Leaves both ints at 0 and all four strings null until setters or JSON binding fill them.
     */
    public NotificationParam() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (fragmentIndex, tabIndex,
     * docUrl, linkUrl, disasterId, messageId). Adding or reordering a field in one method but not
     * the other shifts every later read.
     */
    protected NotificationParam(Parcel in) {
        fragmentIndex = in.readInt();
        tabIndex = in.readInt();
        docUrl = in.readString();
        linkUrl = in.readString();
        disasterId = in.readString();
        messageId = in.readString();
    }

    /**
     * Android calls this to rebuild single instances and arrays from a Parcel, going through the
     * protected Parcel constructor.
     */
    public static final Creator<NotificationParam> CREATOR = new Creator<NotificationParam>() {
        @Override
        public NotificationParam createFromParcel(Parcel in) {
            return new NotificationParam(in);
        }

        @Override
        public NotificationParam[] newArray(int size) {
            return new NotificationParam[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fragmentIndex);
        dest.writeInt(tabIndex);
        // writeString keeps null, so an absent URL or ID comes back as null and not as an empty
        // string.
        dest.writeString(docUrl);
        dest.writeString(linkUrl);
        dest.writeString(disasterId);
        dest.writeString(messageId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getFragmentIndex() {
        return fragmentIndex;
    }

    public void setFragmentIndex(int fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getDisasterId() {
        return disasterId;
    }

    public void setDisasterId(String disasterId) {
        this.disasterId = disasterId;
    }
}
