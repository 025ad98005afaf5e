/*
 * Reads the screen's title and string list from the view's bundle; each stays null when its key is
 * absent.
 */
package com.za.education.page.SimpleList;

import java.util.List;

public class SimpleListPresenter extends SimpleListContract.SimpleListBasePresenter {
    protected String title;
    protected List<String> dataList;

    public void init() {
        title = view.getBundle().getString("Title");
        dataList = view.getBundle().getStringArrayList("Data");
    }
}
