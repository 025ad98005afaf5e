/*
 * Fetches one emergency notice for the detail page and hands it to the view. init reads messageId
 * and Mode from the view's bundle and starts the request; on a successful response the notice is
 * wrapped and stored, and initValueToView is called.
 */
package com.za.education.page.EmergencyNoticeDetail;

import com.za.education.api.ConfigOptions;
import com.za.education.api.EmergencyApi;
import com.za.education.bean.EmergencyNotice;
import com.za.education.bean.response.RespEmergencyNotice;

import io.reactivex.functions.Consumer;

public class EmergencyNoticeDetailPresenterImpl extends EmergencyNoticeDetailContract.EmergencyNoticeDetailPresenter {

    private EmergencyApi request = new EmergencyApi();
    protected EmergencyNotice notice;
    protected ConfigOptions store = new ConfigOptions();

    /**
     * 通知id
     */
    protected String noticeId;

    /**
     * Comes from the bundle key Mode, 2 when absent; the detail view offers navigation only for 1.
     */
    public int mode;

    public void init() {
        noticeId = view.getBundle().getString("messageId");
        mode = view.getBundle().getInt("Mode", 2);
        loadNotice();
    }

    /**
     * 获取详情
     */
    private void loadNotice() {
        view.showProgressBar();
        request.getNotice(noticeId)
            .doOnSuccess((Consumer<RespEmergencyNotice>) it -> onNoticeLoaded(it))
            .subscribe(createObserver());
    }

    /**
     * The progress bar is dismissed whatever isSuccess returns; on an unsuccessful response notice
     * is not replaced and the view is not told.
     */
    private void onNoticeLoaded(RespEmergencyNotice notice) throws Exception {
        view.dismissProgressBar();
        if (notice.isSuccess()) {
            this.notice = new EmergencyNotice(notice);
            view.initValueToView();
        }
    }
}
