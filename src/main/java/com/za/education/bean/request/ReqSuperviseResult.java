/*
 * Nested part of a supervision request that reports the outcome: the result, the images, the date
 * and the method. All four are plain strings, and nothing here parses or checks their format.
 * Without @JSONField annotations, fastjson writes them under their camelCase property names, such
 * as superviseImages.
 */
package com.za.education.bean.request;

public class ReqSuperviseResult extends BasicReq {
    private String result;
    private String superviseImages;
    private String superviseDate;
    private String superviseMethod;

    public String getSuperviseMethod() {
        return superviseMethod;
    }

    public void setSuperviseMethod(String superviseMethod) {
        this.superviseMethod = superviseMethod;
    }

    public String getSuperviseDate() {
        return superviseDate;
    }

    public void setSuperviseDate(String superviseDate) {
        this.superviseDate = superviseDate;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSuperviseImages() {
        return superviseImages;
    }

    public void setSuperviseImages(String superviseImages) {
        this.superviseImages = superviseImages;
    }
}
