package com.za.education.page.WorkDetailItem;

import com.za.education.api.TaskApi;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.WorkDetailItem;
import com.za.education.bean.WorkManage;
import com.za.education.bean.request.ReqExecute;
import com.za.education.bean.response.BasicResp;

import io.reactivex.functions.Consumer;

public class WorkDetailItemPresenter extends WorkDetailItemContract.WorkDetailItemPresenterBase {
    protected WorkDetailItem workDetailItem;
    protected Integer status;
    protected WorkManage workManage;
    private TaskApi workRepository = new TaskApi();

    /**
     * Reads the "WorkDetailItem" and "status" extras, then has the view render them, so both
     * fields are set before initSuccessToValue runs. "WorkManage" is the work detail page's own
     * extra, handed on with its extras.
     */
    public void init() {
        workDetailItem = view.getBundle().getParcelable("WorkDetailItem");
        status = view.getBundle().getInt("status",0);
        workManage = view.getBundle().getParcelable("WorkManage");
        view.initSuccessToValue();
    }

    /**
     * 驳回工作项
     */
    public void rejectItem(ReqExecute req) {
        view.showLoadingDialog();
        workRepository.submitWork(req)
                .doOnSuccess((Consumer<BasicResp>) this::onItemRejected)
                .subscribe(createObserver());
    }

    private void onItemRejected(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            // 1287 gives the work detail page the item's new status, 3 rejected
            view.sendEvent(new BaseEvent(BaseEvent.Action.WORK_DETAIL, Integer.valueOf(3)));
            view.showToast("驳回成功");
            view.destoryActivity();
        }
    }

}
