package com.za.education.page.WorkDetailItem;

import com.za.education.api.TaskApi;
import com.za.education.bean.WorkDetailItem;

public class WorkDetailItemPresenter extends WorkDetailItemContract.WorkDetailItemPresenterBase {
    protected WorkDetailItem workDetailItem;
    protected Integer status;
    private TaskApi workRepository = new TaskApi();

    /**
     * Reads the "WorkDetailItem" and "status" extras, then has the view render them, so both
     * fields are set before initSuccessToValue runs.
     */
    public void onDateRangeSelected() {
        workDetailItem = view.getBundle().getParcelable("WorkDetailItem");
        status = view.getBundle().getInt("status",0);
        view.initSuccessToValue();
    }

}
