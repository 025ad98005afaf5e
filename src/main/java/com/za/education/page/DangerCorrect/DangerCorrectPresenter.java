/*
 * Drives the hidden-danger rectification page for one place: it loads the place's details and
 * contacts, then fetches paged danger lists for four tabs (done, waiting, cancelled and
 * distribute) and reports results to the view. init must run first, since it sets the source
 * filters from the user's roles and reads placeId from the view's bundle before the place request
 * starts. The first list loads start only after a successful place response. Each tab has its own
 * page counter, keyword, source filter and refresh flag, and keeps the last response in a
 * *PageDangers list, which the done and distribute fragments merge into the matching *Dangers
 * list. A failed list request comes back through onRequestFailed, which uses the request's flag to
 * find the tab.
 */
package com.za.education.page.DangerCorrect;

import com.common.util.CollectionUtil;
import com.za.education.api.AppDataStore;
import com.za.education.api.CheckApi;
import com.za.education.api.ConfigOptions;
import com.za.education.bean.CorrectDangers;
import com.za.education.bean.CorrectPlaceInfo;
import com.za.education.bean.DangerConnect;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.Tag;
import com.za.education.bean.request.ReqDangers;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespCorrectDangers;
import com.za.education.bean.response.RespCorrectPlaceInfo;
import com.za.education.config.AppConfig;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class DangerCorrectPresenter extends DangerCorrectContract.DangerCorrectPresenterBase {

    private CheckApi dangerRepository = new CheckApi();//发送请求
    /**
     * Supplies the danger-source options that init copies into placeItems.
     */
    private ConfigOptions placeRepository = new ConfigOptions();

    protected CorrectPlaceInfo placeInfo;//部位信息
    /**
     * Read from the view's bundle in init, where a missing key gives 0, and sent with every list
     * request.
     */
    protected Integer placeId;//部位Id

    /**
     * Rebuilt from placeInfo after each successful place response; each entry pairs "job:name"
     * text with that contact's mobile.
     */
    protected List<SimpleItem> connectItems = new ArrayList<>();//联系人
    /**
     * Options for the fragments' source pickers, loaded once in init.
     */
    protected List<SimpleItem> placeItems = new ArrayList<>();//隐患来源
    public int doneTotal;//已整改"隐患总数"
    public List<CorrectDangers> doneDangers = new ArrayList<>();//全部隐患（已整改）
    public List<CorrectDangers> donePageDangers = new ArrayList<>();//当前页隐患（已整改）
    protected SimpleItem doneSource;//隐患来源（已整改）
    protected Integer doneSourceId;//选择的来源Id
    protected String doneKeyword = "";//搜索关键字
    /**
     * Last page number requested for the done tab. 0 means none yet, and each load increments it
     * before sending, so a refresh always asks for page 1.
     */
    private int donePage = 0;//查询的页数

    /**
     * The wait, cancel and distribute groups mirror the done fields: an accumulated list, a
     * last-response list, a chosen source and id, a keyword and a page counter per tab.
     */
    public int waitTotal;
    public List<CorrectDangers> waitDangers = new ArrayList<>();
    public List<CorrectDangers> waitPageDangers = new ArrayList<>();
    protected SimpleItem waitSource;
    protected Integer waitSourceId;
    protected String waitKeyword = "";
    private int waitPage = 0;

    public int cancelTotal;
    protected String cancelKeyword = "";
    public List<CorrectDangers> cancelDangers = new ArrayList<>();
    public List<CorrectDangers> cancelPageDangers = new ArrayList<>();
    protected SimpleItem cancelSource;
    protected Integer cancelSourceId;
    private int cancelPage = 0;

    public int distributeTotal;
    protected String distributeKeyword = "";
    public List<CorrectDangers> distributeDangers = new ArrayList<>();
    public List<CorrectDangers> distributePageDangers = new ArrayList<>();
    protected SimpleItem distributeSource;
    protected Integer distributeSourceId;
    private int distributePage = 0;

    /**
     * Whether the latest request on each tab was a refresh. They are read when the response or
     * failure arrives to choose the init or load-more callback, so a newer call on the same tab
     * replaces the value.
     */
    private boolean doneRefresh;
    private boolean waitRefresh;
    private boolean cancelRefresh;
    private boolean distributeRefresh;

    /**
     * 加载隐患来源数据
     * 获取部位id并加载部位信息
     */
    public void init() {
        placeItems = placeRepository.getCheckTypeOptions();
        // Must run before any list load, because every request carries the source ids set here.
        initSourceIds();
        placeId = view.getBundle().getInt("placeId", 0);
        loadPlaceInfo();
    }

    /**
     * 根据用户角色设置隐患来源筛选条件
     */
    private void initSourceIds() {
        // A user who is both place admin and place user gets null for the done, wait and cancel
        // filters, a place user who is not an admin gets 1, and anyone else gets 0.
        // distributeSourceId is not set here and stays null until a source is picked in the
        // distribute tab.
        if (AppDataStore.getInstance().getUser().isPlaceAdmin() && AppDataStore.getInstance().getUser().isPlaceUser()) {//既是部位管理员又是部位用户
            doneSourceId = null;
            waitSourceId = null;
            cancelSourceId = null;
        } else if (!AppDataStore.getInstance().getUser().isPlaceAdmin() && AppDataStore.getInstance().getUser().isPlaceUser()) {//仅是部位用户
            doneSourceId = 1;
            waitSourceId = 1;
            cancelSourceId = 1;
        } else {
            doneSourceId = 0;
            waitSourceId = 0;
            cancelSourceId = 0;
        }
    }

    /**
     * 加载部位信息
     */
    private void loadPlaceInfo() {
        // The bar is closed in onPlaceInfoLoaded, which doOnSuccess runs before the observer from
        // createObserver receives the result.
        view.showProgressBar();
        dangerRepository.getCorrectPlaceInfo(placeId)
                .doOnSuccess(info -> onPlaceInfoLoaded(info))
                .subscribe(createObserver());
    }

    /**
     * 创建联系人列表项
     */
    private void buildConnectItems() {
        // A new list rather than clear(), so a repeated place load does not duplicate contacts;
        // placeInfo must already be set.
        connectItems = new ArrayList<>();
        for (DangerConnect connect : placeInfo.getListConnect()) {//职务:名字和电话
            connectItems.add(new SimpleItem(connect.getJob() + ":" + connect.getConnectName(), connect.getConnectMobile()));
        }
    }

    /**
     * 部位信息加载完成
     */
    private void onPlaceInfoLoaded(RespCorrectPlaceInfo info) throws Exception {
        // Closed before the success check, so the bar also goes away when the response reports
        // failure.
        view.dismissProgressBar();
        if (info.isSuccess()) {
            // Must come before buildConnectItems, which reads the contact list from placeInfo.
            placeInfo = new CorrectPlaceInfo(info);
            buildConnectItems();
            // The done and wait first pages always load. The cancel and distribute tabs load
            // under the same permissions that show them.
            loadDoneDangers(true, false);//已整改，第一页 > 是否显示progressbar
            loadWaitDangers(true, false);//待整改，第一页 > 是否显示progressbar
            if (AppDataStore.getInstance().getUser().checkPlacePermission("place:danger:delete") || AppDataStore.getInstance().getUser().checkPermission("danger:verify"))
                loadCancelDangers(true, false);//已销号，第一页 > 是否显示progressbar
            if (AppDataStore.getInstance().getUser().checkPlacePermission("place:danger:distribute") || AppDataStore.getInstance().getUser().checkPermission("danger:verify"))
                loadDistributeDangers(true, false);
            // Called right after the list requests are sent, not after they complete.
            view.initDetailSuccess();
        }
    }



    /**
     * 加载已整改隐患列表
     */
    public void loadDoneDangers(boolean refresh, boolean isForce) {
        // Kept for onDoneDangersLoaded and onRequestFailed, which run later.
        doneRefresh = refresh;
        // A refresh empties the accumulated list and rewinds the counter, while load-more keeps
        // both. Example: a refresh sends page 1, and two load-mores then send pages 2 and 3.
        if (refresh) {//刷新
            doneDangers.clear();
            donePage = 0;
        }
        // Search and source-picker reloads pass true. Pull-to-refresh, load-more and the first
        // load pass false, so they show no dialog.
        if (isForce) {
            view.showLoadingDialog();
        }
        // The last argument, 1, is the flag onRequestFailed matches to route a failure back to the
        // done tab. The wait, cancel and distribute requests use 0, 2 and 3.
        ReqDangers dangers = new ReqDangers(++donePage, AppConfig.pageSize,
                "已整改", placeId, doneSourceId, doneKeyword, 1);
        dangerRepository.listHandledDangers(dangers)
                .doOnSuccess(list -> onDoneDangersLoaded(list))
                .subscribe(createObserver());
    }

    /**
     * 已整改隐患列表加载完成
     */
    private void onDoneDangersLoaded(BasicRespList list) throws Exception {
        // Dismissed on every response, even when isForce was false and no dialog was shown.
        view.dismissLoadingDialog();//隐藏加载框
        if (list.isSuccess()) {
            // The server's total row count; the fragments compare it with their shown rows to
            // decide whether load-more stays on.
            doneTotal = list.getTotal();
            // Holds only this response's rows; the fragment adds them to doneDangers.
            donePageDangers.clear();
            List<RespCorrectDangers> respCorrectDangers = JsonUtils.parseArray(list.getList(), RespCorrectDangers.class);//转成bean列表
            // A null or empty parse leaves the page list empty, and the view is still told the
            // load succeeded.
            if (!CollectionUtil.isEmpty(respCorrectDangers)) {
                for (RespCorrectDangers resp : respCorrectDangers) {
                    CorrectDangers correctDangers = new CorrectDangers(resp);
                    donePageDangers.add(correctDangers);
                }
            }
            // A refresh rebuilds the list and load-more appends to it. When isSuccess is false,
            // neither callback runs.
            if (doneRefresh) {
                view.initDoneSuccess();
            } else {
                view.loadMoreDoneSuccess();
            }
        }
    }

    /**
     * 加载待整改隐患列表
     */
    public void loadWaitDangers(boolean refresh, boolean isForce) {
        waitRefresh = refresh;
        if (refresh) {
            waitDangers.clear();
            waitPage = 0;
        }
        if (isForce) {
            view.showLoadingDialog();
        }
        // Same flow as loadDoneDangers, with status 未整改 and flag 0 so failures reach the wait tab.
        ReqDangers dangers = new ReqDangers(++waitPage, AppConfig.pageSize,
                "未整改", placeId, waitSourceId, waitKeyword, 0);
        dangerRepository.listHandledDangers(dangers)
                .doOnSuccess(list -> onWaitDangersLoaded(list))
                .subscribe(createObserver());
    }

    /**
     * 待整改隐患列表加载完成
     */
    private void onWaitDangersLoaded(BasicRespList list) throws Exception {
        view.dismissLoadingDialog();
        if (list.isSuccess()) {
            waitTotal = list.getTotal();
            waitPageDangers.clear();
            // Same handling as onDoneDangersLoaded, filling waitTotal and waitPageDangers.
            List<RespCorrectDangers> responseCorrect = JsonUtils.parseArray(list.getList(), RespCorrectDangers.class);
            if (!CollectionUtil.isEmpty(responseCorrect)) {
                for (RespCorrectDangers resp : responseCorrect) {
                    CorrectDangers correctDangers = new CorrectDangers(resp);
                    waitPageDangers.add(correctDangers);
                }
            }
            if (waitRefresh) {
                view.initWaitSuccess();
            } else {
                view.loadMoreWaitSuccess();
            }
        }
    }

    /**
     * 加载已销号隐患列表
     */
    public void loadCancelDangers(boolean refresh, boolean isForce) {
        cancelRefresh = refresh;
        if (refresh) {
            cancelDangers.clear();
            cancelPage = 0;
        }
        if (isForce) {
            view.showLoadingDialog();
        }
        // Status 已销号 with flag 2; the rest follows loadDoneDangers.
        ReqDangers dangers = new ReqDangers(++cancelPage, AppConfig.pageSize,
                "已销号", placeId, cancelSourceId, cancelKeyword, 2);
        dangerRepository.listHandledDangers(dangers)
                .doOnSuccess(list -> onCancelDangersLoaded(list))
                .subscribe(createObserver());
    }

    /**
     * 已销号隐患列表加载完成
     */
    private void onCancelDangersLoaded(BasicRespList list) throws Exception {
        view.dismissLoadingDialog();
        if (list.isSuccess()) {
            cancelTotal = list.getTotal();
            cancelPageDangers.clear();
            List<RespCorrectDangers> respCorrectDangers = JsonUtils.parseArray(list.getList(), RespCorrectDangers.class);
            if (!CollectionUtil.isEmpty(respCorrectDangers)) {
                for (RespCorrectDangers resp : respCorrectDangers) {
                    CorrectDangers correctDangers = new CorrectDangers(resp);
                    cancelPageDangers.add(correctDangers);
                }
            }
            if (cancelRefresh) {
                view.initCancelSuccess();
            } else {
                view.loadMoreCancelSuccess();
            }
        }
    }

    /**
     * 加载分配隐患列表
     */
    public void loadDistributeDangers(boolean refresh, boolean isForce) {
        distributeRefresh = refresh;
        if (refresh) {
            distributeDangers.clear();
            distributePage = 0;
        }
        if (isForce) {
            view.showLoadingDialog();
        }
        // Uses the same 未整改 status as the wait tab, but with its own page, source and keyword.
        // Flag 3 routes its failures to the distribute tab instead of the wait tab.
        ReqDangers dangers = new ReqDangers(++distributePage, AppConfig.pageSize,
                "未整改", placeId, distributeSourceId, distributeKeyword, 3);
        dangerRepository.listHandledDangers(dangers)
                .doOnSuccess(list -> onDistributeDangersLoaded(list))
                .subscribe(createObserver());
    }

    /**
     * 分配隐患列表加载完成
     */
    private void onDistributeDangersLoaded(BasicRespList list) throws Exception {
        view.dismissLoadingDialog();
        if (list.isSuccess()) {
            distributeTotal = list.getTotal();
            distributePageDangers.clear();
            List<RespCorrectDangers> respCorrectDangers = JsonUtils.parseArray(list.getList(), RespCorrectDangers.class);
            if (!CollectionUtil.isEmpty(respCorrectDangers)) {
                for (RespCorrectDangers resp : respCorrectDangers) {
                    CorrectDangers correctDangers = new CorrectDangers(resp);
                    distributePageDangers.add(correctDangers);
                }
            }
            if (distributeRefresh) {
                view.initDistributeSuccess();
            } else {
                view.loadMoreDistributeSuccess();
            }
        }
    }

    @Override
    public void onRequestFailed(String tagJson, String message) {//接口请求失败时调用
        // The tag JSON carries the request path and the flag given to ReqDangers; if it does not
        // parse, nothing is reported.
        Tag tag = JsonUtils.parseObject(tagJson, Tag.class);
        if (tag == null) return;
        // All four list loads share this path, so only the flag tells the tabs apart. Failures on
        // other paths, such as the place info request, are not handled here.
        if ("api/danger/handle/listHandDanger".equals(tag.getPath())) {//已整改,未整改，已销号，分配
            if (tag.getFlag() == 1) {
                // A failed refresh shows the message, while a failed load-more only signals
                // failure, without the text.
                if (doneRefresh) {
                    view.refreshDoneFail(message);
                } else {
                    view.loadMoreDoneFail();
                }
            } else {
                // Flags outside 0–3 match no branch and are dropped.
                if (tag.getFlag() == 0) {//0未整改
                    if (waitRefresh) {
                        view.refreshWaitFail(message);
                    } else {
                        view.loadMoreWaitFail();
                    }
                }
                if (tag.getFlag() == 2) {//2已销号
                    if (cancelRefresh) {
                        view.refreshCancelFail(message);
                    } else {
                        view.loadMoreCancelFail();
                    }
                }
                if (tag.getFlag() == 3) {//3分配
                    if (distributeRefresh) {
                        view.refreshDistributeFail(message);
                    } else {
                        view.loadMoreDistributeFail();
                    }
                }
            }
        }
    }


}
