/*
 * Declares the two callbacks the hazard list view gives its presenter: render the loaded hazards,
 * or show a failure message.
 */
package com.za.education.page.DangerList;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface DangerListContract {

    /**
     * 界面需实现的方法
     */
    interface DangerListView extends BaseView {
        void initViewToValue();

        void initViewToError(String errorMsg);
    }

    abstract class DangerListPresenter extends BasePresenter<DangerListView> {

    }
}
