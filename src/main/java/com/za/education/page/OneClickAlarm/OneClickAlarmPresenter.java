/*
 * Sends a one-click alarm for the current user's place and closes the page once the server reports
 * success.
 */
package com.za.education.page.OneClickAlarm;

import com.za.education.api.AppDataStore;
import com.za.education.api.WarningApi;
import com.za.education.bean.request.ReqOneClickAlarm;
import com.za.education.bean.response.BasicResp;

import io.reactivex.functions.Consumer;

/**
 * 一键报警
 */
public class OneClickAlarmPresenter extends OneClickAlarmContract.AlarmPresenter {
    private WarningApi alarmRepository;

    public OneClickAlarmPresenter() {
        alarmRepository = new WarningApi();
    }

    /**
     * The place id comes from the logged-in user's enterprise. The loading dialog opened here is
     * closed in onAlarmSent.
     */
    public void sendAlarm(String content) {
        view.showLoadingDialog();
        ReqOneClickAlarm request = new ReqOneClickAlarm(AppDataStore
                .getInstance().getUser().getEnterprise().getPlaceId(), content);
        alarmRepository.sendOneClickAlarm(request)
                .doOnSuccess((Consumer<BasicResp>) this::onAlarmSent)
                .subscribe(createObserver());
    }

    /**
     * The dialog closes on every response that reaches here, but the activity closes only on
     * success, so a failed alarm leaves the text in place for another try.
     */
    private void onAlarmSent(BasicResp response) throws Exception {
        view.dismissLoadingDialog();
        if (response.isSuccess()) {
            view.destoryActivity();
        }
    }
}
