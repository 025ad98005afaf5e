/*
 * Loads place archives for PostPlaceActivity and keeps the list state it reads. For role 1,
 * loadArchives first reads the current user's stored archives from ArchivesDao on an IO thread and
 * puts them at the head of archives, then requests the server page; other roles request the page
 * directly. handleArchivesResponse parses each page into newArchives and calls back the view, and
 * onRequestFailed routes list failures by the refreshing flag. Community options for the picker
 * are loaded from initData, and deletions and saved edits are applied to the local store and the
 * archives list.
 */
package com.za.education.page.PostPlace;

import com.common.util.CollectionUtil;
import com.za.education.api.AppDataStore;
import com.za.education.api.CollectionApi;
import com.za.education.api.ConfigOptions;
import com.za.education.bean.Archives;
import com.za.education.bean.Community;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.request.ReqArchivesList;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespArchives;
import com.za.education.bean.response.RespCommunity;
import com.za.education.config.AppConfig;
import com.za.education.dao.ArchivesDao;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostPlacePresenter extends PostPlaceContract.BasePostPlacePresenter {

    private boolean refreshing;
    private ArchivesDao archiveDataSource = new ArchivesDao();
    protected ConfigOptions dictionaryRepository = new ConfigOptions();
    private CollectionApi archiveApi = new CollectionApi();
    /**
     * archives is the full list shown after a refresh; newArchives holds only the last page
     * parsed, and the view appends it.
     */
    public List<Archives> archives = new ArrayList<>();
    public List<Archives> newArchives = new ArrayList<>();

    public List<SimpleItem> allOrMeItems;
    public List<SimpleItem> typeItems;
    public List<SimpleItem> communityItems;
    public List<Community> communities;
    /**
     * Read from the view's bundle in initData; 1 selects the local-first flow and the status
     * display on items.
     */
    protected int pagerRole;
    public int totalCount;
    /**
     * Number of the last page requested. It is reset to 0 and pre-incremented, so the first
     * request is page 1 and each loadNextPage asks for the next one.
     */
    private int pageIndex = 0;
    /**
     * Stays true until the first list response has been handled, including its view callback.
     */
    protected boolean firstLoad = true;

    public void initData() {
        this.pagerRole = view.getBundle().getInt("PagerRole");

        this.typeItems = dictionaryRepository.getCategoryOptionsWithAll();
        this.allOrMeItems = dictionaryRepository.getMyCollectedOptions();
        this.communityItems = new ArrayList<>();

        this.loadCommunities();
    }

    /**
     * Only role 1 forwards startDate and endDate; other roles send null for both. In role 1, the
     * clear below is followed by archives being replaced with the local list once the query
     * returns.
     */
    public void loadArchives(boolean isDialog, boolean showProgress, boolean refresh, Integer type, Integer communityId, Long startDate, Long endDate, String keyword, boolean showAll) {
        if (isDialog) {
            view.showLoadingDialog();
        }
        if (showProgress)
            view.showProgressBar();

        if (refresh)
            this.archives.clear();

        if (this.pagerRole == 1) {
            // Locally stored archives of the current user come first, then the server list
            Observable.create(subscriber -> emitUserArchives(subscriber))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> onLocalArchivesLoaded(type, communityId, startDate, endDate, keyword, showAll, (List) result));
        } else {
            pageIndex = 0;
            requestArchives(++pageIndex, true, type, communityId, null, null, keyword, showAll);
        }
    }

    /**
     * Runs on the IO thread and emits the local archives whose phone matches the logged-in user.
     */
    private void emitUserArchives(Subscriber subscriber) {
        //查询手机号
        subscriber.onNext(this.archiveDataSource.findArchivesByPhone(AppDataStore.getInstance().getUser().getPhone()));
        subscriber.onCompleted();
    }

    private void onLocalArchivesLoaded(Integer type, Integer communityId, Long startDate, Long endDate, String keyword, boolean showAll, List result) {
        this.archives = result;
        pageIndex = 0;
        requestArchives(++pageIndex, true, type, communityId, startDate, endDate, keyword, showAll);
    }

    public void requestArchives(int pageIndex, boolean refresh, Integer type, Integer communityId, Long startDate, Long endDate, String keyword, boolean showAll) {
        // onRequestFailed reads this flag to choose between the first-page and next-page failure
        // callbacks.
        refreshing = refresh;

        // showAll is sent as 1 or 0.
        archiveApi.getCollectionList(new ReqArchivesList(pageIndex, AppConfig.pageSize, type, communityId, startDate, endDate, keyword, showAll ? 1 : 0))
                .doOnSuccess(response -> handleArchivesResponse(refresh, response))
                .subscribe(createObserver());
    }

    /**
     * Both indicators are dismissed before the result is checked. An unsuccessful response makes
     * no view callback but still clears firstLoad. Each parsed item becomes an Archives whose
     * status is shown only in role 1.
     */
    private void handleArchivesResponse(boolean refresh, BasicRespList response) throws Exception {
        view.dismissProgressBar();
        view.dismissLoadingDialog();
        if (response.isSuccess()) {
            this.totalCount = response.getTotalCount();
            newArchives.clear();
            List<RespArchives> list = JsonUtils.parseArray(response.getList(), RespArchives.class);
            if (!CollectionUtil.isEmpty(list)) {
                for (RespArchives archive : list) {
                    Archives archives = new Archives(archive);
                    archives.setShowStatus(this.pagerRole == 1);
                    newArchives.add(archives);
                }
            }

            if (refresh)
                view.refreshPlacesSuccess();
            else
                view.loadMorePlacesSuccess();
        }

        firstLoad = false;
    }

    public void loadNextPage(Integer type, Integer communityId, Long startDate, Long endDate, String keyword, boolean showAll) {
        requestArchives(++pageIndex, false, type, communityId, startDate, endDate, keyword, showAll);
    }

    public void loadCommunities() {
        this.archiveApi.getCommunities()
                .doOnSuccess(community -> handleCommunities(community))
                .subscribe(createObserver());
    }

    /**
     * Rebuilds the list in place: a leading all-communities item built from a label alone, then
     * one item per community with its id and name.
     */
    private void handleCommunities(RespCommunity community) throws Exception {
        view.dismissLoadingDialog();

        this.communities = JsonUtils.parseArray(community.getData(), Community.class);
        communityItems.clear();
        communityItems.add(new SimpleItem("全部辖区"));
        for (Community communityItem : this.communities) {
            communityItems.add(new SimpleItem(communityItem.getId(), communityItem.getName()));
        }
    }

    public void updateEmptyState() {
        if (CollectionUtil.isEmpty(this.archives)) {
            view.showErrView("您还没有档案数据");
        } else {
            view.hideErrView();
        }
    }

    /**
     * Fire-and-forget: the delete runs on an IO thread and its result is not used.
     */
    public void removeArchive(int id) {
        Observable.create(subscriber -> emitRemoveArchive(id, subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    private void emitRemoveArchive(int id, Subscriber subscriber) {
        subscriber.onNext(this.archiveDataSource.deleteArchives(id));
        subscriber.onCompleted();
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        // Only the list request's failure is routed. The refreshing flag from the latest
        // requestArchives picks the first-page or next-page callback.
        if ("api/collection/list".equals(tag)) {
            if (refreshing) {
                view.refreshPlacesFail(message);
            } else {
                view.loadMorePlacesFail();
            }
        }
    }

    /**
     * Linear scan by id. Example: with ids 5, 7, 9, an update for 7 replaces position 1; an update
     * for 3 gives 3, 5, 7, 9.
     */
    public void updateArchive(Archives object) {
        int index = 0;
        for (Archives archive : archives) {
            if (archive.getId() == object.getId()) {
                archives.set(index, object);
                return;
            }
            index++;
        }

        archives.add(0, object);
    }
}
