/*
 * Loads the supervision history for one record and drives the list screen. init reads Mode,
 * defaulting to 1, and SuperviseId, where Bundle.getInt gives 0 if the key is missing, then starts
 * loadHistories. A successful response is parsed into histories. A non-empty list triggers
 * view.initSuccess; an empty or missing list shows the error view. A failed request reaches
 * onRequestFailed, which also shows the error view with the message.
 */
package com.za.education.page.SuperviseHistory;

import com.common.util.CollectionUtil;
import com.za.education.api.CheckApi;
import com.za.education.bean.SuperviseHistory;
import com.za.education.bean.response.BasicResp;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 主要功能：督办历史
 */
public class SuperviseHistoryPresenterImpl
        extends SuperviseHistoryContract.SuperviseHistoryPresenter {
    /**
     * Public because the activity reads it to choose its toolbar title.
     */
    public int mode;
    protected List<SuperviseHistory> histories;

    private CheckApi repository = new CheckApi();
    private int superviseId;

    public void init() {
        mode = view.getBundle().getInt("Mode", 1);
        superviseId = view.getBundle().getInt("SuperviseId");
        loadHistories();
    }

    public void loadHistories() {
        view.showLoadingDialog();
        // doOnSuccess handles the response before the subscriber from createObserver receives it.
        repository.getSuperviseHistories(superviseId).doOnSuccess((Consumer<BasicResp>) resp -> onHistoryLoaded(resp)).subscribe(createObserver());
    }

    private void onHistoryLoaded(BasicResp resp) throws Exception {
        // Dismissed before the success check, so the dialog closes even when isSuccess is false.
        // In that case nothing else happens here.
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            histories = JsonUtils.parseArray(resp.getData(), SuperviseHistory.class);
            // A null or empty parse result shows "无历史数据" instead of calling initSuccess, so the
            // adapter keeps its previous data.
            if (!CollectionUtil.isEmpty(histories)) {
                view.initSuccess();
                view.hideErrView();
            } else {
                view.showErrView("无历史数据");
            }
        }
    }


    @Override
    public void onRequestFailed(String tag, String message) {

        // The error text is shown in the error view.
        view.showErrView(message);
    }
}
