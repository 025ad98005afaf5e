/*
 * Empty contract pairing the insurance home page with its presenter.
 */
package com.za.education.page.InsuranceHome;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * 保险首页：加载保险配置，进入投保和保单列表
 */
public interface InsuranceHomeContract {
    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
