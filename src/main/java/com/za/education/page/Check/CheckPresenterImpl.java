/*
 * Loads and pages two check lists, plan tasks and random tasks, loads a community list, and
 * deletes random tasks. Each task list keeps a page counter, a server total, an accumulated list
 * and a newX list holding only the last page parsed. The fragments merge newX into the accumulated
 * list when told of a refresh. Success goes out through the CheckView callbacks. Failures arrive
 * in onRequestFailed and are routed by request path and by whether the last load was a refresh.
 */
package com.za.education.page.Check;

import com.common.util.CollectionUtil;
import com.za.education.api.CheckApi;
import com.za.education.api.CollectionApi;
import com.za.education.bean.CheckPlace;
import com.za.education.bean.CheckPlan;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.Tag;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespCheckPlace;
import com.za.education.bean.response.RespCheckPlan;
import com.za.education.bean.response.RespCommunity;
import com.za.education.config.AppConfig;
import com.za.education.dao.CheckDraftDao;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CheckPresenterImpl extends CheckContract.CheckPresenter {
    private CheckApi planRepository = new CheckApi();
    //总数
    protected int planTotal;
    /**
     * Last page requested, counting from 1; reset to 0 on refresh and incremented before each
     * request.
     */
    private int planPage;
    public List<SimpleItem> communities = new ArrayList<>();
    private CollectionApi communityRepository = new CollectionApi();
    //校验草稿缓存
    private CheckDraftDao draftDao = new CheckDraftDao();
    //数据列表
    protected List<CheckPlan> plans = new ArrayList<>();
    /**
     * Only the page from the latest response; cleared at the start of every parse.
     */
    protected List<CheckPlan> newPlans = new ArrayList<>();
    //区分加载类型
    private boolean plansRefreshing = true;
    //---- 随机排查 ------
    //总数
    protected int randomTotal;
    private int randomPage;
    //数据列表
    protected List<CheckPlace> randoms = new ArrayList<>();
    protected List<CheckPlace> newRandoms = new ArrayList<>();
    //区分加载类型
    private boolean randomsRefreshing = true;

    public void loadData() {
        loadCommunities();
    }

    public void refreshRandoms() {
        loadRandoms(true);
    }

    /**
     * 加载数据
     */
    public void loadPlans(boolean clear) {
        // Records the mode so onRequestFailed can tell a failed refresh from a failed load more,
        // since the failure path carries no such flag.
        plansRefreshing = clear;
        if (clear) {
            plans.clear();
            // Resetting to 0 makes the pre-increment below request page 1. For example, a refresh
            // asks for page 1, then two load-mores ask for pages 2 and 3.
            planPage = 0;
        }

        planRepository
            .getPlanTasks(++planPage, AppConfig.pageSize)
            .doOnSuccess(new Consumer<BasicRespList>() {
                @Override
                public void accept(BasicRespList resp) throws Exception {
                    onPlansLoaded(clear, resp);
                }
            })
            .subscribe(createObserver());
    }

    private void onPlansLoaded(boolean clear, BasicRespList resp) throws Exception {
        // Dismissed even when no loading dialog was shown for this load. A response with isSuccess
        // false only dismisses it and tells no one.
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            parsePlans(resp);
            if (clear) {
                view.refreshCheckPlansSuccess();
            } else {
                view.loadMoreCheckPlansSuccess();
            }
        }
    }

    private void parsePlans(BasicRespList resp) {
        //数据总数
        planTotal = resp.getTotalCount();

        // Cleared before parsing, so a page with no items leaves newPlans empty instead of
        // repeating the previous page.
        newPlans.clear();
        //点位数据
        List<RespCheckPlan> respItems = JsonUtils.parseArray(resp.getList(), RespCheckPlan.class);
        if (!CollectionUtil.isEmpty(respItems)) {
            for (RespCheckPlan item : respItems) {
                CheckPlan plan = new CheckPlan(item);
                newPlans.add(plan);
            }
        }
    }

    /**
     * Same paging scheme as loadPlans, applied to random tasks with their own counter, lists and
     * mode flag.
     */
    public void loadRandoms(boolean clear) {
        randomsRefreshing = clear;
        if (clear) {
            randoms.clear();
            randomPage = 0;
        }

        planRepository
            .getRandomTasks(++randomPage, AppConfig.pageSize)
            .doOnSuccess(new Consumer<BasicRespList>() {
                @Override
                public void accept(BasicRespList resp) throws Exception {
                    onRandomsLoaded(clear, resp);
                }
            })
            .subscribe(createObserver());
    }

    private void onRandomsLoaded(boolean clear, BasicRespList resp) throws Exception {
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            parseRandoms(resp);
            if (clear) {
                view.refreshCheckRandomsSuccess();
            } else {
                view.loadMoreCheckRandomsSuccess();
            }
        }
    }

    private void parseRandoms(BasicRespList resp) {
        //数据总数
        randomTotal = resp.getTotalCount();

        newRandoms.clear();
        //点位数据
        List<RespCheckPlace> respItems = JsonUtils.parseArray(resp.getList(), RespCheckPlace.class);
        if (!CollectionUtil.isEmpty(respItems)) {
            for (RespCheckPlace item : respItems) {
                CheckPlace place = new CheckPlace(item);
                // Only places with status 0 get their draft flag from the local draft store;
                // others keep what the CheckPlace constructor set.
                if (place.getCheckStatus() == 0) {
                    place.setDraft(draftDao.hasCheckDraft(place.getPlaceId(), place.getPlanId()));
                }
                newRandoms.add(place);
            }
        }
    }

    public void loadCommunities() {
        communityRepository
            .getCommunities()
            .doOnSuccess(new Consumer<RespCommunity>() {
                @Override
                public void accept(RespCommunity resp) throws Exception {
                    parseCommunities(resp);
                }
            })
            .subscribe(createObserver());
    }

    /**
     * The list always starts with an all-areas entry and ends with a cancel entry, so an empty
     * server list still yields those two items.
     */
    private void parseCommunities(RespCommunity resp) throws Exception {
        view.dismissLoadingDialog();
        communities.clear();
        communities.add(new SimpleItem("全部辖区"));
        List<RespCommunity> list = JsonUtils.parseArray(resp.getData(), RespCommunity.class);
        if (!CollectionUtil.isEmpty(list)) {
            for (RespCommunity item : list) {
                communities.add(new SimpleItem(item.getCommunityId(), item.getName()));
            }
        }
        communities.add(new SimpleItem("取消", 2));
    }

    /**
     * 删除场所
     */
    public void deletePlace(int placeId, int planId) {
        // The server delete goes by planId; placeId is carried along only to remove the local
        // draft afterwards.
        view.showLoadingDialog();
        planRepository
            .deletePlanTask(planId)
            .doOnSuccess(new Consumer<BasicResp>() {
                @Override
                public void accept(BasicResp resp) throws Exception {
                    onDeleteResult(placeId, planId, resp);
                }
            })
            .subscribe(createObserver());
    }

    private void onDeleteResult(int placeId, int planId, BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            view.showToast("删除成功");
            // On success, the local draft for that place and plan is removed and random checks
            // reload from page 1, so the deleted row drops out of the list.
            draftDao.deleteCheckDraft(placeId, planId);
            loadRandoms(true);
        }
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        // The request tag is parsed from JSON into a Tag; when that yields null, nothing is
        // reported to the view.
        Tag requestTag = JsonUtils.parseObject(tag, Tag.class);
        if (requestTag == null) return;
        // Only the plan and random task paths are routed; other failed requests, such as
        // communities or delete, get no view callback here.
        if ("api/check/tasks/plan".equals(requestTag.getPath())) {
            if (plansRefreshing) {
                view.refreshCheckPlansFail(message);
            } else {
                view.loadMoreCheckPlansFail();
            }
        } else if ("api/check/tasks/random".equals(requestTag.getPath())) {
            if (randomsRefreshing) {
                view.refreshCheckRandomsFail(message);
            } else {
                view.loadMoreCheckRandomsFail();
            }
        }
    }
}
