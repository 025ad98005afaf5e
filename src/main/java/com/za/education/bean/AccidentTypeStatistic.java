/*
 * Bean for an accident count per type that also serves as a comparator, so any instance, even an
 * empty one, can sort a list by count in descending order.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Comparator;

/**
 * Accident count of one type. Used as its own comparator: larger counts first.
 */
public class AccidentTypeStatistic implements Comparator<AccidentTypeStatistic> {
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "count")
    private int count;
    /**
     * No setter exists, so color is set only by the three-argument constructor.
     */
    private int color;

    public AccidentTypeStatistic() {
    }

    public AccidentTypeStatistic(String name, int count, int color) {
        this.name = name;
        this.count = count;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getColor() {
        return color;
    }

    @Override
    public int compare(AccidentTypeStatistic o1, AccidentTypeStatistic o2) {
        // The arguments are swapped to sort in descending order: for counts o1=3 and o2=7 this
        // returns a positive value, so the item with 7 comes first.
        return Integer.compare(o2.getCount(), o1.getCount());
    }
}
