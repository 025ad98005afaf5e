/*
 * Loads public-facility data for the collection screens: tab options and groups from config,
 * communities and paged record lists from the network, and local records from ArchivesDao. init
 * must run before anything else, since it reads role from the view's bundle and fills sourceList.
 * Record lists are requested per tab and returned to the view with that tab's product id and
 * position. Role 1 also merges local records on refresh and marks records to show their status.
 */
package com.za.education.page.PostCommon;

import com.common.util.CollectionUtil;
import com.za.education.api.AppDataStore;
import com.za.education.api.CollectionApi;
import com.za.education.api.ConfigOptions;
import com.za.education.bean.Common;
import com.za.education.bean.Community;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.request.ReqWaterheadList;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespCommon;
import com.za.education.bean.response.RespCommunity;
import com.za.education.config.AppConfig;
import com.za.education.dao.ArchivesDao;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class PostCommonPresenterImpl extends PostCommonContract.PostCommonPresenter {
    protected ConfigOptions dataManager = new ConfigOptions();
    private ArchivesDao commonRepository = new ArchivesDao();
    private CollectionApi requestManager = new CollectionApi();

    public List<SimpleItem> sourceList;
    protected Map<SimpleItem, List<SimpleItem>> sourceMap;
    /**
     * Read from the PagerRole bundle extra. A value of 1 turns on local records, status display
     * and real load-more paging.
     */
    int role;

    public List<SimpleItem> communityItems;
    public List<Community> communities;

    public PostCommonPresenterImpl() {
    }

    public void init() {
        role = view.getBundle().getInt("PagerRole");
        sourceMap = dataManager.getPublicFacilityGroups(true);
        sourceList = dataManager.getPublicFacilityOptions();
        communityItems = new ArrayList<>();

        loadCommunities();
    }

    public void loadCommunities() {
        requestManager
                .getCommunities()
                .doOnSuccess(community -> onCommunitiesLoaded(community))
                .subscribe(createObserver());
    }

    /**
     * The first entry is an id-less all-areas item, followed by one item per community in response
     * order. Clearing the list first stops reloads from adding duplicates.
     */
    private void onCommunitiesLoaded(RespCommunity response) throws Exception {
        communities = JsonUtils.parseArray(response.getData(), Community.class);

        communityItems.clear();
        communityItems.add(new SimpleItem("全部辖区"));
        for (Community community : communities) {
            communityItems.add(new SimpleItem(community.getId(), community.getName()));
        }
    }

    /**
     * Deletes the local record with this id on an io thread; the emitted result is not used.
     */
    public void loadSource(int id) {

        Observable.create((Observable.OnSubscribe<Object>) observer -> emitCount(id, observer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    private void emitCount(int id, Subscriber<? super Object> observer) {
        observer.onNext((commonRepository.deleteCommon(id)));
        observer.onCompleted();
    }


    public void loadCommons(boolean showLoading, boolean showProgress, boolean refreshing, int pageIndex, String keywords, Integer sourceId, Integer productId, int pos) {
        if (showLoading) {
            view.showLoadingDialog();
        }
        if (showProgress) {
            view.showProgressBar();
        }

        // Other roles always pass refreshing true, so each response goes to refreshCommonsSuccess
        // and replaces the tab's list instead of appending to it.
        if(role == 1){
            requestCommons(pageIndex, refreshing, keywords, sourceId, productId, pos);
        }else{
            requestCommons(pageIndex, true, keywords, sourceId, productId, pos);
        }
    }

    public void requestCommons(int pageIndex, boolean refreshing, String keywords, Integer sourceId, Integer productId, int pos) {
        // Page size is fixed by AppConfig.pageSize, the same value the fragment passes to
        // refreshComplete.
        ReqWaterheadList requestEntity = new ReqWaterheadList(pageIndex, AppConfig.pageSize, keywords,  1, sourceId, productId);
        requestManager
                .getInfoPfList(requestEntity)
                .doOnSuccess(data -> onCommonsLoaded(refreshing, productId, keywords, pos, data))
                .subscribe(createObserver());
    }

    private void onCommonsLoaded(boolean refreshing, Integer productId, String keywords, int pos, BasicRespList data) throws Exception {
        view.dismissProgressBar();
        view.dismissLoadingDialog();
        // On an unsuccessful response, only the progress indicators are dismissed and the view
        // gets no callback.
        if (data.isSuccess()) {
            List<RespCommon> waterheadList = JsonUtils.parseArray(data.getList(), RespCommon.class);

            List<Common> records = new ArrayList<>();
            // Local records for the current user's phone, this product and the same keywords go
            // first, so they sit above the server page. Load-more pages skip them.
            if (refreshing && role == 1) {
                String phone = AppDataStore.getInstance().getUser().getPhone();
                records.addAll(commonRepository.findCommons(phone, String.valueOf(productId), keywords));
            }
            if (!CollectionUtil.isEmpty(waterheadList)) {
                for (RespCommon respWaterhead : waterheadList) {
                    Common common = new Common(respWaterhead);
                    // Status is shown only for role 1.
                    common.setShowStatus(role == 1);
                    records.add(common);
                }
            }

            if (refreshing) {
                view.refreshCommonsSuccess(productId, records, pos, data.getTotal());
            } else {
                view.loadMoreCommonsSuccess(productId, records, pos, data.getTotal());
            }
        }
    }

}
