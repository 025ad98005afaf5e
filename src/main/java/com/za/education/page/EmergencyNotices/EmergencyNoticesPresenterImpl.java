/*
 * Loads received and sent emergency notices one page at a time for the list page. Each load method
 * resets its page counter and stored list on refresh, then requests the next page of
 * AppConfig.pageSize. The response is parsed into a list of new notices and the server total,
 * after which the view's refresh or load-more success method is called. onRequestFailed tells the
 * two lists apart by request tag and uses the remembered refresh flag to choose the failure
 * callback. Sent notices are loaded only for users with the emergency:notice:new permission.
 */
package com.za.education.page.EmergencyNotices;

import com.common.util.CollectionUtil;
import com.za.education.api.AppDataStore;
import com.za.education.api.EmergencyApi;
import com.za.education.bean.EmergencyNotice;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespEmergencyNotice;
import com.za.education.config.AppConfig;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 应急通知
 */
public class EmergencyNoticesPresenterImpl extends EmergencyNoticesContract.EmergencyNoticesPresenter {

    private EmergencyApi request = new EmergencyApi();

    /**
     * 收到的通知
     */
    private int receivedPage;
    /**
     * Server total from the last successful response; the view compares the shown count with it to
     * decide whether load-more stays on.
     */
    protected int receivedTotal;
    /**
     * Accumulated list that the view gives to the adapter on refresh; it is cleared when a refresh
     * starts.
     */
    protected List<EmergencyNotice> receivedNotices = new ArrayList<>();
    /**
     * Holds only the most recent page; it is cleared and refilled on each successful parse and
     * read by both success callbacks.
     */
    protected List<EmergencyNotice> newReceivedNotices = new ArrayList<>();
    /**
     * Remembers whether the last received request was a refresh, so onRequestFailed can route a
     * failure to the right callback.
     */
    private boolean receivedRefresh = true;

    /**
     * 已发通知
     */
    private int sentPage;
    protected int sentTotal;
    protected List<EmergencyNotice> sentNotices = new ArrayList<>();
    protected List<EmergencyNotice> newSentNotices = new ArrayList<>();
    /**
     * Same role as receivedRefresh, for sent requests.
     */
    private boolean sentRefresh = true;

    /**
     * Same permission check as the list page, so sent notices are fetched only when their page
     * exists.
     */
    public void init() {
        loadReceivedNotices(true);
        if (AppDataStore.getInstance().getUser().checkPermission("emergency:notice:new"))
            loadSentNotices(true);
    }

    /**
     * 加载收到的通知
     */
    public void loadReceivedNotices(boolean refresh) {
        // Stored before the request, because onRequestFailed gets no refresh argument; a newer
        // call overwrites it.
        receivedRefresh = refresh;
        if (refresh) {
            receivedNotices.clear();
            receivedPage = 0;
        }
        // Pre-increment makes the first request after a refresh page 1; a refresh followed by two
        // load-mores asks for pages 1, 2 and 3.
        request.listReceivedNotices(++receivedPage, AppConfig.pageSize)
            .doOnSuccess((Consumer<BasicRespList>) it -> onReceivedResponse(refresh, it))
            .subscribe(createObserver());
    }

    private void onReceivedResponse(boolean refresh, BasicRespList response) throws Exception {
        // Dismisses the loading dialog whatever isSuccess returns; an unsuccessful response
        // reaches neither success callback here.
        view.dismissLoadingDialog();
        if (response.isSuccess()) {
            parseReceivedList(response);
            if (refresh) view.refreshReceivedNoticesSuccess();
            else view.loadMoreReceivedNoticesSuccess();
        }
    }

    /**
     * 解析收到的通知列表
     */
    private void parseReceivedList(BasicRespList response) {
        // Set before the empty check, so the total updates even when the page has no items.
        receivedTotal = response.getTotalCount();
        newReceivedNotices.clear();
        List<RespEmergencyNotice> notices = JsonUtils.parseArray(response.getList(), RespEmergencyNotice.class);
        // An empty result leaves newReceivedNotices empty, and the success callback still runs
        // with nothing to add.
        if (CollectionUtil.isEmpty(notices)) return;
        for (RespEmergencyNotice respNotice : notices) {
            EmergencyNotice notice = new EmergencyNotice(respNotice);
            newReceivedNotices.add(notice);
        }
    }

    /**
     * 加载已发通知
     */
    public void loadSentNotices(boolean refresh) {
        // Same page logic as loadReceivedNotices, using the sent counter, list and flag.
        sentRefresh = refresh;
        if (refresh) {
            sentNotices.clear();
            sentPage = 0;
        }
        request.listSentNotices(++sentPage, AppConfig.pageSize)
            .doOnSuccess((Consumer<BasicRespList>) it -> onSentResponse(refresh, it))
            .subscribe(createObserver());
    }

    private void onSentResponse(boolean refresh, BasicRespList response) throws Exception {
        view.dismissLoadingDialog();
        if (response.isSuccess()) {
            parseSentList(response);
            if (refresh) view.refreshSentNoticesSuccess();
            else view.loadMoreSentNoticesSuccess();
        }
    }

    /**
     * 解析已发通知列表
     */
    private void parseSentList(BasicRespList response) {
        // As for received notices, the total is updated before the empty check.
        sentTotal = response.getTotalCount();
        newSentNotices.clear();
        List<RespEmergencyNotice> notices = JsonUtils.parseArray(response.getList(), RespEmergencyNotice.class);
        if (CollectionUtil.isEmpty(notices)) return;
        for (RespEmergencyNotice respNotice : notices) {
            EmergencyNotice notice = new EmergencyNotice(respNotice);
            newSentNotices.add(notice);
        }
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        super.onRequestFailed(tag, message);
        // Tags are request paths; a tag that matches neither list is handled by the base class
        // alone.
        if ("api/emergency/listSendNotice".equals(tag)) {
            if (sentRefresh) view.refreshSentNoticesFail(message);
            else view.loadMoreSentNoticesFail();
        } else if ("api/emergency/listReceiveNotice".equals(tag)) {
            if (receivedRefresh) view.refreshReceivedNoticesFail(message);
            else view.loadMoreReceivedNoticesFail();
        }
    }
}
