package com.za.education.page.WorkExecute;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface WorkExecuteContract {

    /**
     * Implemented by the activity. initSuccessToValue renders the task, and uploadFilesSuccess is
     * called from the presenter's onImagesUploaded.
     */
    interface WorkExecuteView extends BaseView {
        void initSuccessToValue();

        void uploadFilesSuccess();
    }

    /**
     * Ties BasePresenter to this view type.
     */
    abstract class WorkExecutePresenterBase extends BasePresenter<WorkExecuteContract.WorkExecuteView> {

    }
}
