/*
 * Names the part check page's View and Presenter types; neither adds members beyond BaseView and
 * BasePresenter.
 */
package com.za.education.page.CheckRiskPart;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * 检查一个部位：逐条确认其风险点下的隐患
 */
public interface CheckRiskPartContract {
    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
