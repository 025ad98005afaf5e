/*
 * Holds one named attribute value for a place and the time it was last updated. It has no key
 * annotations, so bean-based JSON mapping uses the Java field names.
 */
package com.za.education.bean.response;

import com.common.util.DateUtil;

import java.util.Date;

public class RespListAttribute extends BasicResp {
    private String attributeName;
    private int placeId;
    private Date updateTime;
    /**
     * Kept as one String; this class neither splits nor parses it.
     */
    private String useds;
    private String value;

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Gives an empty string when updateTime is null and otherwise the DateUtil text in the default
     * pattern; getUpdateTime still returns the raw Date.
     */
    public String getFormatUpdateTime() {
        if(updateTime == null){
            return "";
        }
        return DateUtil.format(updateTime.getTime(), DateUtil.DEFAULT_PATTERN);
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUseds() {
        return useds;
    }

    public void setUseds(String useds) {
        this.useds = useds;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
