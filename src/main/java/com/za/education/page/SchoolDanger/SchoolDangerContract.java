/*
 * Ties the danger-list view, called back after the initial load and after each filter run, to an
 * empty presenter base.
 */
package com.za.education.page.SchoolDanger;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface SchoolDangerContract {

    interface SchoolDangerView extends BaseView {
        void searchSuccess();

        void initSuccess();
    }

    abstract class SchoolDangerBasePresenter extends BasePresenter<SchoolDangerView> {

    }
}
