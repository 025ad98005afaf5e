/*
 * Holds this page's attribute list, read from the view's bundle, and switches the view's error
 * message on or off depending on whether that list is empty.
 */
package com.za.education.page.PostWaterOther;

import com.common.util.CollectionUtil;
import com.za.education.bean.PublicAttribute;
import com.za.education.page.PostWaterOther.PostWaterOtherContract.PostWaterOtherBasePresenter;

import java.util.ArrayList;

public class PostWaterOtherPresenter extends PostWaterOtherBasePresenter {

    /**
     * The activity edits this list directly when items are added, replaced or removed.
     */
    protected ArrayList<PublicAttribute> attributes;

    public void init() {
        attributes = view.getBundle().getParcelableArrayList("Attributes");
        refreshEmptyView();
    }

    public void refreshEmptyView() {
        // An empty list shows the message; any other list hides it.
        if (CollectionUtil.isEmpty(attributes)) {
            view.showErrView("您还没有添加配套设施");
            return;
        }
        view.hideErrView();
    }
}
