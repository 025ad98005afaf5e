/*
 * Supplies hazard data to both hazard pages. init first looks in the view's bundle for a list
 * (Dangers) or a single record (Danger). If neither is there, it reads placeId, TaskId and
 * risk_part from the bundle and fetches the list, then reports initSuccess or shows an error view.
 */
package com.za.education.page.Danger;

import com.common.util.CollectionUtil;
import com.za.education.api.CollectionApi;
import com.za.education.bean.Danger;
import com.za.education.bean.response.BasicResp;
import com.za.education.util.JsonUtils;
import com.za.education.util.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DangerPresenter extends DangerContract.DangerPresenterBase {

    private CollectionApi dangerModel = new CollectionApi();
    private int placeId;
    private int taskId;
    private String riskPart;

    public Danger danger;

    public List<Danger> dangers = new ArrayList<>();

    public void init() {
        dangers = view.getBundle().getParcelableArrayList("Dangers");
        danger = (Danger) view.getBundle().getParcelable("Danger");

        if (CollectionUtil.isEmpty(dangers) && danger == null) {
            placeId = view.getBundle().getInt("placeId");
            taskId = view.getBundle().getInt("TaskId");
            riskPart = view.getBundle().getString("risk_part");
            LogUtil.log(placeId + "=======");
            loadDangers();
        } else {
            view.initSuccess();
        }

    }


    public void loadDangers() {
        view.showLoadingDialog();
        // handleResponse runs in doOnSuccess, ahead of the observer from createObserver, so
        // dangers is filled before that observer sees the result.
        dangerModel.getDangerList(placeId, taskId, riskPart).doOnSuccess((Consumer<BasicResp>) resp -> {
            handleResponse(resp);
        }).subscribe(createObserver());

    }

    /**
     * If the response is not successful, dangers keeps its earlier value. A successful response
     * that parses to an empty list also ends in the error view with the no-records message.
     */
    private void handleResponse(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            dangers = JsonUtils.parseArray(resp.getData(), Danger.class);
        }
        if (CollectionUtil.isEmpty(dangers)) {
            view.showErrView("无隐患治理台账");
        } else {
            view.initSuccess();
        }

    }
}
