/*
 * Fetches the tasks of the check plan from the bundle, converts each to a CheckPlace and, for
 * places with status 0, asks the local draft store whether a draft exists. A non-empty result
 * replaces places and calls initSuccess, an empty one shows "暂无数据", and a failed request shows its
 * message in the error view.
 */
package com.za.education.page.Checks;

import com.common.util.CollectionUtil;
import com.za.education.api.CheckApi;
import com.za.education.bean.CheckPlace;
import com.za.education.bean.CheckPlan;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespCheckPlace;
import com.za.education.dao.CheckDraftDao;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 排查场所
 */
public class ChecksPresenter extends ChecksContract.ChecksPresenterBase {
    private CheckApi checkPlaceRepository = new CheckApi();
    private CheckDraftDao draftRepository = new CheckDraftDao();
    protected List<CheckPlace> places = new ArrayList<>();

    public void loadPlaces() {
        view.showLoadingDialog();
        // The bundle must carry a "CheckPlan" parcelable, since its id is read straight away.
        CheckPlan checkPlan = view.getBundle().getParcelable("CheckPlan");
        checkPlaceRepository.getPlanTask(checkPlan.getId())
                .doOnSuccess((Consumer<BasicResp>) basicResp -> onPlacesResponse(basicResp))
                .subscribe(createObserver());
    }

    private void onPlacesResponse(BasicResp basicResp) throws Exception {
        view.dismissLoadingDialog();
        if (basicResp.isSuccess()) {
            List<RespCheckPlace> list = JsonUtils.parseArray(basicResp.getData(), RespCheckPlace.class);
            // An empty result shows the error view and leaves the previously loaded places as they
            // were.
            if (CollectionUtil.isEmpty(list)) {
                view.showErrView("暂无数据");
            } else {
                // Cleared first so a reload replaces the places rather than appending to them.
                places.clear();
                for (RespCheckPlace respCheckPlace : list) {
                    CheckPlace checkPlace = new CheckPlace(respCheckPlace);
                    if (checkPlace.getCheckStatus() == 0) {
                        // 状态为 0 时查询本地草稿
                        checkPlace.setDraft(draftRepository.hasCheckDraft(checkPlace.getPlaceId(), checkPlace.getPlanId()));
                    }
                    places.add(checkPlace);
                }
                view.initSuccess();
                view.hideErrView();
            }
        }
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        super.onRequestFailed(tag, message);
        view.showErrView(message);
    }
}
