/*
 * Immutable filter for places a task can cover, set in full by one seven-argument constructor. The
 * boxed fields can be null to drop a filter, while userId is a primitive and is always sent.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Places that a task can cover, filtered by type, community and search text, leaving out
 * ignoredIds.
 */
public class ReqTaskPlaceList extends BasicReq {
    @JSONField(name = "type")
    private Integer type;
    @JSONField(name = "community_id")
    private Integer communityId;
    @JSONField(name = "task_action")
    private String taskAction;
    /**
     * The Java name is ignoredIds, but the key is ignore_ids.
     */
    @JSONField(name = "ignore_ids")
    private List<Integer> ignoredIds;
    @JSONField(name = "task_id")
    private Integer taskId;
    /**
     * Primitive, unlike the other ids, so 0 is sent when no user is meant.
     */
    @JSONField(name = "user_id")
    private int userId;
    @JSONField(name = "query")
    private String query;

    /**
     * Takes type, communityId, taskAction, ignoredIds, taskId, userId, query in that order; type,
     * communityId and taskId are all Integer, and taskAction and query are both String, so
     * misordered arguments still compile.
     */
    public ReqTaskPlaceList(Integer type, Integer communityId, String taskAction, List<Integer> ignoredIds, Integer taskId, int userId, String query) {
        this.type = type;
        this.communityId = communityId;
        this.taskAction = taskAction;
        this.ignoredIds = ignoredIds;
        this.taskId = taskId;
        this.userId = userId;
        this.query = query;
    }

    public Integer getType() {
        return type;
    }

    public Integer getCommunityId() {
        return communityId;
    }

    public String getTaskAction() {
        return taskAction;
    }

    public List<Integer> getIgnoredIds() {
        return ignoredIds;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public int getUserId() {
        return userId;
    }

    public String getQuery() {
        return query;
    }
}
