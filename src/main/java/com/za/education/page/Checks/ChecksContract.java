/*
 * Declares the MVP pair for the place list: an abstract presenter base and a view with one load
 * callback.
 */
package com.za.education.page.Checks;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface ChecksContract {
    // P 层基类
    abstract class ChecksPresenterBase extends BasePresenter<ChecksView> {
    }

    // V 层基类
    interface ChecksView extends BaseView {
        void initSuccess();
    }
}
