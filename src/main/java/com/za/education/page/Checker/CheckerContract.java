/*
 * Declares the MVP pair for choosing checkers: an abstract presenter base and a view receiving
 * load and search callbacks.
 */
package com.za.education.page.Checker;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface CheckerContract {
    // P 层基类
    abstract class CheckerPresenterBase extends BasePresenter<CheckerView> {
    }

    // V 层基类
    interface CheckerView extends BaseView {
        void initSuccess();
        void searchSuccess();
    }
}
