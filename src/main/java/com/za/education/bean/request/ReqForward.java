/*
 * Immutable forward request; every value is fixed in the constructor.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Hands a task or work item (id) on to another user, with a suggestion.
 */
public class ReqForward extends BasicReq {
    /**
     * Boxed, so a null id is possible, while assigneeId and userId are primitives and are always
     * sent, as 0 if the caller passes 0.
     */
    @JSONField(name = "id")
    private Integer id;
    @JSONField(name = "suggestion")
    private String suggestion;
    @JSONField(name = "assignee_id")
    private int assigneeId;
    @JSONField(name = "user_id")
    private int userId;

    /**
     * assigneeId and userId are both ints, so passing them in the wrong order compiles silently
     * and sends the item to the wrong user.
     */
    public ReqForward(Integer id, String suggestion, int assigneeId, int userId) {
        this.id = id;
        this.suggestion = suggestion;
        this.assigneeId = assigneeId;
        this.userId = userId;
    }

    public Integer getId() {
        return id;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public int getAssigneeId() {
        return assigneeId;
    }

    public int getUserId() {
        return userId;
    }
}
