/*
 * Loads the data for the shelter screen through three API objects and keeps the latest results in
 * fields the activity reads directly: filterItems, areaData and selectedCommon. Each load
 * subscribes with createObserver and handles the success value in doOnSuccess, which runs before
 * that observer receives it. The handlers fill the fields and call back the view. A places or
 * detail response whose isSuccess is false leaves the previous data and the view unchanged.
 */
package com.za.education.page.EmergencyPlace;

import com.common.util.CollectionUtil;
import com.za.education.api.CollectionApi;
import com.za.education.api.ConfigOptions;
import com.za.education.api.MapApi;
import com.za.education.bean.AreaPublicDanger;
import com.za.education.bean.Common;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.response.RespCommon;
import com.za.education.bean.response.RespCommunity;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EmergencyPlacePresenterImpl extends EmergencyPlaceContract.EmergencyPlacePresenter {

    protected ConfigOptions layerRepository = new ConfigOptions();;
    protected AreaPublicDanger areaData;
    protected Common selectedCommon;
    private CollectionApi communityRepository = new CollectionApi();
    private MapApi commonRepository = new MapApi();

    public List<SimpleItem> filterItems = new ArrayList<>();

    public void init() {
        loadCommunities();
    }


    public void loadCommunities() {
        communityRepository.getCommunities().doOnSuccess((Consumer<RespCommunity>) this::handleCommunities).subscribe(createObserver());
    }

    private void handleCommunities(RespCommunity response) throws Exception {
        view.dismissLoadingDialog();

        // The list is rebuilt each time: an all-communities entry first, one entry per parsed
        // community, and a cancel entry last. For example, 3 communities give 5 items, and none
        // give 2.
        filterItems.clear();
        filterItems.add(new SimpleItem("全部辖区"));
        List<RespCommunity> children = JsonUtils.parseArray(response.getData(), RespCommunity.class);
        if (!CollectionUtil.isEmpty(children)) {
            for (RespCommunity child : children) {
                filterItems.add(new SimpleItem(child.getCommunityId(), child.getName()));
            }
        }
        filterItems.add(new SimpleItem("取消", 2));
    }

    /**
     * Loads the shelters of the chosen community (0 or below: all) whose name holds the keyword.
     */
    public void loadPlaces(int communityId, String keyword) {
        commonRepository.getEmergencyPlaces(communityId, keyword).doOnSuccess((Consumer<AreaPublicDanger>) this::handlePlaces).subscribe(createObserver());
    }

    private void handlePlaces(AreaPublicDanger resp) throws Exception {
        if (resp.isSuccess()) {
            // Replaces the previous data as a whole; the activity then clears the map and redraws
            // from it.
            areaData = resp;
            view.initSuccess();
        }
    }

    public void loadDetail(int commonId) {
        communityRepository.getInfoPfDetail(commonId).doOnSuccess((Consumer<RespCommon>) this::handleDetail).subscribe(createObserver());
    }

    private void handleDetail(RespCommon resp) throws  Exception {
        if(resp.isSuccess()) {
            // Stores the response as a Common for the dialog. The view reads it in
            // initDetailSuccess.
            selectedCommon = new Common(resp);
            view.initDetailSuccess();
        }

    }
}
