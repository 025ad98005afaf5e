/*
 * Links the form view and an abstract presenter; the presenter calls initSuccess and
 * initValueToViewFromServer on it.
 */
package com.za.education.page.PostEquipmentSchool;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PostEquipmentSchoolContract {

    interface View2 extends BaseView {
        void initSuccess();
        void initValueToViewFromServer();
    }

    abstract class Presenter extends BasePresenter<View2> {
    }

}
