/*
 * Backs the area map screen. loadData starts two independent requests, for communities and for
 * streets, to fill picker lists. It fills the remaining pickers synchronously from ConfigOptions.
 * The view then calls the other loaders as needed: places within a map bounding box under filters,
 * one place's detail, people by name, grid outlines chosen by user type, and community details.
 * Each parse method stores its result in a protected field before calling the matching view
 * callback, so the view reads the fields only after that callback.
 */
package com.za.education.page.Area;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.amap.api.maps.model.LatLng;
import com.za.education.api.AppDataStore;
import com.za.education.api.CollectionApi;
import com.za.education.api.ConfigOptions;
import com.za.education.api.MapApi;
import com.za.education.api.SystemApi;
import com.za.education.bean.AreaPlace;
import com.za.education.bean.Common;
import com.za.education.bean.CommunityArea;
import com.za.education.bean.DistrictArea;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.User;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespCommon;
import com.za.education.bean.response.RespCommunity;
import com.za.education.bean.response.RespSystem;
import com.za.education.bean.response.RespUser;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaPresenter extends AreaContract.AreaBasePresenter {

    private SystemApi systemRepository;
    private CollectionApi communityRepository;
    private MapApi placeRepository;

    /**
     * Results read by the view after the matching callbacks; communityAreas, districtAreas,
     * common, place and placeList stay null until first loaded.
     */
    protected List<CommunityArea> communityAreas;
    protected List<DistrictArea> districtAreas;
    protected Common common;
    protected AreaPlace place;
    protected List<AreaPlace> placeList;
    protected List<User> users;

    /**
     * Filter choices shown in pickers; categoryItems, riskLevelItems, distanceItems and
     * equipmentStatusItems are replaced wholesale by loadData.
     */
    public List<SimpleItem> communityItems;
    public List<SimpleItem> streetItems;
    public List<SimpleItem> categoryItems;
    public List<SimpleItem> riskLevelItems;
    public List<SimpleItem> distanceItems;
    public List<SimpleItem> equipmentStatusItems;

    protected ConfigOptions dictRepository;
    /**
     * Maps each public-facility group item to its member items, filled from dictRepository in
     * loadData.
     */
    protected Map<SimpleItem, List<SimpleItem>> groupedItems;

    public AreaPresenter() {
        systemRepository = new SystemApi();
        communityRepository = new CollectionApi();
        dictRepository = new ConfigOptions();
        placeRepository = new MapApi();

        users = new ArrayList<>();
        communityItems = new ArrayList<>();
        streetItems = new ArrayList<>();
        categoryItems = new ArrayList<>();
        riskLevelItems = new ArrayList<>();
        distanceItems = new ArrayList<>();
        equipmentStatusItems = new ArrayList<>();
        groupedItems = new HashMap<>();
    }

    /**
     * The two network loads run independently, so their completion order is not fixed; the
     * dictionary lists are set right away.
     */
    public void loadData() {
        loadCommunities();
        loadStreets();
        categoryItems = dictRepository.getCategoryOptionsWithAll();
        riskLevelItems = dictRepository.getRiskLevelOptions();
        distanceItems = dictRepository.getDistanceOptions();
        equipmentStatusItems = dictRepository.getEquipmentStatusOptions(true);
        groupedItems = dictRepository.getPublicFacilityGroups(false);
    }

    public void loadCommunities() {
        communityRepository.getCommunities()
                .doOnSuccess((Consumer<RespCommunity>) resp -> parseCommunities(resp))
                .subscribe(createObserver());
    }

    /**
     * Unlike parseStreets this does not check isSuccess, and it always appends the cancel item,
     * even when no communities came back.
     */
    private void parseCommunities(RespCommunity resp) throws Exception {
        view.dismissLoadingDialog();

        communityItems.clear();
        communityItems.add(new SimpleItem("全部辖区"));

        List<RespCommunity> communities = JsonUtils.parseArray(resp.getData(), RespCommunity.class);
        for (RespCommunity community : communities) {
            communityItems.add(new SimpleItem(community.getCommunityId(), community.getName()));
        }

        communityItems.add(new SimpleItem("取消", 2));
    }

    public void loadStreets() {
        systemRepository.getChildren().doOnSuccess((Consumer<BasicResp>) resp -> parseStreets(resp))
                .subscribe(createObserver());
    }

    /**
     * The progress bar is dismissed only on success; blank-named streets are skipped, and the
     * cancel item is added only when streets were returned.
     */
    private void parseStreets(BasicResp resp) throws Exception {
        if (resp.isSuccess()) {
            view.dismissProgressBar();
            streetItems.clear();
            streetItems.add(new SimpleItem("全部街道"));
            List<RespSystem> streets = JsonUtils.parseArray(resp.getData(), RespSystem.class);
            if (!CollectionUtil.isEmpty(streets)) {
                for (RespSystem street : streets) {
                    if (StringUtils.isEmpty(street.getEnterpriseName())) continue;
                    streetItems.add(new SimpleItem(street.getId(), street.getEnterpriseName()));
                }
                streetItems.add(new SimpleItem("取消", 2));
            }
        }
    }

    /**
     * display only controls whether the loading dialog appears; parseUsers dismisses it in both
     * cases.
     */
    protected void loadUsers(boolean display, String name) {
        if (display) view.showLoadingDialog();
        placeRepository.getPeople(name)
                .doOnSuccess((Consumer<BasicResp>) resp -> parseUsers(resp))
                .subscribe(createObserver());
    }

    private void parseUsers(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();

        if (resp.isSuccess()) {
            List<RespUser> list = JsonUtils.parseArray(resp.getData(), RespUser.class);

            // Cleared on every successful response, so a search with no matches empties the people
            // shown.
            users.clear();

            if (!CollectionUtil.isEmpty(list)) {
                // Only people with a known position can be shown on the map
                for (RespUser person : list) {
                    if (person.getLatitude() != null && person.getLongitude() != null) {
                        users.add(new User(person));
                    }
                }
            }

            // Called even when no one matched, so the view can refresh to an empty set.
            view.initPeopleSuccess();
        }
    }

    /**
     * maxCorner and minCorner bound the visible map area; the loading dialog appears only when
     * clear is true, and clear is passed on to initPlaceSuccess unchanged.
     */
    protected void loadPlaces(boolean clear, LatLng maxCorner, LatLng minCorner, int communityId, int systemId, int categoryId, String riskLevel, String placeName) {
        if (clear) view.showLoadingDialog();
        placeRepository.getPlaces(maxCorner.latitude, maxCorner.longitude, minCorner.latitude, minCorner.longitude, communityId, systemId, categoryId, riskLevel, placeName)
                .doOnSuccess((Consumer<BasicResp>) resp -> parsePlaces(clear, resp))
                .subscribe(createObserver());
    }

    private void parsePlaces(boolean clear, BasicResp resp) throws Exception {
        view.dismissLoadingDialog();

        if (resp.isSuccess()) {
            placeList = JsonUtils.parseArray(resp.getData(), AreaPlace.class);
            view.initPlaceSuccess(clear);
        }
    }

    protected void loadPlaceDetail(int placeId) {
        placeRepository.getAreaPlace(placeId)
                .doOnSuccess((Consumer<AreaPlace>) place -> parsePlaceDetail(placeId, place))
                .subscribe(createObserver());
    }

    /**
     * The response is stored even when its id differs from placeId, but the view is notified only
     * when the ids match.
     */
    private void parsePlaceDetail(int placeId, AreaPlace place) throws Exception {
        view.dismissLoadingDialog();

        if (place.isSuccess()) {
            this.place = place;
            if (placeId != this.place.getPlaceId())
                return;
            view.initPlaceDetailSuccess();
        }
    }

    /**
     * PARENT_CHECK users get district outlines and CHECK users get community grid areas; for any
     * other user type no request is sent.
     */
    protected void loadDistricts() {
        User user = AppDataStore.getInstance().getUser();
        if ("PARENT_CHECK".equals(user.getUserType()))
            placeRepository.getParentGridding().doOnSuccess((Consumer<BasicResp>) resp -> parseDistricts(resp))
                    .subscribe(createObserver());
        else if ("CHECK".equals(user.getUserType())) {
            placeRepository.getGriddingList().doOnSuccess((Consumer<BasicRespList>) list -> parseCommunityAreas(list))
                    .subscribe(createObserver());
        }
    }

    /**
     * On success districtAreas is replaced, but the view is told only when at least one district
     * came back.
     */
    private void parseDistricts(BasicResp resp) throws Exception {
        if (resp.isSuccess()) {
            districtAreas = JsonUtils.parseArray(resp.getData(), DistrictArea.class);
            if (!CollectionUtil.isEmpty(districtAreas))
                view.initDistrictAreaSuccess();
        }
    }

    /**
     * Same rule as parseDistricts: communityAreas is replaced on success, and initAreaSuccess
     * fires only for a non-empty list.
     */
    private void parseCommunityAreas(BasicRespList resp) throws Exception {
        if (resp.isSuccess()) {
            communityAreas = JsonUtils.parseArray(resp.getData(), CommunityArea.class);
            if (!CollectionUtil.isEmpty(communityAreas))
                view.initAreaSuccess();
        }
    }

    /**
     * Fetches one community's detail; on success parseWaterhead wraps it in a new Common and calls
     * initWaterheadDetailSuccess.
     */
    public void loadWaterhead(int communityId) {
        communityRepository.getInfoPfDetail(communityId)
                .doOnSuccess((Consumer<RespCommon>) resp -> parseWaterhead(resp))
                .subscribe(createObserver());
    }

    private void parseWaterhead(RespCommon resp) throws Exception {
        if (resp.isSuccess()) {
            common = new Common(resp);
            view.initWaterheadDetailSuccess();
        }
    }
}
