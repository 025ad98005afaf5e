/*
 * Loads four paged lists and a community list through CheckApi and CollectionApi, each call
 * attaching a doOnSuccess handler before subscribing with createObserver(). Every paged load sets
 * its refreshing flag, resets its page counter to 0 on refresh, then pre-increments it, so a
 * refresh asks for page 1 and each later load asks for the next page. On a successful response, a
 * fill method rebuilds the matching list with only that page, stores the total, and calls the
 * view's refresh or load-more success method. The view must read that list before the next load
 * clears it. deletePlan follows a successful delete with a place reload.
 */
package com.za.education.page.DistrictPatrol;

import com.common.util.CollectionUtil;
import com.za.education.api.CheckApi;
import com.za.education.api.CollectionApi;
import com.za.education.bean.CheckPlace;
import com.za.education.bean.Review;
import com.za.education.bean.ReviewItems;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.Tag;
import com.za.education.bean.request.ReqReviewItems;
import com.za.education.bean.request.ReqReviewList;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespCheckPlace;
import com.za.education.bean.response.RespCommunity;
import com.za.education.bean.response.RespReview;
import com.za.education.bean.response.RespReviewItems;
import com.za.education.config.AppConfig;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * One presenter serves four paged lists plus the community list. Each list keeps its own page
 * counter, total and refreshing flag, and onRequestFailed uses those flags to send a failure to the
 * right view method.
 */
public class DistrictPatrolPresenter extends DistrictPatrolContract.BasePatrolPresenter {
    private CheckApi patrolRepository = new CheckApi();
    private CollectionApi communityRepository = new CollectionApi();

    //区域巡查
    private int placePage = 1;
    /**
     * Read from getTotalCount, while the three review lists read getTotal.
     */
    protected int placeTotal;
    protected List<CheckPlace> cachedPlaces = new ArrayList<>();
    /**
     * Holds only the latest page of places; callers append it on load-more.
     */
    protected List<CheckPlace> places = new ArrayList<>();
    /**
     * Overwritten by every loadPlaces call, so onRequestFailed reports the mode of the most recent
     * places request. Overlapping refresh and load-more calls share this one flag.
     */
    private boolean refreshingPlaces = true;

    //复查计划
    protected List<Review> cachedReviewPlans = new ArrayList<>();
    protected List<Review> reviewPlans = new ArrayList<>();
    protected int reviewPlansTotal;
    private int reviewPlanPage;
    private boolean refreshingReviewPlans = true;
    /**
     * Sent with every review-plan request as the last argument of ReqReviewList, alongside the
     * per-call keyword.
     */
    protected String planKeyword = "";

    //复查派工
    protected List<Review> cachedReviewDispatches = new ArrayList<>();
    protected List<Review> reviewDispatches = new ArrayList<>();
    protected int reviewDispatchesTotal;
    private int reviewDispatchPage;
    private boolean refreshingReviewDispatches = true;
    protected String dispatchKeyword = "";

    //复查记录
    protected List<ReviewItems> cachedReviewItems = new ArrayList<>();
    protected List<ReviewItems> reviewItems = new ArrayList<>();
    protected int reviewItemsTotal;
    private int reviewItemPage;
    private boolean refreshingReviewItems = true;
    protected String itemKeyword = "";


    //街道列表
    public List<SimpleItem> communities = new ArrayList<>();

    public void init() {
    }

    /**
     * Starts four independent requests without waiting on any of them; each review list restarts
     * at page 1.
     */
    public void loadCommunitiesAndReviews() {
        loadCommunities();
        loadReviewPlans(true);
        loadReviewDispatches(true);
        loadReviewItems(true);
    }

    public void loadPlaces(boolean refresh) {
        // The flag is set before the request is sent, so a failure routed to onRequestFailed is
        // reported as a refresh or a load-more to match this call.
        this.refreshingPlaces = refresh;
        if (refresh) {
            cachedPlaces.clear();
            placePage = 0;
        }
        // Example: a refresh sets placePage to 0, so this call asks for page 1 and the next
        // load-more asks for page 2. The result handler captures refresh from this call instead of
        // reading the field.
        patrolRepository.getRandomTasks(++placePage, AppConfig.pageSize).doOnSuccess((Consumer<BasicRespList>) c -> onPlacesResult(refresh, c)
        ).subscribe(createObserver());
    }

    private void onPlacesResult(boolean refresh, BasicRespList t) throws Exception {
        // The dialog is dismissed even when isSuccess is false. In that case no view callback
        // fires and places keeps its previous contents.
        view.dismissLoadingDialog();
        if (t.isSuccess()) {
            fillPlaces(t);
            if (refresh) {
                view.refreshPatrolSuccess();
            } else {
                view.loadMorePatrolSuccess();
            }
        }
    }

