/*
 * Sends feedback text, together with the device's default WebView user agent, through UserApi. It
 * shows a loading dialog while the request runs and tells the view when the response reports
 * success.
 */
package com.za.education.page.FeedBack;

import android.webkit.WebView;

import com.za.education.api.UserApi;
import com.za.education.bean.response.BasicResp;

public class FeedBackPresenterImpl extends FeedBackContract.FeedBackPresenter {
    private UserApi feedBackApi;

    public FeedBackPresenterImpl() {
        this.feedBackApi = new UserApi();
    }

    public void submitFeedback(String feedback) {
        view.showLoadingDialog();
        // A throwaway WebView is built from the view's context only to read its default user agent
        // string, so the view must still be attached when this runs.
        String userAgent = new WebView(view.getContext()).getSettings().getUserAgentString();
        feedBackApi.feedback(feedback,userAgent).doOnSuccess(this::onFeedbackResult)
                .subscribe(createObserver());
    }

    /**
     * Runs only when the request emits a response. The dialog is dismissed for every response, but
     * the view is told only when isSuccess is true.
     */
    private void onFeedbackResult( BasicResp response) throws Exception {
        view.dismissLoadingDialog();
        if (response.isSuccess()) {
            view.saveFeedbackSuccess();
        }
    }
}
