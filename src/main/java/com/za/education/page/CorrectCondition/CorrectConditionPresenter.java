/*
 * Fetches the filter options and paged correction places for the list screen, and holds the list
 * state the activity reads. loadData fills sourceItems from config options and requests
 * communities to build statusItems. requestConditions sends a page request, parses the reply into
 * newConditions and calls the matching view success method. A failure of the place-list call is
 * routed to refreshFail or loadMoreFail by the flag from the latest request.
 */
package com.za.education.page.CorrectCondition;

import com.common.util.CollectionUtil;
import com.za.education.api.CheckApi;
import com.za.education.api.CollectionApi;
import com.za.education.api.ConfigOptions;
import com.za.education.bean.CorrectCondition;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.request.ReqCorrectCondition;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespCommunity;
import com.za.education.bean.response.RespCorrectCondition;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CorrectConditionPresenter extends CorrectConditionContract.CorrectConditionPresenterBase {
    private CollectionApi communityRepository = new CollectionApi();
    private ConfigOptions dictRepository = new ConfigOptions();
    private CheckApi dangerRepository = new CheckApi();

    /**
     * Both lists feed the activity's filter pickers; statusItems is rebuilt from the community
     * list.
     */
    public List<SimpleItem> sourceItems = new ArrayList<>();
    public List<SimpleItem> statusItems = new ArrayList<>();

    /**
     * conditions is cleared on every refresh request and refilled by the activity's
     * refreshSuccess. newConditions holds only the latest page and is cleared before each parse.
     */
    protected List<CorrectCondition> conditions = new ArrayList<>();
    protected List<CorrectCondition> newConditions = new ArrayList<>();

    /**
     * The activity resets pageIndex on refresh and advances it before each request.
     * total is the server count from the last response.
     */
    protected int pageIndex;
    protected int total;

    /**
     * Kept because onRequestFailed receives only a tag and a message, not the refresh flag. Each
     * new request overwrites it, so the last request sent decides the routing.
     */
    private boolean isRefreshing = true;

    /**
     * sourceItems is replaced right away by the returned options; statusItems is filled later,
     * when the community reply arrives.
     */
    public void loadData() {
        sourceItems = dictRepository.getSecondCategoryOptions();
        loadCommunities();
    }

    public void loadCommunities() {
        communityRepository.getCommunities()
                .doOnSuccess((Consumer<RespCommunity>) response -> onCommunitiesLoaded(response))
                .subscribe(createObserver());
    }

    /**
     * Rebuilds statusItems on every reply: a leading entry made from a label alone, then one entry
     * per community with its id and name, then a trailing entry. An empty or missing community
     * list leaves just those two.
     */
    private void onCommunitiesLoaded(RespCommunity response) throws Exception {
        view.dismissLoadingDialog();
        statusItems.clear();
        statusItems.add(new SimpleItem("全部辖区"));

        List<RespCommunity> data = JsonUtils.parseArray(response.getData(), RespCommunity.class);
        if (!CollectionUtil.isEmpty(data)) {
            for (RespCommunity resp : data) {
                statusItems.add(new SimpleItem(resp.getCommunityId(), resp.getName()));
            }
        }
        statusItems.add(new SimpleItem("取消", 2));
    }

    /**
     * Clearing conditions here, before the reply comes back, is why refreshSuccess's addAll yields
     * only the new page. The success callback captures this call's isRefresh, while isRefreshing
     * is shared by all requests.
     */
    protected void requestConditions(boolean isRefresh, boolean showDialog, ReqCorrectCondition req) {
        isRefreshing = isRefresh;
        if (isRefresh) {
            conditions.clear();
        }
        if (showDialog) {
            view.showLoadingDialog();
        }

        dangerRepository.listCorrectPlaces(req)
                .doOnSuccess((Consumer<BasicRespList>) response -> onConditionsLoaded(isRefresh, response))
                .subscribe(createObserver());
    }

    /**
     * An unsuccessful response only dismisses the dialog; neither view success method runs.
     */
    private void onConditionsLoaded(boolean isRefresh, BasicRespList response) throws Exception {
        view.dismissLoadingDialog();

        if (response.isSuccess()) {
            parseConditions(response);
            if (isRefresh) {
                view.refreshSuccess();
            } else {
                view.loadMoreSuccess();
            }
        }
    }

    /**
     * total comes from the response for the activity's has-more check. Each parsed entry is
     * wrapped as a CorrectCondition, and an empty parse leaves newConditions empty.
     */
    private void parseConditions(BasicRespList response) {
        total = response.getTotal();
        newConditions.clear();
        List<RespCorrectCondition> data = JsonUtils.parseArray(response.getList(), RespCorrectCondition.class);
        if (!CollectionUtil.isEmpty(data)) {
            for (RespCorrectCondition resp : data) {
                CorrectCondition condition = new CorrectCondition(resp);
                newConditions.add(condition);
            }
        }
    }

    /**
     * The tag is matched against the place-list endpoint path; any other failure gets only the
     * base handling.
     */
    @Override
    public void onRequestFailed(String tag, String message) {
        super.onRequestFailed(tag, message);

        if ("api/danger/handle/placeList".equals(tag)) {
            if (isRefreshing) {
                view.refreshFail(message);
            } else {
                view.loadMoreFail();
            }
        }
    }
}
