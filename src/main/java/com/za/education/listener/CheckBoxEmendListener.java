/*
 * Callback for a checkbox change or edited text at a list position, each carrying an id.
 */
package com.za.education.listener;

public interface CheckBoxEmendListener {
    void setCheckBox(int pos, boolean Status, String id);

    void setEmendContent(int pos, String content, String id);
}
