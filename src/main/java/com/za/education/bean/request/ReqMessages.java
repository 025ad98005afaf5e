/*
 * Paged message query with an is_read filter, plus a read/unread type that stays on the object.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqMessages extends ReqBasicList implements Parcelable {


    public ReqMessages() {

    }

    /**
     * Excluded from the JSON; only is_read is sent.
     */
    @JSONField(serialize = false)
    int type;


    /**
     * type comes from read: true gives Status.read (0) and false gives Status.unRead (1). isRead
     * is stored as passed, independent of read.
     */
    public ReqMessages(Integer pageNum, Integer pageSize, int isRead, boolean read) {
        super(pageNum, pageSize);
        this.isRead = isRead;
        type = read ? Status.read : Status.unRead;
    }

    @JSONField(name = "is_read")
    private int isRead;

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public interface Status {
        int read = 0;
        int unRead = 1;
    }
}
