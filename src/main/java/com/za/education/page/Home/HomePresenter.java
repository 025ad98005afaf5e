/*
 * Loads home-screen data over the network: config, update info, unread count, message and
 * instrument details, plus location heartbeats. Each request attaches its handler with doOnSuccess
 * and subscribes with createObserver, so a handler that throws passes the failure to that observer
 * as an error. Handlers store the result in updateInfo, messageCount or instrumentDetail before
 * calling the view, which reads those fields back.
 */
package com.za.education.page.Home;

import com.common.util.StringUtils;
import com.za.education.api.AppDataStore;
import com.za.education.api.ConfigOptions;
import com.za.education.api.InstrumentApi;
import com.za.education.api.MessageApi;
import com.za.education.api.UserApi;
import com.za.education.bean.Config;
import com.za.education.bean.InstrumentDetail;
import com.za.education.bean.Message;
import com.za.education.bean.MessageCount;
import com.za.education.bean.UpdateInfo;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespConfig;
import com.za.education.bean.response.RespInstrumentDetail;
import com.za.education.bean.response.RespMessage;
import com.za.education.bean.response.RespMessageCount;
import com.za.education.bean.response.RespUpdateInfo;

public class HomePresenter extends HomeContract.HomePresenterBase {

    //数据
    protected UpdateInfo updateInfo;
    /**
     * Like updateInfo, these fields stay null until their first successful response.
     */
    protected MessageCount messageCount;
    protected InstrumentDetail instrumentDetail;

    private ConfigOptions repository = new ConfigOptions();
    private UserApi locationRepository = new UserApi();
    private MessageApi messageRepository = new MessageApi();
    private InstrumentApi instrumentRepository = new InstrumentApi();

    public void init() {
        // Loads only the config; the unread-count request is separate and lives in
        // loadMessageCount.
        requestConfig();
    }

    public void uploadLocation(Double latitude, Double longitude) {
        locationRepository
                .heartbeat(longitude, latitude)
                .doOnSuccess( (response) -> checkUploadResult(response))
                .subscribe(createObserver());
    }

    private static void checkUploadResult(BasicResp response) throws Exception {
            response.isSuccess();
    }

    private void requestConfig() {
        repository.fetchConfig().doOnSuccess((config) -> {
            saveConfig(config);
        }).subscribe(createObserver());
    }

    private void saveConfig(RespConfig config) throws Exception {
        if (config.isSuccess()) {
            // The config is stored before resolveRectifyFormType runs. A failed response leaves
            // the stored config unchanged.
            AppDataStore.getInstance().setConfig(new Config(config));
            repository.resolveRectifyFormType();
        }
    }

    public void checkUpdate(boolean silent) {
        if (!silent) {
            view.showLoadingDialog();
        }
        repository.fetchUpgradeInfo().doOnSuccess((info) -> {
            handleUpdateInfo(silent, info);
        }).subscribe(createObserver());
    }

    private void handleUpdateInfo(boolean silent, RespUpdateInfo info) throws Exception {
        // The dialog is dismissed even in silent mode, where none was shown.
        view.dismissLoadingDialog();
        // An update is offered only for a successful response with a non-empty download URL.
        // Otherwise a manual check shows a toast saying the app is current, and a silent check
        // stays quiet.
        if (info.isSuccess()&&!StringUtils.isEmpty(info.getDownloadUrl())) {
            updateInfo = new UpdateInfo(info);
            view.update();
        } else if (!silent) {
            view.showToast("已经是最新版本");
        }
    }

    public void loadMessageCount() {
        messageRepository.countMessages().doOnSuccess( (response) -> {
            handleMessageCount(response);
        }).subscribe(createObserver());
    }

    private void handleMessageCount(RespMessageCount response) throws Exception {
        if(response.isSuccess()){
            // The count is replaced only on success. A failed response keeps the previous count
            // and does not call the view.
            messageCount = new MessageCount(response);
            view.getMessageCountSuccess();
        }
    }

    public void loadMessageDetail(String doctorId) {
        // The dialog is closed in handleMessageDetail before the success check, so it also closes
        // for a failed response.
        view.showLoadingDialog();
        messageRepository.getMessage(doctorId).doOnSuccess( (response) -> {
            handleMessageDetail(response);
        }).subscribe(createObserver());
    }

    private void handleMessageDetail(RespMessage response) throws Exception {
        view.dismissLoadingDialog();
        if (response.isSuccess()) {
            view.loadMessageDetailSuccess(new Message(response));
        }
    }

    public void loadInstrumentDetail(String id) {
        // No loading dialog is shown for this request, and the view opens the document only on
        // success.
        instrumentRepository.getInstrument(id).doOnSuccess( (response) -> {
            handleInstrumentDetail(response);
        }).subscribe(createObserver());
    }

    private void handleInstrumentDetail(RespInstrumentDetail response) throws Exception {
        if (response.isSuccess()) {
            instrumentDetail = new InstrumentDetail(response);
            view.initInstrumentDetail();
        }
    }

}
