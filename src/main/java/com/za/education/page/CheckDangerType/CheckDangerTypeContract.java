/*
 * Pairs the danger-type view and presenter types; neither adds members to its base.
 */
package com.za.education.page.CheckDangerType;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface CheckDangerTypeContract {
    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View> {
    }


}
