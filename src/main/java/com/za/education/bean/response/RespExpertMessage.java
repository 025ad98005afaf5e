/*
 * Represents one message entry decoded by fastjson that points at related content: an Answer, a
 * RespComment, a RespQuestion and the RespUser who acted. Numeric ids, group and status are
 * primitive ints, so missing keys decode as 0. Nested objects may be null. The two timestamps are
 * write-only Dates that are read back only as formatted strings.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.util.DateUtil;
import com.za.education.bean.Answer;

import java.util.Date;

/**
 * A notice about an answer, comment or question.
 */
public class RespExpertMessage extends BasicResp {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "user_id")
    private int userId;
    /**
     * The referenced record's id. Which table it refers to is not fixed by this class and sits
     * next to type and group.
     */
    @JSONField(name = "ref_id")
    private int refId;
    /**
     * Group is a plain int. Its values are not interpreted anywhere in this bean.
     */
    @JSONField(name = "group")
    private int group;
    /**
     * Answer comes from the bean package, while comment, question and who are response beans. All
     * four are decoded as nested objects from their own keys.
     */
    @JSONField(name = "answer")
    private Answer answer;
    @JSONField(name = "comment")
    private RespComment comment;
    @JSONField(name = "question")
    private RespQuestion question;
    /**
     * The user behind the message, decoded from the who key into a full RespUser.
     */
    @JSONField(name = "who")
    private RespUser who;
    @JSONField(name = "type")
    private String type;
    /**
     * Status is a primitive int with no interpretation here, and it reads as 0 when the key is
     * absent.
     */
    @JSONField(name = "status")
    private int status;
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRefId() {
        return refId;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public Answer getAnswer() {
        return answer;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    public RespComment getComment() {
        return comment;
    }

    public void setComment(RespComment comment) {
        this.comment = comment;
    }

    public RespQuestion getQuestion() {
        return question;
    }

    public void setQuestion(RespQuestion question) {
        this.question = question;
    }

    public RespUser getWho() {
        return who;
    }

    public void setWho(RespUser who) {
        this.who = who;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Creation and update times can only be set. The formatted getters below are the only readers.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Both formatted getters return an empty string for a null Date. Otherwise they format the
     * epoch milliseconds with the date-time pattern.
     */
    public String getFormatCreateTime() {
        return createTime == null ? "" : DateUtil.format(createTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }

    public String getFormatUpdateTime() {
        return updateTime == null ? "" : DateUtil.format(updateTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }
}
