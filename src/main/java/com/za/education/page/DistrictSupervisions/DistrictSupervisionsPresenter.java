/*
 * Fetches pages of supervision records for three lists (dispatch, done and trace) and reports
 * results to the bound view. Each list keeps a page counter, an accumulated list, a list holding
 * only the latest page, a server total and the mode of its last request. A load clears its list
 * and page on refresh and pre-increments the page so requests start at page 1. On success it
 * parses into the latest-page list and calls the matching view method. Failures reach
 * onRequestFailed, which chooses the list from the request tag.
 */
package com.za.education.page.DistrictSupervisions;

import com.base.utils.CollectionUtil;
import com.za.education.api.CheckApi;
import com.za.education.api.ConfigOptions;
import com.za.education.api.SuperviseApi;
import com.za.education.api.SystemApi;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.Supervision;
import com.za.education.bean.Tag;
import com.za.education.bean.request.ReqSupervision;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespSupervision;
import com.za.education.bean.response.RespSystem;
import com.za.education.config.AppConfig;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class DistrictSupervisionsPresenter extends DistrictSupervisionsContract.DistrictSupervisionsBasePresenter {
    ConfigOptions dictService = new ConfigOptions();
    SystemApi enterpriseService = new SystemApi();
    CheckApi doneService = new CheckApi();
    SuperviseApi superviseService = new SuperviseApi();
    /**
     * Source filter items: a leading all-sources item followed by one item per named enterprise,
     * built by init and parseEnterprises.
     */
    public List<SimpleItem> hazardSources;
    public List<SimpleItem> statusItems;
    /**
     * Cleared when a dispatch refresh starts; the view refills it from newWaitSupervisions.
     */
    public List<Supervision> waitSupervisions = new ArrayList<>();
    /**
     * Holds rows from the latest dispatch response only and is replaced on each parse.
     */
    public List<Supervision> newWaitSupervisions = new ArrayList<>();
    public int waitTotal;
    /**
     * Records the mode of the latest loadDispatch call for onRequestFailed; it starts true, so a
     * failure before any call is reported as a refresh.
     */
    private boolean waitRefresh = true;
    /**
     * Holds the last page requested and is pre-incremented before each request, so 0 means nothing
     * has been requested since the last refresh.
     */
    public int waitPage;

    protected List<Supervision> doneSupervisions = new ArrayList<>();
    protected List<Supervision> newDoneSupervisions = new ArrayList<>();
    protected int doneTotal;
    private boolean doneRefresh = true;
    private int donePage;

    public List<Supervision> traceSupervisions = new ArrayList<>();
    public List<Supervision> newTraceSupervisions = new ArrayList<>();
    public int traceTotal;
    private boolean traceRefresh = true;
    public int tracePage;

    /**
     * Starts the enterprise request, seeds the source list with its all-sources item, and takes
     * the status options from ConfigOptions.
     */
    public void init() {
        loadEnterprises();
        hazardSources = new ArrayList<>();
        hazardSources.add(new SimpleItem("全部隐患"));
        statusItems = dictService.getPendingStatusOptions();
    }

    public void loadEnterprises() {
        enterpriseService.getChildren()
                .doOnSuccess(resp -> parseEnterprises(resp))
                .subscribe(createObserver());
    }

    /**
     * Skips enterprises with a null name and turns each other one into an item of its id and name.
     * initSuccess fires on any successful response, even one with no enterprises; an unsuccessful
     * response triggers no callback.
     */
    private void parseEnterprises(BasicResp resp) throws Exception {
        if (resp.isSuccess()) {
            List<RespSystem> systems = JsonUtils.parseArray(resp.getData(), RespSystem.class);
            if (!CollectionUtil.isEmpty(systems)) {
                for (RespSystem item : systems) {
                    if (item.getEnterpriseName() == null) continue;
                    hazardSources.add(new SimpleItem(item.getId(), item.getEnterpriseName()));
                }
            }
            view.initSuccess();
        }
    }

    public void loadAll() {
        // Requests page 1 of both lists with id -1, an empty status and no dialog.
        loadDispatch(true, false, -1, "");
        loadDone(true, false, -1, "");
    }

    /**
     * Example: a refresh sets waitPage to 0 and requests page 1; the next load-more requests page
     * 2 with whatever filters the caller passes.
     */
    public void loadDispatch(boolean refresh, boolean showDialog, int classificationId, String status) {
        // Remembers the mode of the last call, so onRequestFailed can report a failure as a refresh
        // or a load-more failure.
        waitRefresh = refresh;
        if (waitRefresh) {
            waitSupervisions.clear();
            waitPage = 0;
        }
        if (showDialog) {
            view.showLoadingDialog();
        }
        // The fixed status text and the true flag separate this request from loadDone's, which
        // uses 已处理 and false.
        ReqSupervision body = new ReqSupervision(++waitPage, AppConfig.pageSize, classificationId, status, "待处理", true);

        // The captured refresh argument, not the waitRefresh field, picks the success callback, so
        // a success is reported in its own request's mode while failures use the latest call's
        // mode.
        superviseService.listSupervises(body)
                .doOnSuccess(response -> onDispatchResult(refresh, response))
                .subscribe(createObserver());
    }

    private void onDispatchResult(boolean refresh, BasicRespList resp) throws Exception {
        // Dismisses the dialog on every response, whether or not one was shown; an unsuccessful
        // response calls no view method from here.
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            parseDispatch(resp);
            if (refresh) {
                view.refreshDispatchSupervisionsSuccess();
            } else {
                view.loadMoreDispatchSupervisionsSuccess();
            }
        }
    }

    private void parseDispatch(BasicRespList resp) {
        // The total across all pages, which the view compares with its row count to decide whether
        // more pages exist.
        waitTotal = resp.getTotal();
        newWaitSupervisions.clear();
        List<RespSupervision> respSupervisions = JsonUtils.parseArray(resp.getList(), RespSupervision.class);
        // A null or empty parsed array leaves newWaitSupervisions empty, which a refresh then
        // shows as no data.
        if (!CollectionUtil.isEmpty(respSupervisions)) {
            for (RespSupervision respSupervision : respSupervisions) {
                Supervision supervision = new Supervision(respSupervision);
                newWaitSupervisions.add(supervision);
            }
        }
    }

    /**
     * Uses the same paging scheme as loadDispatch for the trace list, but calls
     * listSupervisesByPage with arrival and dispatch values, an enterprise id, a hazard source and
     * a status.
     */
    public void loadTrace(boolean refresh, boolean showDialog,
            Long arrival, Long dispatch, int enterpriseID, String hazardSource,
            String status) {
        traceRefresh = refresh;
        if (traceRefresh) {
            traceSupervisions.clear();
            tracePage = 0;
        }
        if (showDialog) {
            view.showLoadingDialog();
        }
        ReqSupervision body = new ReqSupervision(++tracePage, AppConfig.pageSize,
                arrival, dispatch, enterpriseID, hazardSource,
                status);

        superviseService.listSupervisesByPage(body)
                         .doOnSuccess(result -> onTraceResult(refresh, result))
                         .subscribe(createObserver());
    }

    private void onTraceResult(boolean refresh, BasicRespList resp) throws Exception {
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            parseTrace(resp);
            if (refresh) {
                view.refreshTraceSupervisionsSuccess();
            } else {
                view.loadMoreTraceSupervisionsSuccess();
            }
        }
    }

    private void parseTrace(BasicRespList resp) {
        traceTotal = resp.getTotal();
        newTraceSupervisions.clear();
        List<RespSupervision> respSupervisions = JsonUtils.parseArray(resp.getList(), RespSupervision.class);
        if (!CollectionUtil.isEmpty(respSupervisions)) {
            for (RespSupervision respSupervision : respSupervisions) {
                Supervision supervision = new Supervision(respSupervision);
                newTraceSupervisions.add(supervision);
            }
        }
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        // The tag is parsed as JSON into a Tag. List requests are matched by path and flag: 1
        // selects the dispatch list, 2 the done list, and any other flag is ignored.
        Tag parsedTag = JsonUtils.parseObject(tag, Tag.class);
        if (parsedTag != null && "api/v2/supervise/list".equals(parsedTag.getPath())) {
            if (parsedTag.getFlag() == 1) {
                if (waitRefresh) {
                    view.refreshDispatchSupervisionsFail(message);
                } else {
                    view.loadMoreDispatchSupervisionsFail();
                }
            } else if (parsedTag.getFlag() == 2) {
                if (doneRefresh) {
                    view.refreshDispatchSupervisionsDoneFail(message);
                } else {
                    view.loadMoreDispatchSupervisionsDoneFail();
                }
            }

        } else if ("api/supervises".equals(tag)) {
            // Reached only when the raw tag string equals the trace path, without going through
            // the parsed Tag.
            if (traceRefresh) {
                view.refreshTraceSupervisionsFail(message);
            } else {
                view.loadMoreTraceSupervisionsFail();
            }
        }
    }

    /**
     * The done-list counterpart of loadDispatch, with its own page counter and refresh state.
     */
    protected void loadDone(boolean refresh, boolean showDialog, int enterpriseID, String hazardSource) {
        doneRefresh = refresh;
        if (doneRefresh) {
            doneSupervisions.clear();
            donePage = 0;
        }
        if (showDialog) {
            view.showLoadingDialog();
        }
        ReqSupervision body = new ReqSupervision(++donePage, AppConfig.pageSize, enterpriseID, hazardSource, "已处理", false);
        superviseService.listSupervises(body)
                .doOnSuccess(response -> onDoneResult(refresh, response))
                .subscribe(createObserver());
    }

    private void onDoneResult(boolean refresh, BasicRespList resp) throws Exception {
        // Same response handling as onDispatchResult, reporting to the done-list view callbacks.
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            parseDone(resp);
            if (refresh) {
                view.refreshDispatchSupervisionsDoneSuccess();
            } else {
                view.loadMoreDispatchSupervisionsDoneSuccess();
            }
        }
    }

    private void parseDone(BasicRespList resp) {
        // Fills newDoneSupervisions from the response and stores the server total in doneTotal,
        // which the view uses for its more-data check.
        doneTotal = resp.getTotal();
        newDoneSupervisions.clear();
        List<RespSupervision> respSupervisions = JsonUtils.parseArray(resp.getList(), RespSupervision.class);
        if (!CollectionUtil.isEmpty(respSupervisions)) {
            for (RespSupervision respSupervision : respSupervisions) {
                Supervision supervision = new Supervision(respSupervision);
                newDoneSupervisions.add(supervision);
            }
        }
    }
}
