/*
 * Ties the org-detail view, told through onSuccessView that people have loaded, to an empty
 * presenter base typed to that view.
 */
package com.za.education.page.SchoolBookDetail;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface SchoolBookDetailContract {


    public abstract class SchoolBookDetailBasePresenter extends BasePresenter<SchoolBookDetailContract.SchoolBookDetailView> {

    }

    interface SchoolBookDetailView extends BaseView {
        void onSuccessView();
    }
}
