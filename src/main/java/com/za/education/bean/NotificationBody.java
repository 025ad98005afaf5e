package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A pushed message: its text, urgency level (above 5 raises an alert), the route to open and
 * the parameters for that page. Stored as JSON until a screen handles it.
 */
public class NotificationBody {
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "content")
    private String content;
    @JSONField(name = "level")
    private int level;
    @JSONField(name = "router_path")
    private String routerPath;
    @JSONField(name = "parameters")
    private NotificationParam parmeters;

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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getRouterPath() {
        return routerPath;
    }

    public void setRouterPath(String routerPath) {
        this.routerPath = routerPath;
    }

    public NotificationParam getParmeters() {
        return parmeters;
    }

    public void setParmeters(NotificationParam parmeters) {
        this.parmeters = parmeters;
    }
}
