/*
 * Declares the callbacks the equipment form screen offers its presenter, and the abstract
 * presenter type bound to that view.
 */
package com.za.education.page.PostEquipment;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PostEquipmentContract {
    interface View2 extends BaseView {
        void uploadFileSuccess();

        void initValueToViewFromOCR();

        void initValueToViewFromServer();

        void initSuccess();
    }

    abstract class Presenter extends BasePresenter<View2> {

    }
}
