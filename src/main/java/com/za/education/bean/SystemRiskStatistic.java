/*
 * Holds one named statistic with a total and a check count, mapped by fastjson from the JSON keys
 * name, total and check_count.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class SystemRiskStatistic {
    @JSONField(name = "name")
    private String name;

    @JSONField(name = "total")
    private int total;

    @JSONField(name = "check_count")
    private int checkCount;

    public SystemRiskStatistic() {
    }

    /**
     * The two-argument form leaves checkCount at 0.
     */
    public SystemRiskStatistic(String name, int total) {
        this.name = name;
        this.total = total;
    }

    public SystemRiskStatistic(String name, int total, int checkCount) {
        this.name = name;
        this.total = total;
        this.checkCount = checkCount;
    }

    /**
     * Copies all three values from another statistic through the setters, so the source must be
     * non-null.
     */
    public SystemRiskStatistic(SystemRiskStatistic statistic) {
        setName(statistic.getName());
        setTotal(statistic.getTotal());
        setCheckCount(statistic.getCheckCount());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }
}