    private void fillPlaces(BasicRespList t) {
        this.placeTotal = t.getTotalCount();

        // Cleared first so the list holds only this response's page. An empty or missing list
        // leaves it empty while placeTotal is still updated.
        places.clear();
        List<RespCheckPlace> respPlaces = JsonUtils.parseArray(t.getList(), RespCheckPlace.class);
        if (!CollectionUtil.isEmpty(respPlaces)) {
            for (RespCheckPlace respPlace : respPlaces) {
                CheckPlace place = new CheckPlace(respPlace);
                places.add(place);
            }
        }
    }

    /**
     * Shows a loading dialog, then deletes by plan id. The handler below either reloads the places
     * or dismisses the dialog.
     */
    public void deletePlan(int planId) {
        // After a successful delete, the reload's result handler dismisses this dialog.
        view.showLoadingDialog();
        patrolRepository.deletePlanTask(planId).doOnSuccess((Consumer<BasicResp>) b -> onDeleteResult(b)).subscribe(createObserver());
    }

    private void onDeleteResult(BasicResp b) throws Exception {
        if (b.isSuccess()) {
            view.showToast("删除成功");
            // The reload resets to page 1 so the deleted place drops out of the rebuilt list.
            loadPlaces(true);
        } else {
            view.dismissLoadingDialog();
        }
    }

    //复查计划
    public void loadReviewPlans(boolean refresh) {
        // Passes null for both times and the keyword.
        loadReviewPlansFiltered(refresh, null, null, null);
    }

    public void loadReviewPlansByKeyword(boolean refresh, String keyword) {
        loadReviewPlansFiltered(refresh, null, null, keyword);
    }

    public void loadReviewPlansFiltered(boolean refresh, Long startTime, Long endTime, String keyword) {
        this.refreshingReviewPlans = refresh;
        if (refresh) {
            cachedReviewPlans.clear();
            this.reviewPlanPage = 0;
        }
        // Differs from the dispatch request only in the false flag and in using planKeyword; both
        // go through listReviewPlaces.
        ReqReviewList request = new ReqReviewList(++reviewPlanPage, AppConfig.pageSize, startTime, endTime, keyword, false, planKeyword);
        patrolRepository.listReviewPlaces(request).doOnSuccess((Consumer<BasicRespList>) c -> onReviewPlansResult(refresh, c)
        ).subscribe(createObserver());
    }

    private void onReviewPlansResult(boolean refresh, BasicRespList t) throws Exception {
        view.dismissLoadingDialog();
        if (t.isSuccess()) {
            fillReviewPlans(t);
            if (refresh) {
                view.refreshPatrolReviewPlansSuccess();
            } else {
                view.loadMorePatrolReviewPlansSuccess();
            }
        }
    }

    private void fillReviewPlans(BasicRespList t) {
        // The total drives whether the view allows another page.
        this.reviewPlansTotal = t.getTotal();

        reviewPlans.clear();
        List<RespReview> respReviews = JsonUtils.parseArray(t.getList(), RespReview.class);
        if (!CollectionUtil.isEmpty(respReviews)) {
            for (RespReview respReview : respReviews) {
                Review review = new Review(respReview);
                reviewPlans.add(review);
            }
        }
    }

    //复查派工
    public void loadReviewDispatches(boolean refresh) {
        loadReviewDispatchesFiltered(refresh, null, null, null);
    }

    public void loadReviewDispatchesByKeyword(boolean refresh, String keyword) {
        loadReviewDispatchesFiltered(refresh, null, null, keyword);
    }

    public void loadReviewDispatchesFiltered(boolean refresh, Long startTime, Long endTime, String keyword) {
        this.refreshingReviewDispatches = refresh;
        if (refresh) {
            cachedReviewDispatches.clear();
            this.reviewDispatchPage = 0;
        }
        // The true flag and dispatchKeyword are the only differences from the review-plan request.
        ReqReviewList request = new ReqReviewList(++reviewDispatchPage, AppConfig.pageSize, startTime, endTime, keyword, true, dispatchKeyword);
        patrolRepository.listReviewPlaces(request).doOnSuccess((Consumer<BasicRespList>) c -> onReviewDispatchesResult(refresh, c)
        ).subscribe(createObserver());
    }

    private void onReviewDispatchesResult(boolean refresh, BasicRespList t) throws Exception {
        view.dismissLoadingDialog();
        if (t.isSuccess()) {
            fillReviewDispatches(t);
            if (refresh) {
                view.refreshPatrolReviewDispatchesSuccess();
            } else {
                view.loadMorePatrolReviewDispatchesSuccess();
            }
        }
    }

