/*
 * Links the new-work screen to its presenter and adds the upload-finished callback to the view.
 */
package com.za.education.page.NewWork;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface NewWorkContract {
    abstract class Presenter extends BasePresenter<NewWorkContract.View2> {

    }

    interface View2 extends BaseView {
        void uploadFilesSuccess();
    }
}
