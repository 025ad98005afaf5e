/*
 * Pairs a community name with a percentage, mapped by fastjson from the JSON keys community_name
 * and percentage.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TaskPerformStatistic {
    @JSONField(name = "community_name")
    private String communityName;

    /**
     * The percentage is held as an int, so only whole-number values are stored.
     */
    @JSONField(name = "percentage")
    private int percentage;

    public TaskPerformStatistic() {
    }

    public TaskPerformStatistic(String communityName, int percentage) {
        this.communityName = communityName;
        this.percentage = percentage;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }
}
