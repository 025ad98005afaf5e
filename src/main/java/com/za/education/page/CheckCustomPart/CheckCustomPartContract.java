/*
 * Pairs the custom-part view and presenter types; neither adds members to its base.
 */
package com.za.education.page.CheckCustomPart;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface CheckCustomPartContract {
    interface View extends BaseView {
    }


    abstract class Presenter extends BasePresenter<View> {

    }
}
