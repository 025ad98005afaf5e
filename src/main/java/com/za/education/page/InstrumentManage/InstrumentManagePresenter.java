/*
 * Fetches pages of documents filtered by date range and type and hands them to the view. Filters
 * are arguments to requestInstruments and are not stored, so callers pass them on every call,
 * load-more included. Each request resets or advances the page counter and records its kind. The
 * response handler parses the page into newInstruments and calls the refresh or load-more success
 * callback. onRequestFailed uses the recorded kind to pick the failure callback. init needs an
 * attached view, since it sends the first request.
 */
package com.za.education.page.InstrumentManage;

import com.common.util.CollectionUtil;
import com.za.education.api.ConfigOptions;
import com.za.education.api.InstrumentApi;
import com.za.education.bean.Instrument;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespInstrument;
import com.za.education.config.AppConfig;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class InstrumentManagePresenter extends InstrumentManageContract.InstrumentManageBasePresenter {

    private ConfigOptions typeRepository;
    private InstrumentApi instrumentApi;

    /**
     * Null until init fills it. The type picker reads it.
     */
    public List<SimpleItem> types;
    public List<Instrument> instruments;
    public List<Instrument> newInstruments;
    /**
     * Number of the last page requested. It is reset to 0 on refresh and incremented before each
     * request.
     */
    public int pageIndex;
    public int totalCount;
    /**
     * Records whether the last request was a refresh, so onRequestFailed reports a failure to the
     * right callback.
     */
    private boolean refreshing;

    public InstrumentManagePresenter() {
        typeRepository = new ConfigOptions();
        instrumentApi = new InstrumentApi();

        instruments = new java.util.ArrayList<>();
        newInstruments = new java.util.ArrayList<>();
        refreshing = true;
    }

    public void init() {
        types = typeRepository.getRectifyDocumentOptions();
        // Requests the first page with a progress bar and no date or type filter.
        requestInstruments(true, false, true, null, null, null);
    }

    public void requestInstruments(boolean isRefresh, boolean showDialog
        , boolean showProgress, final Long startDate, final Long endDate,
                                   final Integer type) {
        // Recorded before the call so a failure is routed by this request's kind. The list is
        // cleared up front, so it stays empty if the refresh fails.
        refreshing = isRefresh;
        if (isRefresh) {
            instruments.clear();
            pageIndex = 0;
        }
        if (showDialog) {
            view.showLoadingDialog();
        }
        if (showProgress) {
            view.showProgressBar();
        }

        // Example: a refresh asks for page 1, and the next load-more asks for page 2. The counter
        // advances even when a request fails.
        instrumentApi.listInstruments(++pageIndex, AppConfig.pageSize,
                startDate, endDate, type).doOnSuccess((Consumer<BasicRespList>) response -> onInstrumentsResponse(isRefresh, response)).subscribe(createObserver());
    }

    private void onInstrumentsResponse(boolean isRefresh, BasicRespList response) throws Exception {
        // Both indicators are dismissed whichever was shown. An unsuccessful response then
        // triggers no view callback here.
        view.dismissLoadingDialog();
        view.dismissProgressBar();
        if (response.isSuccess()) {
            parseInstruments(response);
            if (isRefresh) {
                view.refreshInstrumentsSuccess();
            } else {
                view.loadMoreInstrumentsSuccess();
            }
        }
    }

    private void parseInstruments(BasicRespList response) {
        // The total is read with getTotalCount. newInstruments holds only the latest page and is
        // left empty for a null or empty list.
        totalCount = response.getTotalCount();
        newInstruments.clear();
        List<RespInstrument> instrumentList = JsonUtils.parseArray(
                response.getList(), RespInstrument.class);
        if (!CollectionUtil.isEmpty(instrumentList)) {
            for (RespInstrument respInstrument : instrumentList) {
                Instrument documentInfo = new Instrument(respInstrument);
                newInstruments.add(documentInfo);
            }
        }
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        // Only failures of the list request reach the view, and other tags are ignored here.
        if ("api/instrument/list".equals(tag)) {
            if (refreshing) {
                view.refreshInstrumentsFail(message);
            } else {
                view.loadMoreInstrumentsFail();
            }
        }
    }
}
