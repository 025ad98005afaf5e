/*
 * Pairs the account screens with their presenter: the view adds two save-result callbacks, while
 * the presenter base adds nothing.
 */
package com.za.education.page.Account;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface AccountContract {
    interface AccountView extends BaseView {
        void updateUserInfoSuccess();
        void uploadAvatarSuccess();
    }

    abstract class AccountPresenter extends BasePresenter<AccountView> {

    }
}
