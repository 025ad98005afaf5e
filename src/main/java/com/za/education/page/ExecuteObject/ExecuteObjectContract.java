/*
 * Declares the user picker's view callbacks for a failed or successful initial load and for a
 * finished filter, plus the presenter base type.
 */
package com.za.education.page.ExecuteObject;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface ExecuteObjectContract {
    interface ExecuteObjectView extends BaseView {
        void initFail();

        void initSuccess();

        void searchSuccess();
    }

    abstract class ExecuteObjectBasePresenter extends BasePresenter<ExecuteObjectView> {
    }
}
