/*
 * Declares the empty view and presenter base types that connect this screen's activity and
 * presenter.
 */
package com.za.education.page.CheckOther;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface CheckOtherContract {

    interface CheckOtherView extends BaseView {

    }

    abstract class CheckOtherPresenter extends BasePresenter<CheckOtherView> {

    }
}
