/*
 * Declares the list view callback and the base presenter type bound to that view for the license
 * list page.
 */
package com.za.education.page.PostEmploymentLicenses;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PostEmploymentLicensesContract {

    interface PostEmploymentLicensesView extends BaseView {
        void initSuccess();
    }

    abstract class PostEmploymentLicensesPresenterBase extends BasePresenter<PostEmploymentLicensesView> {

    }
}
