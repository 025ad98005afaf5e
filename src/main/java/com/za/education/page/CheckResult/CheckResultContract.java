/*
 * Names the result page's View and Presenter types; neither adds members beyond BaseView and
 * BasePresenter.
 */
package com.za.education.page.CheckResult;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * 检查结果页，只读
 */
public interface CheckResultContract {
    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
