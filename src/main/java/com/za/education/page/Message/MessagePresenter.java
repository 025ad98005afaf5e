/*
 * Loads the current user's messages page by page. loadMessages resets on refresh and requests the
 * next page, and onMessagesLoaded parses it into newMessages before calling refreshSuccess or
 * loadMoreSuccess. pageNumber, totalCount and the refreshing flag persist between calls. The flag
 * decides which failure callback onRequestFailed uses.
 */
package com.za.education.page.Message;

import com.za.education.api.AppDataStore;
import com.za.education.api.MessageApi;
import com.za.education.bean.Message;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespMessage;
import com.za.education.config.AppConfig;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页加载当前用户的消息
 */
public class MessagePresenter extends MessageContract.MessageBasePresenter {

    private MessageApi messageApi = new MessageApi();

    public List<Message> messages = new ArrayList<>();

    /**
     * 最近一次请求到的一页
     */
    public List<Message> newMessages = new ArrayList<>();

    /**
     * The last page requested, 0 before the first request.
     */
    public int pageNumber;

    /**
     * Server total from the latest successful page; the view compares it with the number of rows
     * shown.
     */
    public int totalCount;

    /**
     * Set on each loadMessages call, so a later failure is reported as a refresh failure or a
     * load-more failure.
     */
    private boolean refreshing = true;

    public void loadMessages(boolean isRefresh, boolean showProgress) {
        this.refreshing = isRefresh;
        if (isRefresh) {
            messages.clear();
            // Reset to 0 so the pre-increment below asks for page 1; a load-more after that asks
            // for page 2.
            pageNumber = 0;
        }
        if (showProgress) {
            view.showProgressBar();
        }
        // The user id comes from the logged-in user held in AppDataStore.
        messageApi.listUsersMessages(++pageNumber, AppConfig.pageSize, AppDataStore.getInstance().getUser().getId(), false)
                .doOnSuccess(resp -> onMessagesLoaded(isRefresh, resp))
                .subscribe(createObserver());
    }

    private void onMessagesLoaded(boolean isRefresh, BasicRespList resp) throws Exception {
        view.dismissProgressBar();
        // An unsuccessful response only hides the progress bar.
        if (resp.isSuccess()) {
            totalCount = resp.getTotalCount();
            // A new list each time, so the view never receives the previous page through this
            // field.
            newMessages = new ArrayList<>();
            for (RespMessage item : JsonUtils.parseArray(resp.getList(), RespMessage.class)) {
                newMessages.add(new Message(item));
            }
            if (isRefresh) {
                view.refreshSuccess();
            } else {
                view.loadMoreSuccess();
            }
        }
    }

    /**
     * 打开消息：服务端将其记为已读，首页的未读数随之减少
     */
    public void openMessage(Message message) {
        // The id is sent as a string.
        messageApi.getMessage(String.valueOf(message.getId()))
                .doOnSuccess(resp -> {
                    if (resp.isSuccess()) {
                        view.openMessageSuccess(message);
                    }
                })
                .subscribe(createObserver());
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        // Uses the mode of the most recent loadMessages call.
        if (refreshing) {
            view.refreshFail(message);
        } else {
            view.loadMoreFail();
        }
    }
}
