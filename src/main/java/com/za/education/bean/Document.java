/*
 * Copies a RespDocument into a display object, turning each of its RespChapter entries into a
 * Chapter in the same order.
 */
package com.za.education.bean;

import com.za.education.bean.response.RespChapter;
import com.za.education.bean.response.RespDocument;

import java.util.ArrayList;
import java.util.List;

/**
 * A law or standard with its chapters.
 */
public class Document {
    private int id;
    private String name;
    private String standard;
    private String publishDate;
    private List<Chapter> chapters;

    public Document(RespDocument document) {
        id = document.getId();
        name = document.getName();
        standard = document.getStandard();
        // Uses the response's formatted publish time, so the stored date is display text.
        publishDate = document.getFormatPublishTime();
        // The list is always created, so getChapters never returns null. A response with no
        // chapters gives an empty list.
        chapters = new ArrayList<>();
        if (document.getChapters() != null) {
            for (RespChapter chapter : document.getChapters()) {
                chapters.add(new Chapter(chapter));
            }
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStandard() {
        return standard;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }
}
