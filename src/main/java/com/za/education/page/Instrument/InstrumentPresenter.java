/*
 * Fetches pages of documents filtered by type and keyword, converts them and reports each result
 * to the view. requestInstruments resets or advances the page counter and records the request
 * kind. The response handler then parses the page into newInstruments and picks the refresh or
 * load-more callback. onRequestFailed uses the recorded kind to pick the failure callback. The
 * view reads instruments, newInstruments and totalCount directly, so they are filled before each
 * success callback.
 */
package com.za.education.page.Instrument;

import com.common.util.CollectionUtil;
import com.za.education.api.ConfigOptions;
import com.za.education.api.InstrumentApi;
import com.za.education.bean.InstrumentList;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.request.ReqInstrumentList;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespInstrumentList;
import com.za.education.config.AppConfig;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class InstrumentPresenter extends InstrumentContract.InstrumentBasePresenter {
    private InstrumentApi instrumentApi;
    private ConfigOptions typeRepository;
    /**
     * Starts as an empty list that init replaces with the configured options, so the picker can
     * read it before init runs.
     */
    protected List<SimpleItem> types;
    public List<InstrumentList> instruments;
    public List<InstrumentList> newInstruments;
    /**
     * Number of the last page requested. It is reset to 0 on refresh and incremented before each
     * request, so the first request asks for page 1.
     */
    public int pageIndex;
    public int totalCount;
    /**
     * Null means no type filter. The activity sets it when a type is picked.
     */
    protected Integer typeId;
    /**
     * Records the kind of the last request, so a failure reported through onRequestFailed reaches
     * the matching view callback.
     */
    private boolean refreshing;

    public InstrumentPresenter() {
        instrumentApi = new InstrumentApi();
        typeRepository = new ConfigOptions();
        types = new java.util.ArrayList<>();
        instruments = new java.util.ArrayList<>();
        newInstruments = new java.util.ArrayList<>();
        refreshing = true;
    }

    public void init() {
        types = typeRepository.getCheckRecordTypeOptions();
    }

    public void requestInstruments(boolean isRefresh, boolean showDialog, String name) {
        // Recorded before the call so a later failure is routed by this request's kind. The list
        // is cleared now rather than on success, so it stays empty if the refresh fails.
        refreshing = isRefresh;
        if (isRefresh) {
            instruments.clear();
            pageIndex = 0;
        }
        if (showDialog) {
            view.showLoadingDialog();
        }
        // Example: after a refresh, pageIndex goes from 0 to 1 and page 1 is requested, and a
        // following load-more asks for page 2. The counter advances even if the request later
        // fails.
        ReqInstrumentList reqObj = new ReqInstrumentList(++pageIndex, AppConfig.pageSize,
            typeId, name);
        instrumentApi.listInstrumentsByFilter(reqObj)
            .doOnSuccess((Consumer<BasicRespList>) response -> onInstrumentsResponse(isRefresh, response))
            .subscribe(createObserver());
    }

    private void onInstrumentsResponse(boolean isRefresh, BasicRespList response) throws Exception {
        // Dismissed for every response. An unsuccessful response then triggers no view callback
        // here.
        view.dismissLoadingDialog();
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
        // newInstruments is cleared on each call, so it holds only the latest page. A null or
        // empty list leaves it empty, and the view then gets an empty page.
        totalCount = response.getTotal();
        newInstruments.clear();
        List<RespInstrumentList> instrumentList = JsonUtils.parseArray(
            response.getList(), RespInstrumentList.class);
        if (!CollectionUtil.isEmpty(instrumentList)) {
            for (RespInstrumentList respInstrument : instrumentList) {
                InstrumentList instrument = new InstrumentList(respInstrument);
                newInstruments.add(instrument);
            }
        }
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        super.onRequestFailed(tag, message);
        // Only failures of the list request reach the view here. Other tags are left to the base
        // handling.
        if ("api/instrument/listInstruments".equals(tag)) {
            if (refreshing) {
                view.refreshFail(message);
            } else {
                view.loadMoreFail();
            }
        }
    }
}
