/*
 * Loads one emergency report for the detail screen. init reads messageId and Mode from the view's
 * bundle, then loadReport shows progress and subscribes to EmergencyApi.getDisaster. A successful
 * response is wrapped as an EmergencyReport and the view is told to render it.
 */
package com.za.education.page.EmergencyReportDetail;

import com.za.education.api.ConfigOptions;
import com.za.education.api.EmergencyApi;
import com.za.education.bean.EmergencyReport;
import com.za.education.bean.response.RespEmergencyReport;

public class EmergencyReportDetailPresenter extends EmergencyReportDetailContract.BaseEmergencyReportDetailPresenter {

    protected ConfigOptions reportModel;
    protected EmergencyReport report;

    protected String messageId;
    public int mode;

    private EmergencyApi reportApi;

    public EmergencyReportDetailPresenter() {
        this.reportModel = new ConfigOptions();
        this.reportApi = new EmergencyApi();
    }

    public void init() {
        messageId = view.getBundle().getString("messageId");
        // Mode defaults to 2 when absent; the activity shows the submit area only for 1.
        mode = view.getBundle().getInt("Mode", 2);
        loadReport();
    }

    private void loadReport() {
        view.showProgressBar();
        // onReportLoaded runs in doOnSuccess, before the observer sees the result.
        reportApi.getDisaster(messageId)
                .doOnSuccess(this::onReportLoaded)
                .subscribe(createObserver());
    }

    /**
     * An unsuccessful response only closes the progress bar, and report stays unset. Stream errors
     * go to createObserver.
     */
    private void onReportLoaded(RespEmergencyReport result) throws Exception {
        view.dismissProgressBar();

        if (result.isSuccess()) {
            report = new EmergencyReport(result);
            view.initValueToView();
        }
    }

}
