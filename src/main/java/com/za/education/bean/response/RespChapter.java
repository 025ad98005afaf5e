/*
 * Holds one chapter entry mapped by fastjson: a numeric id, a serial number kept as text, a title,
 * and the content string, which this class stores unchanged and does not parse.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A chapter of a document, with its HTML content.
 */
public class RespChapter extends BasicResp {
    @JSONField(name = "id")
    private int id;
    /**
     * A String, so values compare as text, not numbers; sorting "10" and "9" as strings puts "10"
     * first.
     */
    @JSONField(name = "serial_no")
    private String serialNo;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "content")
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
