/*
 * Loads two paged lists through TaskApi.listWork: execute items with isSelf 1 and work-manage
 * entries with isSelf 0. Each list keeps its own accumulated list, latest-page list, server total,
 * page counter and refresh flag, made public where the fragments read them. A load call records
 * whether it is a refresh, builds the request and subscribes. On a successful response the handler
 * fills the latest-page list and calls the first-page or next-page view callback, while
 * onRequestFailed routes failures to the matching error callback.
 */
package com.za.education.page.WorkOnline;

import com.common.util.CollectionUtil;
import com.za.education.api.ConfigOptions;
import com.za.education.api.TaskApi;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.za.education.bean.ExecuteItem;
import com.za.education.bean.Tag;
import com.za.education.bean.WorkManage;
import com.za.education.bean.request.ReqExecuteItem;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespExecuteItem;
import com.za.education.config.AppConfig;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class WorkOnlinePresenter extends WorkOnlineContract.Presenter {
    private TaskApi repository = new TaskApi();
    protected ConfigOptions apiClient = new ConfigOptions();

    /**
     * Server-reported total of execute items, which the fragment compares with its row count to
     * decide whether load-more stays on.
     */
    public int total;
    public List<ExecuteItem> executeItems = new ArrayList<>();
    /**
     * Holds only the most recent page and is replaced on each successful response.
     */
    public List<ExecuteItem> newExecuteItems = new ArrayList<>();
    /**
     * The last page requested. A value of 0 means none yet, so the next request asks for page 1.
     */
    private int page = 0;

    private boolean isRefresh;

    public int workManageTotal;
    public List<WorkManage> workManages = new ArrayList<>();
    public List<WorkManage> newWorkManages = new ArrayList<>();
    private int workManagePage = 0;
    private boolean isWorkManageRefresh;

    public void init() {
        loadExecuteItems(true);
    }

    public void loadExecuteItems(boolean refresh) {
        // Read again when the response or failure arrives, to choose between the first-page and
        // next-page callbacks. It holds the mode of the most recent call.
        isRefresh = refresh;
        if (refresh) {
            executeItems.clear();
            page = 0;
        }

        ReqExecuteItem reqExecute = new ReqExecuteItem();
        reqExecute.setIsSelf(1);
        // Pre-increment: a refresh sends page 1, and each load-more after it sends 2, 3 and so on.
        reqExecute.setPage(++page);
        reqExecute.setPageSize(AppConfig.pageSize);

        // handleResponse runs in doOnSuccess ahead of the shared observer, so the view is updated
        // before that observer sees the result.
        repository.listWork(reqExecute)
                .doOnSuccess((Consumer<BasicRespList>) basicRespList -> handleResponse(basicRespList))
                .subscribe(this.createObserver());
    }

    /**
     * A response not marked successful gets no view callback from here; only the loading dialog is
     * dismissed.
     */
    private void handleResponse(BasicRespList data) throws Exception {
        view.dismissLoadingDialog();
        if (data.isSuccess()) {
            total = data.getTotal();
            newExecuteItems.clear();
            // List entries arrive as JSON, are parsed into RespExecuteItem, and each one is then
            // wrapped in an ExecuteItem.
            List<RespExecuteItem> respItems = JsonUtils.parseArray(data.getList(), RespExecuteItem.class);
            if (!CollectionUtil.isEmpty(respItems)) {
                for (RespExecuteItem respwork : respItems) {
                    ExecuteItem work = new ExecuteItem(respwork);
                    newExecuteItems.add(work);
                }
            }
            if (isRefresh) {
                view.initExecuteItemSuccess();
            } else {
                view.loadMoreExecuteItemSuccess();
            }
        }
    }

    /**
     * 工作管理：自己创建的工作（isSelf 0）
     */
    public void loadWorkManages(boolean refresh) {
        isWorkManageRefresh = refresh;
        if (refresh) {
            workManages.clear();
            workManagePage = 0;
        }
        ReqExecuteItem req = new ReqExecuteItem();
        req.setIsSelf(0);
        req.setPage(++workManagePage);
        req.setPageSize(AppConfig.pageSize);
        repository.listWork(req)
                .doOnSuccess((Consumer<BasicRespList>) this::handleWorkManageResponse)
                .subscribe(this.createObserver());
    }

    private void handleWorkManageResponse(BasicRespList data) throws Exception {
        view.dismissLoadingDialog();
        if (data.isSuccess()) {
            workManageTotal = data.getTotal();
            newWorkManages.clear();
            // fastjson fills WorkManage directly, including its non-public fields, with no
            // conversion step.
            List<WorkManage> list = JSON.parseObject(data.getList(), new TypeReference<List<WorkManage>>() {
            }, Feature.SupportNonPublicField);
            if (!CollectionUtil.isEmpty(list)) {
                newWorkManages.addAll(list);
            }
            if (isWorkManageRefresh) {
                view.initWorkManageSuccess();
            } else {
                view.loadMoreWorkManageSuccess();
            }
        }
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        // Only failures tagged with the work-list endpoint are routed to the view; isSelf 0 is the
        // work-manage list.
        Tag requestTag = JsonUtils.parseObject(tag, Tag.class);
        // When the tag parses to null or names another path, nothing is sent to the view.
        if (requestTag != null && "api/workonline/workList".equals(requestTag.getPath())) {
            // A flag of 0 goes to the work-manage callbacks and any other flag to the execute
            // callbacks. Each branch then picks the refresh or load-more form from its own flag.
            if (requestTag.getFlag() == 0) {
                if (isWorkManageRefresh) {
                    view.refreshWorkManageFail(message);
                } else {
                    view.loadMoreWorkManageFail();
                }
            } else if (isRefresh) {
                view.refreshExecuteFail(message);
            } else {
                view.loadMoreExecuteFail();
            }
        }
    }
}
