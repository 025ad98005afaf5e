package com.za.education.bean;

/**
 * Request tag: the path of a list request, and which list it was for. It travels as JSON with
 * the request, so a failure can be matched to the list that asked.
 */
public class Tag {
    private String path;
    private int flag;

    public Tag() {
    }

    public Tag(String path) {
        this.path = path;
    }

    public Tag(String path, int flag) {
        this.path = path;
        this.flag = flag;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
