/*
 * Holds one report category's id, title and list of type names. The fields are filled through the
 * setters after no-argument construction.
 */
package com.za.education.bean;

import java.util.List;

/**
 * A category of emergency report with its report types, read from emerygency_education.json.
 */
public class EmerygencyDeucation {
    private int id;
    private String title;
    /**
     * The list is stored and returned as given, without copying.
     */
    private List<String> types;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }
}
