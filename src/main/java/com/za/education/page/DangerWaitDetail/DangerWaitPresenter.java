/*
 * Loads and submits the rectification for one hazard. init fills the two option lists, reads the
 * parcelable under "Item" from the view's bundle and fetches its detail; on success it keeps a
 * DangerDetail and calls initSuccess. The activity edits afterImages and attachImages directly.
 * After the view starts an upload, onImagesUploaded hands control to uploadFilesSuccess, which in
 * turn calls submitDanger.
 */
package com.za.education.page.DangerWaitDetail;

import com.za.education.bean.BaseEvent;
import com.za.education.bean.CorrectDangers;
import com.za.education.bean.DangerDetail;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.request.ReqDangerDetail;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespDangerDetail;
import com.za.education.api.CheckApi;
import com.za.education.api.ConfigOptions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DangerWaitPresenter extends DangerWaitContract.DangerWaitBasePresenter {
    /**
     * Item passed in the bundle; its id drives the detail load and the record page.
     */
    protected CorrectDangers correctDangers;
    protected DangerDetail dangerDetail;
    protected ArrayList<String> afterImages = new ArrayList<>();
    protected ArrayList<String> attachImages = new ArrayList<>();

    protected List<SimpleItem> statusOptions;

    protected List<SimpleItem> methodOptions;

    private ConfigOptions dictRepo = new ConfigOptions();

    private CheckApi dangerRepo = new CheckApi();

    public void init() {
        statusOptions = dictRepo.getRectifiedStatusOptions();
        methodOptions = dictRepo.getExtensionOrSealOptions();
        correctDangers = view.getBundle().getParcelable("Item");
        loadDetail();
    }

    private void loadDetail() {
        view.showProgressBar();
        dangerRepo.getHandledDangerDetail(correctDangers.getId()).doOnSuccess((Consumer<RespDangerDetail>) (resp) -> onDetailLoaded(resp)).subscribe(createObserver());
    }

    /**
     * The progress bar is dismissed even when resp reports failure. In that case initSuccess never
     * runs and the fields stay empty.
     */
    private void onDetailLoaded(RespDangerDetail resp) throws Exception {
        view.dismissProgressBar();
        if (resp.isSuccess()) {
            dangerDetail = new DangerDetail(resp);
            view.initSuccess();
        }
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        super.onRequestFailed(tag, message);
        // Only a failed detail load, recognised by its endpoint tag, replaces the page with the
        // error view.
        if ("api/danger/handle/showHandDanger".equals(tag)) {
            view.showErrView(message);
        }
    }

    @Override
    public void onImagesUploaded() {
        super.onImagesUploaded();
        view.dismissLoadingDialog();
        view.uploadFilesSuccess();
    }


    public void submitDanger(ReqDangerDetail req) {
        // Reopens the loading dialog that onImagesUploaded closed; onSubmitResult closes it again.
        view.showLoadingDialog();
        dangerRepo.handleDanger(req).doOnSuccess((Consumer<BasicResp>) (resp) -> onSubmitResult(resp)).subscribe(createObserver());
    }

    private void onSubmitResult(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        // On success the screen closes and event WAIT_RECHECK_LIST is sent. On failure only the dialog closes,
        // so the user can try again.
        if (resp.isSuccess()) {
            view.showToast("提交成功");
            view.destoryActivity();
            view.sendEvent(new BaseEvent(BaseEvent.Action.WAIT_RECHECK_LIST));
        }
    }

}
