/*
 * Pairs the danger-level view and presenter types; neither adds members to its base.
 */
package com.za.education.page.CheckDangerLevel;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface CheckDangerLevelContract {
    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View> {
    }

}
