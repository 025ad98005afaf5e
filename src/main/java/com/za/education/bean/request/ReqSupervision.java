/*
 * Paged list query for supervision tasks, which adds a system id, supervise_status, exec_status,
 * keywords and a community id to ReqBasicList. The type field, set from the wait flag, records
 * which list the query was built for. It is marked serialize=false, so it stays on the device and
 * never goes into the request body.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqSupervision extends ReqBasicList implements Parcelable {

    /**
     * 1:等待执行任务 2:过往执行任务
     */
    @JSONField(serialize = false)
    int type;

    /**
     * 专项系统ID
     */
    @JSONField(name = "system_id")
    Integer systemId;
    /**
     * 督查状态
     */
    @JSONField(name = "supervise_status")
    String status;
    /**
     * 执行状态
     */
    @JSONField(name = "exec_status")
    String execStatus;
    /**
     * 关键字
     */
    @JSONField(name = "keywords")
    String keywords;

    @JSONField(name = "community_id")
    Integer communityId;

    /**
     * Time-bounded variant: page, page size, the time range and keywords go to ReqBasicList. type
     * keeps its default of 0, which matches neither Category value.
     */
    public ReqSupervision(int page, int pageSize, Long startTime, Long endTime, Integer systemId,
                          String status,
                          String keywords) {
        super(page, pageSize, startTime, endTime, keywords);
        this.systemId = systemId;
        this.status = status;
    }

    /**
     * wait = true gives type WAIT_SUPERVISE (1) and false gives PAST_SUPERVISE (2); no keywords
     * are passed.
     */
    public ReqSupervision(int page, int pageSize, Integer systemId, String status, String execStatus, boolean wait) {
        super(page, pageSize);
        this.systemId = systemId;
        this.status = status;
        this.execStatus = execStatus;
        this.type = wait ? Category.WAIT_SUPERVISE : Category.PAST_SUPERVISE;
    }

    /**
     * Filters by community rather than by system, so systemId stays null. keywords goes both to
     * ReqBasicList and to this class's keywords field.
     */
    public ReqSupervision(int page, int pageSize, Integer communityId, String status, String execStatus, String keywords, boolean wait) {
        super(page, pageSize, keywords);
        this.communityId = communityId;
        this.status = status;
        this.execStatus = execStatus;
        this.keywords = keywords;
        this.type = wait ? Category.WAIT_SUPERVISE : Category.PAST_SUPERVISE;
    }

    public int getType() {
        return type;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getExecStatus() {
        return execStatus;
    }

    public void setExecStatus(String execStatus) {
        this.execStatus = execStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getSystemId() {
        return systemId;
    }

    public void setSystemId(Integer systemId) {
        this.systemId = systemId;
    }

    public Integer getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Integer communityId) {
        this.communityId = communityId;
    }

    /**
     * The values that type can take; the constructors with a wait flag pick one of them.
     */
    public interface Category {
        /**
         * 待执行
         */
        int WAIT_SUPERVISE = 1;
        /**
         * 过往执行
         */
        int PAST_SUPERVISE = 2;
    }

}
