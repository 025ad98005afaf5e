/*
 * Pairs the login view callbacks, used in order loginSuccess then loginImSuccess, with the
 * abstract presenter type.
 */
package com.za.education.page.Login;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface LoginContract {

    interface LoginView extends BaseView {

        void loginSuccess();

        void loginImSuccess();
    }

    abstract class LoginPresenter extends BasePresenter<LoginView> {

    }
}
