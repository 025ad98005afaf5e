/*
 * Supplies filter options and the two paged supervision lists for the supervision tabs. init sets
 * statusOptions from ConfigOptions and starts an asynchronous community request that fills
 * sourceOptions. loadWaitList and loadPastList call the same endpoint and differ only in the final
 * ReqSupervision flag. Each list keeps its own page index, server total, accumulated items, latest
 * page and refresh flag. Success responses go through the handle…Response methods to the view.
 * Failures reach onRequestFailed, where the request tag picks the list and the matching refreshing
 * flag picks the refresh or load-more callback. Fragments read the results straight from these
 * fields.
 */
package com.za.education.page.Supervisions;

import com.common.util.CollectionUtil;
import com.za.education.api.CheckApi;
import com.za.education.api.CollectionApi;
import com.za.education.api.ConfigOptions;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.Supervision;
import com.za.education.bean.Tag;
import com.za.education.bean.request.ReqSupervision;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespCommunity;
import com.za.education.bean.response.RespSupervision;
import com.za.education.config.AppConfig;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SupervisionsPresenterImpl extends SupervisionsContract.SupervisionsPresenter {

    private ConfigOptions service;
    private CheckApi supervisionRepository;
    private CollectionApi communityRepository;

    /**
     * Server totals, read on every page; the fragments compare them with the shown row count to
     * decide whether more pages exist.
     */
    protected int totalWait;
    protected int totalPast;

    /**
     * Last page requested. It is reset to 0 on refresh and pre-incremented per request, so
     * requests ask for pages 1, 2, 3 and so on.
     */
    private int waitPageIndex;
    private int pastPageIndex;

    /**
     * waitItems accumulates across pages, while waitNewItems holds only the most recent page.
     */
    protected List<Supervision> waitItems;
    protected List<Supervision> waitNewItems;
    /**
     * Whether the latest wait request was a refresh; onRequestFailed uses it to choose the failure
     * callback.
     */
    private boolean waitRefreshing;

    protected List<Supervision> pastItems;
    protected List<Supervision> pastNewItems;
    private boolean pastRefreshing;

    /**
     * 隐患来源
     */
    public List<SimpleItem> sourceOptions;

    /**
     * 隐患状态
     */
    public List<SimpleItem> statusOptions;

    public SupervisionsPresenterImpl() {
        supervisionRepository = new CheckApi();
        service = new ConfigOptions();
        communityRepository = new CollectionApi();

        sourceOptions = new ArrayList<>();
        statusOptions = new ArrayList<>();

        waitItems = new ArrayList<>();
        waitNewItems = new ArrayList<>();
        waitRefreshing = true;

        pastItems = new ArrayList<>();
        pastNewItems = new ArrayList<>();
        pastRefreshing = true;
    }

    public void init() {
        // The field is replaced with ConfigOptions' list, and the fragment reads the field each
        // time a picker opens.
        statusOptions = service.getPendingStatusFilterOptions();
        loadCommunities();
    }

    public void loadCommunities() {
        communityRepository.getCommunities()
                .doOnSuccess(communityResp -> {
                    handleCommunities(communityResp);
                })
                .subscribe(createObserver());
    }

    private void handleCommunities(RespCommunity resp) throws Exception {
        view.dismissLoadingDialog();

        sourceOptions.clear();
        // Resulting order: "全部辖区" first, then one entry per community, then "取消" last. For
        // example, three communities give five entries.
        sourceOptions.add(new SimpleItem("全部辖区"));

        for (RespCommunity community : JsonUtils.parseArray(resp.getData(), RespCommunity.class)) {
            sourceOptions.add(new SimpleItem(community.getCommunityId(), community.getName()));
        }

        sourceOptions.add(new SimpleItem("取消", 2));
    }

    public void loadAllLists() {
        // Refreshes both lists with no dialog, communityId -1 and empty level and keyword; only
        // the status text differs.
        loadWaitList(true, false, -1, "", "", "待处理");
        loadPastList(true, false, -1, "", "", "已处理");
    }

    /**
     * 待督办
     */

    protected void loadWaitList(boolean isRefresh, boolean isShowDialog, int communityId, String level, String keyword, String status) {
        // Recorded before the request so a failure can be routed as a refresh or a load-more.
        waitRefreshing = isRefresh;

        // A refresh drops the accumulated items and resets the index, so the pre-increment below
        // requests page 1.
        if (isRefresh) {
            waitItems.clear();
            waitPageIndex = 0;
        }

        if (isShowDialog) {
            view.showLoadingDialog();
        }

        // The final true marks this as the waiting list; loadPastList passes false.
        ReqSupervision req = new ReqSupervision(++waitPageIndex, AppConfig.pageSize, communityId, level, status, keyword, true);

        supervisionRepository.listSupervisions(req)
                .doOnSuccess(supervisionResp -> {
                    handleWaitResponse(isRefresh, supervisionResp);
                })
                .subscribe(createObserver());
    }

    private void handleWaitResponse(boolean isRefresh, BasicRespList resp) throws Exception {
        view.dismissLoadingDialog();

        // On a non-success response the dialog is still dismissed, but the view gets no callback.
        if (resp.isSuccess()) {
            parseWaitList(resp);

            if (isRefresh) {
                view.refreshSupervisesWaitSuccess();
            } else {
                view.loadMoreSupervisesWaitSuccess();
            }
        }
    }

    private void parseWaitList(BasicRespList resp) {
        totalWait = resp.getTotal();

        // Cleared so waitNewItems holds only this page. An empty page leaves it empty and still
        // fires the success callback.
        waitNewItems.clear();

        List<RespSupervision> respSupervisions = JsonUtils.parseArray(resp.getList(), RespSupervision.class);

        if (!CollectionUtil.isEmpty(respSupervisions)) {
            for (RespSupervision respV2 : respSupervisions) {
                Supervision item = new Supervision(respV2);
                waitNewItems.add(item);
            }
        }
    }

    /**
     * 已督办
     */

    protected void loadPastList(boolean isRefresh, boolean isShowDialog, int communityId, String level, String keyword, String status) {
        // Records refresh versus load-more for routing failures in onRequestFailed.
        pastRefreshing = isRefresh;
        if (isRefresh) {
            pastItems.clear();
            pastPageIndex = 0;
        }

        if (isShowDialog) {
            view.showLoadingDialog();
        }

        // Same request shape as the waiting list, but with the final flag false.
        ReqSupervision req = new ReqSupervision(++pastPageIndex, AppConfig.pageSize, communityId, level, status, keyword, false);
        supervisionRepository.listSupervisions(req)
                .doOnSuccess(supervisionResp -> {
                    handlePastResponse(isRefresh, supervisionResp);
                })
                .subscribe(createObserver());
    }

    private void handlePastResponse(boolean isRefresh, BasicRespList resp) throws Exception {
        view.dismissLoadingDialog();

        // Non-success responses end here with only the dialog dismissed.
        if (resp.isSuccess()) {
            parsePastList(resp);

            if (isRefresh) {
                view.refreshSupervisesPastSuccess();
            } else {
                view.loadMoreSupervisesPastSuccess();
            }
        }
    }

    private void parsePastList(BasicRespList resp) {
        totalPast = resp.getTotal();

        // The fragment copies or appends this page, so it must contain only the current response.
        pastNewItems.clear();

        List<RespSupervision> respSupervisions = JsonUtils.parseArray(resp.getList(), RespSupervision.class);

        if (!CollectionUtil.isEmpty(respSupervisions)) {
            for (RespSupervision respV2 : respSupervisions) {
                Supervision item = new Supervision(respV2);
                pastNewItems.add(item);
            }
        }
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        // The failure tag is JSON describing the request. A tag that parses to null is ignored.
        Tag requestTag = JsonUtils.parseObject(tag, Tag.class);
        if (requestTag == null) return;

        // Only list-endpoint failures are routed. Flag 1 goes to the waiting list and flag 2 to
        // the past list; any other flag is ignored.
        if ("api/v2/supervise/list".equals(requestTag.getPath())) {
            if (requestTag.getFlag() == 1) {
                // Uses the most recently recorded mode, so with overlapping requests on one list
                // the latest call's mode decides.
                if (waitRefreshing) {
                    view.refreshSupervisesWaitFail(message);
                } else {
                    view.loadMoreSupervisesWaitFail();
                }
            } else if (requestTag.getFlag()==2) {
                if (pastRefreshing) {
                    view.refreshSupervisesPastFail(message);
                } else {
                    view.loadMoreSupervisesPastFail();
                }
            }
        }
    }
}
