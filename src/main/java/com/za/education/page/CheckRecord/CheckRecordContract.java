/*
 * Declares the view callbacks the presenter uses after loading and previewing, and the presenter
 * base the activity binds to.
 */
package com.za.education.page.CheckRecord;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface CheckRecordContract {

    interface CheckRecordView extends BaseView {

        void initValueToView();

        void initSaveDraft();

    }

    abstract class CheckRecordPresenterBase extends BasePresenter<CheckRecordView> {
    }

}
