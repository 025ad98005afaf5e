/*
 * Defines the three callbacks the school presenter uses: two report whether the bundle held any
 * schools, and one reports that new search results are ready.
 */
package com.za.education.page.School;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface SchoolContract {
    interface SchoolView extends BaseView {
        void initFail();
        void initSuccess();
        void searchSuccess();
    }

    abstract class SchoolPresenter extends BasePresenter<SchoolView> {
    }
}
