/*
 * Loads pages of places for the picker screen and submits the user's selection one place at a
 * time. Each loadPlaces call first fetches the communities, rebuilds communityItems from them,
 * then requests a page with the given filters. The response is parsed into loadedPlaces and
 * reported through refreshSuccess or loadMoreSuccess, depending on the load kind. submitPlaces
 * creates one check per selected place and starts the next only after the previous one succeeds.
 */
package com.za.education.page.CheckPlace;

import com.common.util.CollectionUtil;
import com.za.education.api.CheckApi;
import com.za.education.api.CollectionApi;
import com.za.education.api.ConfigOptions;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.CheckPlace;
import com.za.education.bean.Community;
import com.za.education.bean.NetException;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.request.ReqCheckPlaceList;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespCheckPlace;
import com.za.education.bean.response.RespCommunity;
import com.za.education.config.AppConfig;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class CheckPlacePresenter extends CheckPlaceContract.CheckPlaceBasePresenter {
    private ConfigOptions configOptions = new ConfigOptions();
    private CheckApi checkApi = new CheckApi();
    private CollectionApi collectionApi = new CollectionApi();


    public List<SimpleItem> typeItems;
    public List<SimpleItem> communityItems;
    public List<SimpleItem> statusItems;

    public List<Community> communities;
    private Stack<CheckPlace> placeStack;
    /**
     * Records the kind of the last load, so that onRequestFailed can route a failure to refreshFail
     * or loadMoreFail.
     */
    private boolean isRefresh = true;
    /**
     * Page to request next. It is reset to 1 on a refresh and post-incremented when a request is
     * built, so the first request sends 1 and leaves 2.
     */
    private int pageNumber = 1;
    /**
     * Rows since the last refresh; loadPlaces clears it and the activity's refreshSuccess adds
     * loadedPlaces to it.
     */
    protected List<CheckPlace> places = new ArrayList<>();
    /**
     * Only the most recent page, cleared on each successful response before parsing.
     */
    protected List<CheckPlace> loadedPlaces = new ArrayList<>();
    protected int totalCount;

    /**
     * Must run before any picker opens, because it creates the three option lists; communityItems
     * stays empty until the first community response fills it. The first load uses the inline
     * progress bar, resets paging and passes no filters.
     */
    public void loadData() {
        typeItems = configOptions.getCategoryOptionsWithAll();
        communityItems = new ArrayList<>();
        statusItems = configOptions.getInspectionStatusOptions();
        loadPlaces(false, true, true, null, null, null, null);
    }

    /**
     * The three flags choose a loading dialog, an inline progress bar, and whether to clear places
     * and restart at page one. doOnSuccess uses the isRefresh value passed to this call, so a
     * later call that changes the field does not change how this response is reported.
     */
    public void loadPlaces(boolean isNeedProgress, boolean isUseProgressBar, boolean isRefresh, Integer placeTypeId, Integer communityId, String keyword, Integer statusId) {
        if (isNeedProgress) {
            view.showLoadingDialog();
        }
        if (isUseProgressBar) {
            view.showProgressBar();
        }
        this.isRefresh = isRefresh;
        if (isRefresh) {
            places.clear();
            pageNumber = 1;
        }
        // 先获取辖区列表，再请求检查场所列表
        collectionApi.getCommunities()
                .flatMap(community -> buildPlacesRequest(placeTypeId, communityId, keyword, statusId, community))
                .doOnSuccess((Consumer<BasicRespList>) list -> onPlacesLoaded(isRefresh, list))
                .subscribe(createObserver());
    }

    /**
     * For a successful community response, this rebuilds communityItems as an all-communities item
     * followed by one item per community, then builds the page request. Otherwise it returns an
     * error Single with the server message, so no page is requested.
     */
    private SingleSource<BasicRespList> buildPlacesRequest(Integer placeTypeId, Integer communityId, String
            keyword, Integer statusId, RespCommunity community) throws Exception {
        if (community.isSuccess()) {
            communities = JsonUtils.parseArray(community.getData(), Community.class);
            communityItems.clear();
            communityItems.add(new SimpleItem("全部辖区"));
            for (Community succCommunity : communities) {
                communityItems.add(new SimpleItem(succCommunity.getId(), succCommunity.getName()));
            }
            // pageNumber advances here even if the page request later fails.
            ReqCheckPlaceList checkPlaceList = new ReqCheckPlaceList(pageNumber++, AppConfig.pageSize,
                    placeTypeId, communityId, keyword, statusId);
            return collectionApi.checkCollectionList(checkPlaceList);
        } else {
            return Single.error(NetException.serverException("api/auth/login", community.getMessage()));
        }
    }

    /**
     * Both indicators are dismissed whatever the outcome. Only a successful response updates
     * totalCount and loadedPlaces and calls back into the view, so an unsuccessful one leaves the
     * list unchanged.
     */
    private void onPlacesLoaded(boolean isRefresh, BasicRespList checkPlaceList) throws Exception {
        view.dismissProgressBar();
        view.dismissLoadingDialog();
        if (checkPlaceList.isSuccess()) {
            this.totalCount = checkPlaceList.getTotalCount();
            loadedPlaces.clear();
            List<RespCheckPlace> result = JsonUtils.parseArray(checkPlaceList.getList(), RespCheckPlace.class);
            if (!CollectionUtil.isEmpty(result)) {
                for (RespCheckPlace resp : result) {
                    CheckPlace place = new CheckPlace(resp);

                    loadedPlaces.add(place);
                }
            }
            if (isRefresh) {
                view.refreshSuccess();
            } else {
                view.loadMoreSuccess();
            }
        }
    }

    /**
     * Submission starts with the top of the stack. The stack must not be empty, because Stack.peek
     * throws on an empty stack.
     */
    public void submitPlaces(Stack<CheckPlace> selectedPlaces) {
        placeStack = selectedPlaces;
        view.showLoadingDialog();
        createRandomCheck(placeStack.peek());
    }

    private void createRandomCheck(CheckPlace place) {
        checkApi.createRandomCheckPlace(place.getId())
                .doOnSuccess((Consumer<RespCheckPlace>) checkPlace -> onRandomCheckCreated(checkPlace))
                .subscribe(createObserver());
    }

    /**
     * A place is popped only after its check is created, so the stack always holds the places not
     * yet submitted. When none remain, a REFRESH_CHECK_SPOT_PLACE event is posted and the screen
     * closes. An unsuccessful response ends the chain after dismissing the dialog.
     */
    private void onRandomCheckCreated(RespCheckPlace checkPlace) throws Exception {
        view.dismissLoadingDialog();
        if (checkPlace.isSuccess()) {
            placeStack.pop();
            // 依次提交栈中剩余的场所
            if (!CollectionUtil.isEmpty(placeStack)) {
                createRandomCheck(placeStack.peek());
            } else {
                view.dismissLoadingDialog();
                BaseEvent event = new BaseEvent(BaseEvent.Action.REFRESH_CHECK_SPOT_PLACE);
                view.sendEvent(event);
                view.destoryActivity();
            }
        }
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        super.onRequestFailed(tag, message);
        if (isRefresh) {
            view.refreshFail(message);
        } else {
            view.loadMoreFail();
        }
    }
}
