/*
 * Declares the view callback initSuccess, which the presenter calls once the detail has loaded,
 * and the abstract presenter bound to that view.
 */
package com.za.education.page.DangerReviseDetail;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface DangerReviseDetailContract {

    interface DangerReviseDetailView extends BaseView{
        void initSuccess();
    }

    abstract class DangerReviseDetailPresenter extends BasePresenter<DangerReviseDetailView> {}
}
