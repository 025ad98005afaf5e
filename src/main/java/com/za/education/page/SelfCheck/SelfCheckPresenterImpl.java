/*
 * Loads the self-check list page by page from CheckApi and hands each page to the view, which
 * reads the results from this presenter's fields. A refresh clears checkPlaces and restarts at
 * page one. Each response replaces newCheckPlaces with the latest page, marks unchecked places
 * that have a local draft and updates totalCount. Deleting a place and opening the user's own
 * place both end in a reload from page one, and list failures reach onRequestFailed, which routes
 * them by the flag of the last loadList call.
 */
package com.za.education.page.SelfCheck;

import android.os.Handler;

import com.common.utils.ListUtils;
import com.za.education.api.AppDataStore;
import com.za.education.api.CheckApi;
import com.za.education.bean.CheckPlace;
import com.za.education.bean.Tag;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespCheckPlace;
import com.za.education.config.AppConfig;
import com.za.education.dao.CheckDraftDao;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SelfCheckPresenterImpl extends SelfCheckContract.SelfCheckPresenter {

    private String placeId;
    protected int totalCount;  // 列表返回总数
    /**
     * Last requested page, starting at 1; it is advanced before each request.
     */
    private int pageNumber;
    private CheckDraftDao draftStore = new CheckDraftDao();
    private CheckApi repository = new CheckApi();

    /**
     * checkPlaces is cleared on refresh and filled by the view; newCheckPlaces holds only the page
     * from the latest response.
     */
    protected List<CheckPlace> checkPlaces = new ArrayList<>();
    protected List<CheckPlace> newCheckPlaces = new ArrayList<>();
    /**
     * Kept so onRequestFailed, which has no flag of its own, knows whether a refresh or a load-more
     * failed.
     */
    private boolean isRefreshing = true;

    public void init() {
        loadList(true);
    }

    public void openOwnCheckPlace() {
        placeId = AppDataStore.getInstance().getUser().getPlaceId();

        view.showLoadingDialog();

        // Integer.parseInt throws on a non-numeric place id; the activity calls this only when the
        // id is non-empty.
        repository.sendSms(Integer.parseInt(placeId))
                .doOnSuccess((RespCheckPlace respCheckPlace) -> onCheckPlaceLoaded(respCheckPlace))
                .subscribe(createObserver());
    }

    private void onCheckPlaceLoaded(RespCheckPlace respCheckPlace) throws Exception {
        view.dismissLoadingDialog();

        if (respCheckPlace.isSuccess()) {
            CheckPlace checkPlace = new CheckPlace(respCheckPlace);
            view.openActivity("/service/checkDetail", false, "CheckPlace", checkPlace);
            // After the check form opens, the list reloads from page one 300 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadList(true);
                }
            }, 300);
        }

    }

    public void loadList(final boolean isRefreshing) {
        this.isRefreshing = isRefreshing;

        // Example: a refresh sets pageNumber to 0 and the increment requests page 1; two
        // load-mores then request pages 2 and 3.
        if (isRefreshing) {
            checkPlaces.clear();
            pageNumber = 0;
        }

        pageNumber++;
        // The lambda captures this call's flag, so onListLoaded picks the view callback from the
        // request itself rather than from the shared field.
        repository.getRandomTasks(pageNumber, AppConfig.pageSize)
                .doOnSuccess((BasicRespList basicRespList) -> onListLoaded(isRefreshing, basicRespList))
                .subscribe(createObserver());
    }

    private void onListLoaded(boolean isRefresh, BasicRespList basicRespList) throws Exception {
        view.dismissLoadingDialog();

        // A response that is not successful only dismisses the dialog; no list callback runs.
        if (basicRespList.isSuccess()) {
            parseCheckList(basicRespList);

            if (isRefresh) {
                view.refreshCheckListsSuccess();
            } else {
                view.loadMoreCheckListsSuccess();
            }
        }
    }

    /**
     * 解析查询列表
     */
    private void parseCheckList(BasicRespList basicRespList) {
        totalCount = basicRespList.getTotalCount();

        newCheckPlaces.clear();
        List<RespCheckPlace> placeList = JsonUtils.parseArray(basicRespList.getList(), RespCheckPlace.class);
        if (!ListUtils.isEmpty(placeList)) {
            for (RespCheckPlace respCheckPlace : placeList) {
                CheckPlace inspectionRecord = new CheckPlace(respCheckPlace);
                // Only unchecked places (status 0) look up a local draft; the others keep the
                // CheckPlace's default.
                if (inspectionRecord.getCheckStatus() == 0) {
                    inspectionRecord.setDraft(draftStore.hasCheckDraft(inspectionRecord.getPlaceId(), inspectionRecord.getPlanId()));
                }
                newCheckPlaces.add(inspectionRecord);
            }
        }

    }

    public void deleteCheckPlace(int placeId, int checkPlanId) {
        view.showLoadingDialog();
        // The server delete uses the plan id alone; the place id is kept to remove the matching
        // local draft afterwards.
        repository.deletePlanTask(checkPlanId)
                .doOnSuccess((BasicResp basicResp) -> onDeleteResult(placeId, checkPlanId, basicResp))
                .subscribe(createObserver());
    }

    private void onDeleteResult(int placeId, int checkPlanId, BasicResp basicResp) throws Exception {
        view.dismissLoadingDialog();

        if (basicResp.isSuccess()) {
            view.showToast("删除成功");

            draftStore.deleteCheckDraft(placeId, checkPlanId);

            loadList(true);
        }
    }


    @Override
    public void onRequestFailed(String tag, String message) {
        // Failures whose tag does not parse to a Tag are ignored.
        Tag requestTag = JsonUtils.parseObject(tag, Tag.class);
        if (requestTag == null) {
            return;
        }

        // Only the list request path is handled; failures of a delete or of loading the user's own
        // place are not reported here.
        if ("api/check/tasks/random".equals(requestTag.getPath())) {
            if (isRefreshing) {
                view.refreshCheckListsFail(message);
            } else {
                view.loadMoreCheckListsFail();
            }
        }
    }

}
