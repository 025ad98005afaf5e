/*
 * Holds one level's title, description and score together with a selection flag, all set in the
 * constructor. Only the flag can change afterwards, through setSelected.
 */
package com.za.education.bean;

/**
 * A likelihood or severity level of the LS risk method, with its score.
 */
public class DangerLevel {
    private String title;
    private String content;
    /**
     * The score a chosen level contributes. This class stores it but does no calculation.
     */
    private int point;
    private boolean selected;

    public DangerLevel(String title, String content, int point, boolean selected) {
        this.title = title;
        this.content = content;
        this.point = point;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getPoint() {
        return point;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
