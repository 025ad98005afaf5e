/*
 * Declares the splash view's data-loaded and IM-login-done callbacks, plus an empty base
 * presenter.
 */
package com.za.education.page.Splash;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface SplashContract {
    interface SplashView extends BaseView {
        void initSuccess();

        void loginImSuccess();
    }

    abstract class SplashBasePresenter extends BasePresenter<SplashView> {

    }
}
