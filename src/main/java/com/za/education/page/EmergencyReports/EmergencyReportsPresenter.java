/*
 * Loads two paged lists of emergency reports, received and sent, through EmergencyApi and reports
 * each outcome to the view. Each list has its own page counter, total count and refresh flag. A
 * load call resets the counter on refresh and then requests the next page. On success, the handler
 * parses that page into the matching latest list and tells the view whether a refresh or a
 * load-more finished. Failures arrive in onRequestFailed, which picks the list by request path and
 * reads the stored flag to choose the callback.
 */
package com.za.education.page.EmergencyReports;

import com.common.util.CollectionUtil;
import com.za.education.api.EmergencyApi;
import com.za.education.bean.EmergencyReport;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespEmergencyReport;
import com.za.education.config.AppConfig;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class EmergencyReportsPresenter extends EmergencyReportsContract.BaseEmergencyReportsPresenter {
    private EmergencyApi reportModel = new EmergencyApi();
    protected int receivedTotalCount;
    protected List<EmergencyReport> receivedReports = new ArrayList<>();
    /**
     * Holds only the items of the most recent received page, because parseReceivedReports clears
     * it before each fill.
     */
    protected List<EmergencyReport> latestReceivedReports = new ArrayList<>();
    /**
     * Number of the last requested received page; it is 0 before any request, so the first request
     * asks for page 1.
     */
    private int receivedPage;
    private boolean receivedRefreshing = true;

    protected int sentTotalCount;
    protected List<EmergencyReport> sentReports = new ArrayList<>();
    protected List<EmergencyReport> latestSentReports = new ArrayList<>();
    private int sentPage;
    private boolean sentRefreshing = true;

    public void init() {
        // Both lists start with a refresh from page 1 and a visible progress bar.
        loadReceivedReports(true, true);
        loadSentReports(true, true);
    }

    public void loadReceivedReports(boolean showLoading, final boolean refresh) {
        // Kept in a field because onRequestFailed gets no refresh argument and reads this flag to
        // choose between the refresh-failed and load-more-failed callbacks.
        receivedRefreshing = refresh;
        if (showLoading) {
            view.showProgressBar();
        }
        if (refresh) {
            receivedReports.clear();
            // Reset to 0 so the pre-increment below requests page 1; a load-more keeps the counter
            // and asks for the next page, e.g. 2 after 1.
            receivedPage = 0;
        }
        // The counter is incremented before the request, so it already names the requested page
        // when a response or failure comes back.
        reportModel.listReceivedDisasters(++receivedPage, AppConfig.pageSize)
                .doOnSuccess(respList -> handleReceivedResponse(refresh, respList))
                .subscribe(createObserver());
    }

    private void handleReceivedResponse(boolean refresh, BasicRespList respList) throws Exception {
        // Both indicators are dismissed whatever the outcome; a response that isn't successful
        // gets no further handling here.
        view.dismissProgressBar();
        view.dismissLoadingDialog();
        if (respList.isSuccess()) {
            parseReceivedReports(respList);
            if (refresh) {
                view.refreshReceivedReportsSuccess();
            } else {
                view.loadMoreReceivedReportsSuccess();
            }
        }
    }

    private void parseReceivedReports(BasicRespList respList) {
        receivedTotalCount = respList.getTotalCount();
        latestReceivedReports.clear();
        // A null or empty parse result leaves the latest list empty, and the view is still told
        // the load succeeded.
        List<RespEmergencyReport> result = JsonUtils.parseArray(respList.getList(), RespEmergencyReport.class);
        if (!CollectionUtil.isEmpty(result)) {
            for (RespEmergencyReport item : result) {
                EmergencyReport report = new EmergencyReport(item);
                latestReceivedReports.add(report);
            }
        }
    }

    public void loadSentReports(boolean showLoading, final boolean refresh) {
        sentRefreshing = refresh;
        if (showLoading) {
            view.showProgressBar();
        }
        if (refresh) {
            sentReports.clear();
            sentPage = 0;
        }
        // The third argument is passed as given; paging otherwise works as for the received list.
        reportModel.listSentDisasters(++sentPage, AppConfig.pageSize, 1)
                .doOnSuccess(respList -> handleSentResponse(refresh, respList))
                .subscribe(createObserver());
    }

    private void handleSentResponse(boolean refresh, BasicRespList respList) throws Exception {
        view.dismissProgressBar();
        view.dismissLoadingDialog();
        if (respList.isSuccess()) {
            parseSentReports(respList);
            if (refresh) {
                view.refreshSentReportsSuccess();
            } else {
                view.loadMoreSentReportsSuccess();
            }
        }
    }

    private void parseSentReports(BasicRespList respList) {
        sentTotalCount = respList.getTotalCount();
        latestSentReports.clear();
        List<RespEmergencyReport> result = JsonUtils.parseArray(respList.getList(), RespEmergencyReport.class);
        if (!CollectionUtil.isEmpty(result)) {
            for (RespEmergencyReport item : result) {
                EmergencyReport report = new EmergencyReport(item);
                latestSentReports.add(report);
            }
        }
    }

    // Routes a failed request to the received or sent list by its request path
    @Override
    public void onRequestFailed(String tag, String message) {
        super.onRequestFailed(tag, message);
        // tag carries the request path. Paths other than these two are left to the
        // superclass.
        if ("api/emergency/listReceiveDisaster".equals(tag)) {
            if (receivedRefreshing) {
                view.refreshReceivedReportsFail(message);
            } else {
                // Undoes the pre-increment from loadReceivedReports so the next load-more asks for
                // the same page again.
                receivedPage--;
                view.loadMoreReceivedReportsFail();
            }
        } else if ("api/emergency/listSendDisaster".equals(tag)) {
            if (sentRefreshing) {
                view.refreshSentReportsFail(message);
            } else {
                view.loadMoreSentReportsFail();
            }
        }
    }
}
