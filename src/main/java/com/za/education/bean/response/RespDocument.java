/*
 * Carries a document record with its chapters and four timestamps for fastjson, extending
 * BasicResp. Besides plain accessors, each Date field has a getFormat method that turns the stored
 * Date into text through DateUtil.format and DateUtil.DATE_PATTERN. When the date was never set it
 * returns an empty string, so views can print dates without null checks.
 */
package com.za.education.bean.response;

import com.base.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;
import java.util.List;

public class RespDocument extends BasicResp {
    /**
     * Primitive int, so a payload without an id leaves 0.
     */
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "name")
    private String name;
    /**
     * The setter stores the list reference it is given and the getter returns that same reference,
     * so later changes to the list show through this object.
     */
    @JSONField(name = "chapters")
    private List<RespChapter> chapters;
    @JSONField(name = "create_time")
    private Date createTime;
    @JSONField(name = "effective_date")
    private Date effectiveDate;
    @JSONField(name = "publish_date")
    private Date publishDate;
    @JSONField(name = "update_time")
    private Date updateTime;
    @JSONField(name = "standard")
    private String standard;
    /**
     * Plain text kept separately from the Date fields; it is not derived from publishDate or any
     * other date here.
     */
    @JSONField(name = "year")
    private String year;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RespChapter> getChapters() {
        return chapters;
    }

    public void setChapters(List<RespChapter> chapters) {
        this.chapters = chapters;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * A null createTime gives an empty string instead of a NullPointerException from getTime();
     * otherwise its epoch milliseconds go to DateUtil.format with DATE_PATTERN.
     */
    public String getFormatCreateTime() {
        if (createTime == null) {
            return "";
        }
        return DateUtil.format(createTime.getTime(), DateUtil.DATE_PATTERN);
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public String getFormatEffectiveTime() {
        if (effectiveDate == null) {
            return "";
        }
        return DateUtil.format(effectiveDate.getTime(), DateUtil.DATE_PATTERN);
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public String getFormatPublishTime() {
        if (publishDate == null) {
            return "";
        }
        return DateUtil.format(publishDate.getTime(), DateUtil.DATE_PATTERN);
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Follows the same null-to-empty rule as the other formatters; callers must use this exact
     * method name to get the formatted update time.
     */
    public String getFormatUpdateeTime() {
        if (updateTime == null) {
            return "";
        }
        return DateUtil.format(updateTime.getTime(), DateUtil.DATE_PATTERN);
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
