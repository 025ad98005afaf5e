package com.za.education.bean;

/**
 * A filter value picked on screen, such as a start or end date.
 */
public class Filter {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
