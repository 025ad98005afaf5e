/*
 * Loads emergency warnings page by page from EmergencyApi and reports the results to the view.
 * requestWarnings resets state for a refresh and asks for the next page. On a response,
 * parseWarnings turns the JSON list into EmergencyWarning objects in newWarnings and stores the
 * server total. The view then reads warnings, newWarnings and totalCount from inside its success
 * callbacks.
 */
package com.za.education.page.EmergencyWarnings;

import com.common.util.CollectionUtil;
import com.za.education.api.EmergencyApi;
import com.za.education.bean.EmergencyWarning;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespEmergencyWarning;
import com.za.education.config.AppConfig;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class EmergencyWarningsPresenter extends EmergencyWarningsContract.EmergencyWarningsBasePresenter {
    private EmergencyApi repository = new EmergencyApi();

    protected List<EmergencyWarning> warnings = new ArrayList();
    protected List<EmergencyWarning> newWarnings = new ArrayList();
    protected int totalCount;
    private int page;
    /**
     * Remembered so a failure reported through onRequestFailed reaches the right view callback.
     */
    private boolean isRefresh = true;
    public void init() {
        requestWarnings(true, true);
    }

    public void requestWarnings(boolean showProgressbar, boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (showProgressbar) {
            view.showProgressBar();
        }

        if (isRefresh) {
            warnings.clear();
            // Resetting to 0 makes the ++page below ask for page 1, and each later load-more asks
            // for page 2, 3 and so on.
            page = 0;
        }

        repository.listWarnings(++page, AppConfig.pageSize).doOnSuccess(list -> {
            handleResponse(isRefresh, list);
        }).subscribe(createObserver());
    }

    private void handleResponse(boolean isRefresh, BasicRespList list) throws Exception {
        // The progress bar is dismissed for every response; when isSuccess is false, no view
        // callback follows here.
        view.dismissProgressBar();

        if (list.isSuccess()) {
            parseWarnings(list);

            if (isRefresh) {
                view.refreshSuccess();
            } else {
                view.loadMoreSuccess();
            }
        }
    }

    private void parseWarnings(BasicRespList list) {
        totalCount = list.getTotalCount();

        // Holds only the latest page, so it is emptied before parsing; an empty array leaves it
        // empty.
        newWarnings.clear();

        List<RespEmergencyWarning> resWarnings = JsonUtils.parseArray(list.getList(), RespEmergencyWarning.class);

        if (!CollectionUtil.isEmpty(resWarnings)) {
            for (RespEmergencyWarning resWarning : resWarnings) {
                EmergencyWarning warning = new EmergencyWarning(resWarning);
                newWarnings.add(warning);
            }
        }
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        super.onRequestFailed(tag, message);

        // Only failures tagged with the warning-list endpoint are routed to the view's failure
        // callbacks.
        if ("api/emergency/listWarning".equals(tag)) {
            if (isRefresh){
                view.refreshFail(message);
            } else {
                view.loadMoreFail();
            }
        }
    }


}
