/*
 * Loads three paged lists (review plans, dispatches and review items) plus a list of communities
 * for the filter picker, and reports each result to a ReviewsView. Each list keeps the same set of
 * state: an accumulated list, the latest page in a new* list, the server total, a page counter and
 * a refreshing flag. A request method stores the flag, clears the list and resets the page on
 * refresh, then sends the incremented page. On success the parsed page goes into new* and the
 * refresh or load-more callback fires. Failures arrive in onRequestFailed, which uses the stored
 * flags to pick the matching fail callback.
 */
package com.za.education.page.Reviews;

import com.common.util.CollectionUtil;
import com.za.education.api.CheckApi;
import com.za.education.api.CollectionApi;
import com.za.education.bean.Review;
import com.za.education.bean.ReviewItems;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.Tag;
import com.za.education.bean.request.ReqReviewItems;
import com.za.education.bean.request.ReqReviewList;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespCommunity;
import com.za.education.bean.response.RespReview;
import com.za.education.bean.response.RespReviewItems;
import com.za.education.config.AppConfig;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ReviewsPresenterImpl extends ReviewsContract.ReviewsPresenter {

    private CheckApi reviewRepository = new CheckApi();
    private CollectionApi communityRepository = new CollectionApi();

    /**
     * Filter choices shown by the fragment's list picker. onCommunitiesLoaded rebuilds it with a
     * 全部辖区 entry first and a 取消 entry last.
     */
    public List<SimpleItem> communityItems = new ArrayList<>();
    /**
     * reviewPlans holds the rows shown and is cleared here only on refresh; the fragment does the
     * appending of newPlans. newPlans holds just the last fetched page, and totalPlans the server
     * count used to decide whether more pages exist.
     */
    protected List<Review> reviewPlans = new ArrayList<>();
    protected List<Review> newPlans = new ArrayList<>();
    protected int totalPlans;
    /**
     * Last requested page number. 0 means nothing has been requested yet, so the next request
     * sends page 1.
     */
    private int planPage;
    /**
     * Each flag is set before its request goes out, so onRequestFailed can send a failure to the
     * matching refresh or load-more callback.
     */
    private boolean plansRefreshing = true;

    protected List<Review> reviewDispatches = new ArrayList<>();
    protected List<Review> newDispatches = new ArrayList<>();
    protected int totalDispatches;
    private int dispatchPage;
    private boolean dispatchesRefreshing = true;

    protected List<ReviewItems> reviewItems = new ArrayList<>();
    protected List<ReviewItems> newItems = new ArrayList<>();
    protected int totalItems;
    private int itemPage;
    private boolean itemsRefreshing = true;

    /**
     * Filter ids sent with the plan, dispatch and item requests respectively, all empty until set.
     * The fragment writes planId when a filter is picked.
     */
    protected String planId = "";
    protected String dispatchId = "";
    protected String itemId = "";

    protected boolean isAutoRefresh() {
        return false;
    }

    /**
     * Loads only the communities. The lists are requested by separate calls such as
     * loadPlansAndItems.
     */
    public void init() {
        loadCommunities();
    }

    public void loadPlansAndItems() {
        loadPlans(true);
        loadItems(true);
    }

    public void loadPlans(final boolean refreshing) {
        requestPlans(refreshing, null, null, null);
    }

    public void searchPlans(final boolean refreshing, String keywords) {
        requestPlans(refreshing, null, null, keywords);
    }

    /**
     * from and to go straight into the request, and both shown callers pass null. For example, a
     * refresh resets planPage to 0 and sends page 1, and two load-mores after it send pages 2 and
     * 3. The refreshing flag is stored first because onRequestFailed only receives a tag and a
     * message.
     */
    public void requestPlans(final boolean refreshing, Long from, Long to, String keywords) {
        plansRefreshing = refreshing;
        if (refreshing) {
            reviewPlans.clear();
            planPage = 0;
        }

        // This request passes false in the slot where requestDispatches passes true, and both go
        // to the same listReviewPlaces endpoint.
        ReqReviewList request = new ReqReviewList(++planPage, AppConfig.pageSize, from, to, keywords, false, planId);
        reviewRepository.listReviewPlaces(request)
                .doOnSuccess((BasicRespList response) -> {
                    onPlansLoaded(refreshing, response);
                }).subscribe(createObserver());
    }

    /**
     * The loading dialog is closed on any response. A response that is not a success triggers no
     * view callback here; failures reach the view through onRequestFailed.
     */
    private void onPlansLoaded(boolean refreshing, BasicRespList response) throws Exception {
        view.dismissLoadingDialog();
        if (response.isSuccess()) {
            parsePlans(response);
            if (refreshing) {
                view.refreshReviewPlansSuccess();
            } else {
                view.loadMoreReviewPlansSuccess();
            }
        }
    }

    /**
     * totalPlans is updated even when the page is empty. newPlans is cleared first, so an empty
     * page leaves it empty and does not repeat the previous page.
     */
    private void parsePlans(BasicRespList respList) {
        totalPlans = respList.getTotal();
        newPlans.clear();
        List<RespReview> respReviews = JsonUtils.parseArray(respList.getList(), RespReview.class);
        if (!CollectionUtil.isEmpty(respReviews)) {
            for (RespReview respReview : respReviews) {
                Review review = new Review(respReview);
                newPlans.add(review);
            }
        }
    }

    public void searchDispatches(final boolean refreshing, String keywords) {
        requestDispatches(refreshing, null, null, keywords);
    }

    /**
     * Same paging as requestPlans, with its own counter, flag and dispatchId, so plans and
     * dispatches can page independently.
     */
    public void requestDispatches(final boolean refreshing, Long from, Long to, String keywords) {
        dispatchesRefreshing = refreshing;
        if (refreshing) {
            reviewDispatches.clear();
            dispatchPage = 0;
        }

        ReqReviewList request = new ReqReviewList(++dispatchPage, AppConfig.pageSize, from, to, keywords, true, dispatchId);
        reviewRepository.listReviewPlaces(request)
                .doOnSuccess((BasicRespList response) -> {
                    onDispatchesLoaded(refreshing, response);
                }).subscribe(createObserver());
    }

    private void onDispatchesLoaded(boolean refreshing, BasicRespList response) throws Exception {
        view.dismissLoadingDialog();
        if (response.isSuccess()) {
            parseDispatches(response);
            if (refreshing) {
                view.refreshReviewDispatchesSuccess();
            } else {
                view.loadMoreReviewDispatchesSuccess();
            }
        }
    }

    private void parseDispatches(BasicRespList respList) {
        totalDispatches = respList.getTotal();
        newDispatches.clear();
        List<RespReview> respReviews = JsonUtils.parseArray(respList.getList(), RespReview.class);
        if (!CollectionUtil.isEmpty(respReviews)) {
            for (RespReview respReview : respReviews) {
                Review review = new Review(respReview);
                newDispatches.add(review);
            }
        }
    }

    public void loadItems(final boolean refreshing) {
        requestItems(refreshing, null);
    }

    /**
     * Items use itemId as their filter and the listReviewItems endpoint; paging works as in
     * requestPlans.
     */
    public void requestItems(final boolean refreshing, String keywords) {
        itemsRefreshing = refreshing;
        if (refreshing) {
            reviewItems.clear();
            itemPage = 0;
        }

        ReqReviewItems request = new ReqReviewItems(++itemPage, AppConfig.pageSize, itemId, keywords);
        reviewRepository.listReviewItems(request)
                .doOnSuccess((BasicRespList response) -> {
                    onItemsLoaded(refreshing, response);
                }).subscribe(createObserver());
    }

    private void onItemsLoaded(boolean refreshing, BasicRespList response) throws Exception {
        view.dismissLoadingDialog();
        if (response.isSuccess()) {
            parseItems(response);
            if (refreshing) {
                view.refreshReviewItemSuccess();
            } else {
                view.loadMoreReviewItemsSuccess();
            }
        }
    }

    private void parseItems(BasicRespList respList) {
        totalItems = respList.getTotal();
        newItems.clear();
        List<RespReviewItems> respReviews = JsonUtils.parseArray(respList.getList(), RespReviewItems.class);
        if (!CollectionUtil.isEmpty(respReviews)) {
            for (RespReviewItems respReview : respReviews) {
                ReviewItems review = new ReviewItems(respReview);
                newItems.add(review);
            }
        }
    }

    public void loadCommunities() {
        communityRepository.getCommunities()
                .doOnSuccess((RespCommunity response)->{
                    onCommunitiesLoaded(response);
                }).subscribe(createObserver());
    }

    /**
     * Rebuilds the list from scratch each time, so repeated loads don't duplicate entries. The
     * order is the all-districts entry, one SimpleItem per community (id, name), then the cancel
     * entry. With two communities the list has four items.
     */
    private void onCommunitiesLoaded(RespCommunity response) throws Exception {
        view.dismissLoadingDialog();
        communityItems.clear();
        communityItems.add(new SimpleItem("全部辖区"));
        List<RespCommunity> communities = JsonUtils.parseArray(response.getData(),RespCommunity.class);
        if (!CollectionUtil.isEmpty(communities)) {
            for (RespCommunity community:communities){
                communityItems.add(new SimpleItem(community.getCommunityId(),community.getName()));
            }
        }
        communityItems.add(new SimpleItem("取消",2));
    }

    /**
     * The tag is parsed from JSON into a Tag, and if that yields null only the base handling runs.
     * On the list-place path, flag 1 goes to the plan callbacks and flag 2 to the dispatch
     * callbacks, each choosing refresh or load-more from the flag stored when its request was
     * sent. The history-list path goes to the item callbacks.
     */
    @Override
    public void onRequestFailed(String tag, String message) {
        super.onRequestFailed(tag, message);
        Tag resultTag = JsonUtils.parseObject(tag, Tag.class);
        if (resultTag == null){
            return;
        }

        if("api/recheck/listPlace".equals(resultTag.getPath())){
            if(resultTag.getFlag() == 1){
                if(plansRefreshing){
                    view.refreshReviewPlansFail(message);
                } else {
                    view.loadMoreReviewPlansFail();
                }
                return;
            }
            else if(resultTag.getFlag() == 2){
                if(dispatchesRefreshing){
                    view.refreshReviewDispatchesFail(message);
                } else {
                    view.loadMoreReviewDispatchesFail();
                }
                return;
            }
        }

        if("api/recheck/recheckHisList".equals(resultTag.getPath())) {
            if(itemsRefreshing){
                view.refreshReviewItemsFail(message);
            } else {
                view.loadMoreReviewItemsFail();
            }
        }
    }
}
