/*
 * Holds one fastjson-mapped risk statistic row, pairing an item name with its check count and its
 * count of dangerous places; a missing numeric key leaves that count at 0.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CommunityRiskStatistic {

    @JSONField(name = "check_count")
    private int checkCount;
    @JSONField(name = "danger_place_count")
    private int dangerPlaceCount;
    @JSONField(name = "item_name")
    private String itemName;

    public int getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public int getDangerPlaceCount() {
        return dangerPlaceCount;
    }

    public void setDangerPlaceCount(int dangerPlaceCount) {
        this.dangerPlaceCount = dangerPlaceCount;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
