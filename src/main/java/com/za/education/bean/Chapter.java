/*
 * Copies one RespChapter into a display object. Its only changeable state is the selected flag,
 * which is set through setSelected.
 */
package com.za.education.bean;

import com.za.education.bean.response.RespChapter;

/**
 * A chapter of a law or standard; selected marks the one on display.
 */
public class Chapter {
    private int id;
    private String serialNo;
    private String title;
    private String content;
    private boolean selected;

    /**
     * The response does not supply the selected flag, so each new chapter starts unselected until
     * setSelected is called.
     */
    public Chapter(RespChapter chapter) {
        id = chapter.getId();
        serialNo = chapter.getSerialNo();
        title = chapter.getTitle();
        content = chapter.getContent();
    }

    public int getId() {
        return id;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
