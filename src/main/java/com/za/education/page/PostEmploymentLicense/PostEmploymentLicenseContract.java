/*
 * Declares the view callbacks the license form presenter calls and the base type that ties its
 * presenter to that view.
 */
package com.za.education.page.PostEmploymentLicense;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PostEmploymentLicenseContract {

    interface PostEmploymentLicenseView extends BaseView {
        void initLicenseToView();

        void uploadFileSuccess();

        void initSuccess();
    }

    abstract class PostEmploymentLicensePresenterBase extends BasePresenter<PostEmploymentLicenseView> {

    }
}
