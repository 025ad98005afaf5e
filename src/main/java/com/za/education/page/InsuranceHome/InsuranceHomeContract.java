package com.za.education.page.InsuranceHome;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * 保险首页：投保和保单列表的入口
 */
public interface InsuranceHomeContract {
    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
