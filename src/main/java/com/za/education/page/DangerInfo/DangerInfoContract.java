/*
 * Pairs the view and presenter types for the chemical-type screen; neither adds members beyond its
 * base.
 */
package com.za.education.page.DangerInfo;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface DangerInfoContract {

    /**
     * 界面需实现的方法
     */
    interface DangerInfoView extends BaseView {
    }

    abstract class DangerInfoPresenter extends BasePresenter<DangerInfoView> {
    }
}
