package com.za.education.bean;

/**
 * Wanted image size in pixels; 0 leaves that side alone.
 */
public class Size {
    private int w;
    private int h;

    public Size(int w, int h) {
        this.w = w;
        this.h = h;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }
}
