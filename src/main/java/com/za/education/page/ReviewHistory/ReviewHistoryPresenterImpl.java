/*
 * Loads the review history of one hazard for ReviewHistoryActivity. init reads the hazard id from
 * the view's bundle and starts the request. On a successful response, handleResponse parses the
 * data into reviewList before telling the view to read it. The activity reads reviewList directly,
 * so the list must be replaced before initValueToView is called.
 */
package com.za.education.page.ReviewHistory;

import android.os.Bundle;

import com.za.education.api.CheckApi;
import com.za.education.bean.ReviewHistory;
import com.za.education.bean.response.BasicResp;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ReviewHistoryPresenterImpl extends ReviewHistoryContract.ReviewHistoryPresenter {
    protected Integer dangerId;
    protected CheckApi repository = new CheckApi();
    protected List<ReviewHistory> reviewList = new ArrayList<>();

    public void init() {
        Bundle bundle = view.getBundle();
        // Bundle.getInt returns 0 when "dangerId" is absent, so a missing extra requests the
        // history of id 0.
        dangerId = bundle.getInt("dangerId");
        loadHistory();
    }

    protected void loadHistory() {
        view.showProgressBar();
        // doOnSuccess runs handleResponse before the emission reaches the observer from
        // createObserver.
        repository.getDangerHistory(dangerId).doOnSuccess((Consumer<BasicResp>) resp -> this.handleResponse(resp)).subscribe(createObserver());
    }

    private void handleResponse(BasicResp resp) throws Exception {
        // The progress bar is dismissed on any emitted response, even when isSuccess is false and
        // nothing is shown.
        view.dismissProgressBar();
        if (resp.isSuccess()) {
            // This assigns a new list rather than filling the old one, which is why the activity
            // has to read presenter.reviewList again in initValueToView.
            reviewList = JsonUtils.parseArray(resp.getData(), ReviewHistory.class);
            view.initValueToView();
        }
    }
}
