/*
 * Loads one warning by the messageId from the launch bundle and has the view display it. The
 * bundle's parcelled warning is stored first and is replaced by the fetched one only when the
 * response succeeds. The view is told to display the warning only after that successful response.
 */
package com.za.education.page.EmergencyWarningDetail;

import com.za.education.api.EmergencyApi;
import com.za.education.bean.EmergencyWarning;
import com.za.education.bean.response.RespEmergencyWarning;

public class EmergencyWarningDetailPresenter extends EmergencyWarningContract.EmergencyWarningBasePresenter {
    private EmergencyApi model = new EmergencyApi();
    protected String messageId;
    protected EmergencyWarning warning;

    public void init() {
        messageId = view.getBundle().getString("messageId");
        warning = view.getBundle().getParcelable("EmergencyWarning");
        loadWarning();
    }

    private void loadWarning() {
        view.showProgressBar();
        model.getWarning(messageId)
                .doOnSuccess(warning -> handleWarningResponse(warning))
                .subscribe(createObserver());
    }

    private void handleWarningResponse(RespEmergencyWarning warningInfo) throws Exception {
        view.dismissProgressBar();
        if (warningInfo.isSuccess()) {
            warning = new EmergencyWarning(warningInfo);
            view.initValueToView();
        }
    }
}
