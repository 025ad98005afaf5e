/*
 * Pairs the work detail view, whose only added callback is initSuccess, with its abstract
 * presenter base.
 */
package com.za.education.page.NewWorkDetail;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * 工作列表详情页
 */
public interface NewWorkDetailContract {
    interface WorkDetailView extends BaseView {
        void initSuccess();
    }

    abstract class WorkDetailPresenter extends BasePresenter<WorkDetailView> {
    }
}
