/*
 * Declares the password view's two success callbacks, one for change and one for reset, plus its
 * presenter base type.
 */
package com.za.education.page.Password;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PasswordContract {
    interface PasswordView extends BaseView {
        void changeSuccess();
        void resetSuccess();
    }

    public abstract class PasswordPresenterBase extends BasePresenter<PasswordView> {

    }

}
