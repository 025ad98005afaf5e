/*
 * Comment body tied to an answer. It can optionally name a parent comment and a comment being
 * replied to, and a constructor exists for each depth.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqComment extends BasicReq implements Parcelable {
    /**
     * The ids are primitive ints, so any id a constructor does not set is sent as 0 rather than
     * left out.
     */
    @JSONField(name = "answer_id") private int answerId;
    @JSONField(name = "comment_id") private int commentId;
    @JSONField(name = "reply_comment_id") private int replyCommentId;
    @JSONField(name = "body") private String body;

    public ReqComment() {
    }

    /**
     * For example, ReqComment(12, "ok") gives answer_id 12, comment_id 0, reply_comment_id 0 and
     * body "ok".
     */
    public ReqComment(int answerId, String body) {
        this.answerId = answerId;
        this.body = body;
    }

    public ReqComment(int answerId, int commentId, String body) {
        this.answerId = answerId;
        this.commentId = commentId;
        this.body = body;
    }

    /**
     * Fills all three ids, for replying to a specific comment within a thread.
     */
    public ReqComment(int answerId, int commentId, int replyCommentId, String body) {
        this.answerId = answerId;
        this.commentId = commentId;
        this.replyCommentId = replyCommentId;
        this.body = body;
    }

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getReplyCommentId() {
        return replyCommentId;
    }

    public void setReplyCommentId(int replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