    private void fillReviewDispatches(BasicRespList t) {
        this.reviewDispatchesTotal = t.getTotal();

        reviewDispatches.clear();
        List<RespReview> respReviews = JsonUtils.parseArray(t.getList(), RespReview.class);
        if (!CollectionUtil.isEmpty(respReviews)) {
            for (RespReview respReview : respReviews) {
                Review review = new Review(respReview);
                reviewDispatches.add(review);
            }
        }
    }

    @Override
    public void onRequestFailed(String tagJson, String message) {
        // The tag describes which request failed. If it cannot be parsed into a Tag, the method
        // returns without touching the view.
        Tag tag = JsonUtils.parseObject(tagJson, Tag.class);
        if (tag == null) {
            return;
        }

        // Routes by request path. Refresh failures pass the message to the view; load-more
        // failures do not.
        if ("api/check/tasks/random".equals(tag.getPath())) {
            if (refreshingPlaces) {
                view.refreshPatrolPlacesFail(message);
            } else {
                view.loadMorePatrolPlacesFail();
            }
        } else if ("api/recheck/listPlace".equals(tag.getPath())) {
            // One path serves both plans and dispatches: flag 1 goes to plans, flag 2 to
            // dispatches, and any other flag is ignored.
            if (tag.getFlag() == 1) {
                if (refreshingReviewPlans) {
                    view.refreshPatrolReviewPlansFail(message);
                } else {
                    view.loadMorePatrolReviewPlansFail();
                }
            } else if (tag.getFlag() == 2) {
                if (refreshingReviewDispatches) {
                    view.refreshPatrolReviewDispatchesFail(message);
                } else {
                    view.loadMorePatrolReviewDispatchesFail();
                }
            }
        } else if ("api/recheck/recheckHisList".equals(tag.getPath())) {
            if (refreshingReviewItems) {
                view.refreshReviewItemsFail(message);
            } else {
                view.loadMoreReviewItemsFail();
            }
        }
    }

    /**
     * No loading dialog is shown here, yet the handler still dismisses one, so it may close a
     * dialog opened by another request.
     */
    public void loadCommunities() {
        communityRepository.getCommunities().doOnSuccess((Consumer<RespCommunity>) c -> onCommunitiesResult(c)
        ).subscribe(createObserver());
    }

    private void onCommunitiesResult(RespCommunity t) throws Exception {
        view.dismissLoadingDialog();
        communities.clear();
        // The list is always framed by these two entries. With three communities returned, it
        // holds five items; with none, it holds just these two.
        communities.add(new SimpleItem("全部辖区"));
        List<RespCommunity> list = JsonUtils.parseArray(t.getData(), RespCommunity.class);
        if (!CollectionUtil.isEmpty(list)) {
            for (RespCommunity c : list) {
                communities.add(new SimpleItem(c.getCommunityId(), c.getName()));
            }
        }
        communities.add(new SimpleItem("取消", 2));
    }


    //复查记录
    public void loadReviewItems(boolean refresh) {
        // Passes a null keyword, so only itemKeyword is sent as a filter value.
        loadReviewItemsByKeyword(refresh, null);
    }

    public void loadReviewItemsByKeyword(boolean refresh, String keyword) {
        this.refreshingReviewItems = refresh;
        if (refresh) {
            cachedReviewItems.clear();
            reviewItemPage = 0;
        }
        // Sends itemKeyword together with the per-call keyword; the page counter follows the same
        // reset-then-increment rule as the other lists.
        ReqReviewItems request = new ReqReviewItems(++reviewItemPage, AppConfig.pageSize, itemKeyword, keyword);
        patrolRepository.listReviewItems(request).doOnSuccess((Consumer<BasicRespList>) c -> onReviewItemsResult(refresh, c)
        ).subscribe(createObserver());
    }

    private void onReviewItemsResult(boolean refresh, BasicRespList t) throws Exception {
        view.dismissLoadingDialog();
        if (t.isSuccess()) {
            fillReviewItems(t);
            if (refresh) {
                view.refreshReviewItemSuccess();
            } else {
                view.loadMoreReviewItemsSuccess();
            }
        }
    }

    private void fillReviewItems(BasicRespList t) {
        this.reviewItemsTotal = t.getTotal();

        reviewItems.clear();
        // Each response item becomes one ReviewItems entry. An empty or missing list leaves
        // reviewItems empty while reviewItemsTotal is still updated.
        List<RespReviewItems> respReviewItems = JsonUtils.parseArray(t.getList(), RespReviewItems.class);
        if (!CollectionUtil.isEmpty(respReviewItems)) {
            for (RespReviewItems item : respReviewItems) {
                ReviewItems reviewItem = new ReviewItems(item);
                reviewItems.add(reviewItem);
            }
        }
    }
}
