/*
 * Holds one question as fastjson decodes it, with the asker in user as a nested RespUser and the
 * category in category as a nested RespCategory, next to their bare ids userId and categoryId.
 * Counters such as follows, heat, adopts and answers are plain ints stored as sent, reading 0 when
 * a key is absent. The two timestamps are kept as Dates but read only as text through
 * getFormatCreateTime and getFormatUpdateTime, which turn null into an empty string.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.util.DateUtil;

import java.util.Date;

/**
 * A question to the experts; covers is a JSON array of picture urls.
 */
public class RespQuestion extends BasicResp {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "user_id")
    private int userId;
    @JSONField(name = "expert_id")
    private int expertId;
    @JSONField(name = "category_id")
    private int categoryId;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "body")
    private String body;
    /**
     * Sits beside the follows count; both are stored as sent and nothing here derives one from the
     * other.
     */
    @JSONField(name = "followed")
    private int followed;
    @JSONField(name = "follows")
    private int follows;
    @JSONField(name = "heat")
    private int heat;
    /**
     * Kept as sent; this class sorts by neither this nor heat.
     */
    @JSONField(name = "stick")
    private int stick;
    @JSONField(name = "adopts")
    private int adopts;
    @JSONField(name = "answers")
    private int answers;
    /**
     * Kept as one string, not a list; callers parse it themselves before showing pictures.
     */
    @JSONField(name = "covers")
    private String covers;
    /**
     * An int status kept as sent; its codes are not defined in this class.
     */
    @JSONField(name = "status")
    private int status;
    /**
     * Nested objects are decoded whole; userId and user come from separate keys, so they can
     * disagree and neither is filled from the other.
     */
    @JSONField(name = "user")
    private RespUser user;
    @JSONField(name = "category")
    private RespCategory category;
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

    public int getExpertId() {
        return expertId;
    }

    public void setExpertId(int expertId) {
        this.expertId = expertId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public int getFollows() {
        return follows;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public int getHeat() {
        return heat;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    public int getStick() {
        return stick;
    }

    public void setStick(int stick) {
        this.stick = stick;
    }

    public int getAdopts() {
        return adopts;
    }

    public void setAdopts(int adopts) {
        this.adopts = adopts;
    }

    public int getAnswers() {
        return answers;
    }

    public void setAnswers(int answers) {
        this.answers = answers;
    }

    public String getCovers() {
        return covers;
    }

    public void setCovers(String covers) {
        this.covers = covers;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public RespUser getUser() {
        return user;
    }

    public void setUser(RespUser user) {
        this.user = user;
    }

    public RespCategory getCategory() {
        return category;
    }

    public void setCategory(RespCategory category) {
        this.category = category;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Null gives ""; otherwise the epoch milliseconds of createTime are formatted by DateUtil with
     * DATE_TIME_PATTERN.
     */
    public String getFormatCreateTime() {
        return createTime == null ? "" : DateUtil.format(createTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }

    /**
     * Same null rule and pattern, applied to updateTime.
     */
    public String getFormatUpdateTime() {
        return updateTime == null ? "" : DateUtil.format(updateTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }
}
