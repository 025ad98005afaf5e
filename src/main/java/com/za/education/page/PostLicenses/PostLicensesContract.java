/*
 * Declares the license view callbacks, for data ready and for upload finished, and an empty
 * presenter base class bound to that view.
 */
package com.za.education.page.PostLicenses;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PostLicensesContract {
    interface PostLicensesView extends BaseView {

        void initSuccess();

        void uploadFileSuccess();
    }

    abstract class PostLicensesPresenterBase extends BasePresenter<PostLicensesView> {

    }
}
