/*
 * Contract for the insurance order page. The presenter calls initInsuranceSuccess once an order
 * has loaded for display.
 */
package com.za.education.page.InsuranceOrder;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * 投保：新建订单（Mode 1）或查看已有订单（Mode 2）
 */
public interface InsuranceOrderContract {
    interface View extends BaseView {
        void initInsuranceSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
