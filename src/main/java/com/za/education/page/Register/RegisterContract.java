/*
 * Declares the register view callbacks and the abstract presenter type that RegisterActivity and
 * RegisterRoleActivity share.
 */
package com.za.education.page.Register;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface RegisterContract {

    interface RegisterView extends BaseView {

        /**
         * Signals that an OTP was requested, so the view can start its cooldown.
         */
        void initSuccess();

        void registerSuccess();

        void getOTPFail();
    }

    abstract class Presenter extends BasePresenter<RegisterView> {

    }
}
