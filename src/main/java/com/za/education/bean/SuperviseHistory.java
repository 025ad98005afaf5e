/*
 * One entry in a supervision's history, filled by fastjson from the JSON keys named on each field.
 * The creation time is turned into display text only when asked for.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.util.DateUtil;

import java.util.Date;

/**
 * One step in the history of a supervision.
 */
public class SuperviseHistory {
    @JSONField(name = "user")
    private User user;
    @JSONField(name = "action")
    private String action;
    @JSONField(name = "remark")
    private String remark;
    @JSONField(name = "create_time")
    private Date createTime;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Formats the stored Date through DateUtil with its date-time pattern; a record without
     * create_time yields an empty string instead of failing.
     */
    public String getFormatCreateTime() {
        return createTime == null ? "" : DateUtil.format(createTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }
}
