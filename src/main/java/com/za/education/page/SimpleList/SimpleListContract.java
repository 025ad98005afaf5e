/*
 * Pairs the list view, which adds nothing to BaseView, with an empty base presenter.
 */
package com.za.education.page.SimpleList;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface SimpleListContract {
    interface SimpleListView extends BaseView {

    }

    abstract class SimpleListBasePresenter extends BasePresenter<SimpleListView> {

    }
}
