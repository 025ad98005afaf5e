/*
 * Declares initSuccess, the callback the presenter invokes once accident data is read, and the
 * presenter base bound to that view.
 */
package com.za.education.page.Accident;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface AccidentContract {

    interface AccidentView extends BaseView {
        void initSuccess();
    }

    abstract class AccidentPresenterBase extends BasePresenter<AccidentView> {

    }
}
