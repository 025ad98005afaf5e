/*
 * Pairs the notice detail view and presenter: the view needs only initValueToView, which the
 * presenter calls once a notice has loaded.
 */
package com.za.education.page.EmergencyNoticeDetail;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface EmergencyNoticeDetailContract {

    interface EmergencyNoticeDetailView extends BaseView{
        /**
         * 把通知详情显示到视图
         */
        void initValueToView();
    }

    abstract class EmergencyNoticeDetailPresenter extends BasePresenter<EmergencyNoticeDetailView> {
    }
}
