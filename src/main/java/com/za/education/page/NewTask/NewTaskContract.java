/*
 * Declares the view callbacks the task form provides and the presenter base type that
 * NewTaskPresenter extends for it.
 */
package com.za.education.page.NewTask;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * 名称：新建任务：发布或编辑
 */
public interface NewTaskContract {
    interface View2 extends BaseView {
        void initValueToView();
        void pubSuccess();
        void uploadFilesSuccess();
    }

    abstract class Presenter extends BasePresenter<View2> {

    }
}
