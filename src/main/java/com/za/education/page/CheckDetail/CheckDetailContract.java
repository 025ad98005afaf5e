/*
 * Links the check detail view, which redraws after its template loads, to its presenter base.
 */
package com.za.education.page.CheckDetail;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface CheckDetailContract {
    interface CheckDetailView extends BaseView {
        void initCheckTemplateSuccess();
    }

    abstract class CheckDetailBasePresenter extends BasePresenter<CheckDetailView> {

    }

}
