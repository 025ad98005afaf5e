/*
 * Pairs the one-tap alarm view with its presenter.
 */
package com.za.education.page.CallAlarm;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * 【一键报警】
 */
public interface CallAlarmContract {

    interface CallAlarmView extends BaseView {

        /**
         * Called by the presenter after contacts load successfully; the activity then asks for
         * call permission.
         */
        void initSuccess();
    }


    abstract class CallAlarmPresenter extends BasePresenter<CallAlarmView> {
    }
}
