/*
 * Holds a help entry's name and url, mapped from JSON keys of the same names through fastjson
 * annotations, with a getter and setter for each.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A help video: its title and address (config/movieCase).
 */
public class Help {
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "url")
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
