/*
 * Loads one work record and submits its end request for NewWorkDetailActivity. init reads the
 * WorkManage from the view's bundle and requests the detail. The success handlers run through
 * doOnSuccess before the observer made by createObserver. The activity reads workManage and
 * workDetail directly, so workDetail stays null until a successful load.
 */
package com.za.education.page.NewWorkDetail;

import com.za.education.api.TaskApi;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.ExecuteItem;
import com.za.education.bean.WorkDetail;
import com.za.education.bean.WorkManage;
import com.za.education.bean.request.ReqSaveWork;
import com.za.education.bean.response.RespWorkDetail;
import com.za.education.bean.response.RespWorkOnline;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作列表详情页
 */
public class WorkDetailPresenterImpl extends NewWorkDetailContract.WorkDetailPresenter {
    protected TaskApi workRepository;
    protected WorkManage workManage;
    protected WorkDetail workDetail;
    protected List<ExecuteItem> executeItems;

    public WorkDetailPresenterImpl() {
        workRepository = new TaskApi();
        executeItems = new ArrayList<>();
    }

    public void init() {
        // Expects a Parcelable under the key "WorkManage", and its id is used both for loading
        // and, later, for the end request.
        workManage = view.getBundle().getParcelable("WorkManage");
        loadWorkDetail();
    }

    private void loadWorkDetail() {
        view.showProgressBar();
        workRepository.getWorkDetail(workManage.getId())
                .doOnSuccess((Consumer<RespWorkDetail>) this::onDetailLoaded)
                .subscribe(createObserver());
    }

    /**
     * The progress bar is dismissed on every response that reaches here. A failed response leaves
     * workDetail unset and never calls initSuccess, so the page stays empty.
     */
    private void onDetailLoaded(RespWorkDetail response) throws Exception {
        view.dismissProgressBar();
        if (response.isSuccess()) {
            workDetail = new WorkDetail(response);
            view.initSuccess();
        }
    }

    public void submitWork(ReqSaveWork request) {
        workRepository.saveOnline(request)
                .doOnSuccess((Consumer<RespWorkOnline>) this::onWorkSubmitted)
                .subscribe(createObserver());
    }

    /**
     * Only a successful save notifies other pages, shows the toast and closes this activity. On
     * failure the page stays open.
     */
    private void onWorkSubmitted(RespWorkOnline response) throws Exception {
        view.dismissLoadingDialog();
        if (response.isSuccess()) {
            // Action WORK_ITEM is sent before the page closes.
            view.sendEvent(new BaseEvent(BaseEvent.Action.WORK_ITEM));
            view.showToast("提交成功");
            view.destoryActivity();
        }
    }
}
