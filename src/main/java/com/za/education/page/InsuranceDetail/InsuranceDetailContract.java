/*
 * Ties the policy detail page to its presenter, which calls initInsuranceSuccess once the policy
 * has loaded.
 */
package com.za.education.page.InsuranceDetail;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * 保单详情
 */
public interface InsuranceDetailContract {
    interface View extends BaseView {
        void initInsuranceSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
