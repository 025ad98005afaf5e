/*
 * Paged emergency-list query that adds an is_self filter to the ReqBasicList paging fields.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqEmergency extends ReqBasicList implements Parcelable {

    public ReqEmergency() {

    }

    /**
     * Boxed, so a null value leaves the filter out of the body.
     */
    @JSONField(name = "is_self")
    private Integer isSelf;

    public ReqEmergency(Integer pageNum, Integer pageSize, Integer isSelf) {
        super(pageNum, pageSize);
        this.isSelf = isSelf;
    }


    public Integer getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(Integer isSelf) {
        this.isSelf = isSelf;
    }

    /**
     * Values for is_self: 1 for SEND_SELF and 0 for SEND_NO_SELF.
     */
    public interface STATUS {
        int SEND_SELF = 1;
        int SEND_NO_SELF = 0;
    }
}
