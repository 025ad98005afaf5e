/*
 * Declares the view callbacks and the abstract presenter type that tie the wait-detail screen to
 * its presenter.
 */
package com.za.education.page.DangerWaitDetail;

import com.za.education.base.BaseView;
import com.za.education.base.BasePresenter;

public interface DangerWaitContract {
    interface DangerWaitView extends BaseView {
        void initSuccess();

        void uploadFilesSuccess();
    }

    abstract class DangerWaitBasePresenter extends BasePresenter<DangerWaitView> {

    }
}
