/*
 * Pairs the alarm view, which adds nothing to BaseView, with its abstract presenter base.
 */
package com.za.education.page.OneClickAlarm;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * 一键报警
 */
public interface OneClickAlarmContract {
    interface AlarmView extends BaseView {

    }

    abstract class AlarmPresenter extends BasePresenter<AlarmView> {
    }
}
