/*
 * Loads a place's check record, merges it with a locally saved draft, and drives image upload and
 * the two server actions on it. loadData reads the place and edit flag from the view's bundle and
 * fetches the record, then on an IO thread swaps in a matching draft before calling
 * initValueToView on the main thread. collectImages gathers local image paths for upload;
 * onImagesUploaded then either requests a report preview or submits the result. A successful
 * submission deletes the draft, refreshes the check list, notifies the place and optionally sends
 * an SMS before the result page opens. Fields are protected so the activity reads and writes them
 * directly.
 */
package com.za.education.page.CheckRecord;

import com.common.util.CollectionUtil;
import com.za.education.api.CheckApi;
import com.za.education.api.ConfigOptions;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.CheckCondition;
import com.za.education.bean.CheckPlace;
import com.za.education.bean.CheckRecord;
import com.za.education.bean.CheckRecordResult;
import com.za.education.bean.CheckResultDraft;
import com.za.education.bean.Checker;
import com.za.education.bean.NetException;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.request.ReqBasicCheck;
import com.za.education.bean.request.ReqCheckResult;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespCheckRecord;
import com.za.education.bean.response.RespCheckRecordResult;
import com.za.education.dao.CheckDraftDao;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;

import io.reactivex.SingleSource;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckRecordPresenter extends CheckRecordContract.CheckRecordPresenterBase {

    protected CheckPlace checkPlace;

    /**
     * Current record; replaced by the parsed draft when one matches, and changed by the activity
     * before uploads and draft saves.
     */
    protected CheckRecord checkRecord;

    /**
     * Signature URL, taken from a restored draft or the signature screen and copied into the
     * record by the activity.
     */
    protected String signImage;

    protected List<SimpleItem> photoSourceOptions;
    /**
     * 检查单是否可编辑
     */
    protected boolean isEdit;
    /**
     * 检查部位列表
     */
    protected List<String> checkPartNames = new ArrayList<>();
    /**
     * 接口
     */
    protected CheckApi recordRepository = new CheckApi();

    protected ConfigOptions userPrefs = new ConfigOptions();

    /**
     * Set only on a successful final submission and passed to the result page.
     */
    private CheckRecordResult checkRecordResult;

    private CheckDraftDao draftDao = new CheckDraftDao();

    /**
     * Selected checker ids as strings, in the same order as checkerNames; both are rebuilt
     * together by rebuildCheckerLists.
     */
    protected List<String> checkerIds = new ArrayList<>();
    protected List<String> checkerNames = new ArrayList<>();
    /**
     * Full checker list from the picker; empty until the picker returns, which makes
     * rebuildCheckerLists fall back to the stored record.
     */
    protected List<Checker> checkers = new ArrayList<>();

    protected int imageIndex = 1;

    /**
     * "submit" or "report". onImagesUploaded chooses the request from this value.
     */
    protected String action = "submit";

    /**
     * Must run first: checkPlace, photoSourceOptions and isEdit are set here and read by later
     * steps. isEdit is false when the bundle has no mIsEdit entry.
     */
    public void loadData() {
        checkPlace = view.getBundle().getParcelable("CheckPlace");
        photoSourceOptions = userPrefs.getPhotoSourceOptions();
        isEdit = view.getBundle().getBoolean("mIsEdit", false);
        requestCheckRecord();
    }
    /**
     * 开始获取检查单
     */
    private void requestCheckRecord() {
        // The progress bar is dismissed in onRecordLoaded. On failure, that happens in the
        // createObserver handler.
        view.showProgressBar();
        ReqBasicCheck request = new ReqBasicCheck(checkPlace.getPlaceId(), checkPlace.getPlanId());
        recordRepository.getCheckSchedule(request)
                .doOnSuccess((Consumer<RespCheckRecord>) record -> onRecordLoaded(record))
                .subscribe(createObserver());
    }
    /**
     * 检查是否获得检查单，是否有草稿
     */
    private void onRecordLoaded(RespCheckRecord record) throws Exception {
        view.dismissProgressBar();
        // An unsuccessful response leaves the view unfilled; request errors go to the shared
        // observer, and onRequestFailed shows an error view for the schedule tag.
        if (record.isSuccess()) {
            checkRecord = new CheckRecord(record);
            loadDraftAsync();
        }
    }
    /**
     * 异步获取草稿
     */
    private void loadDraftAsync() {
        // The draft lookup runs on the IO scheduler and the result is delivered on the main
        // thread, where initValueToView touches views.
        Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> loadDraftAndNotify(subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Boolean hasCache) -> onDraftChecked(hasCache));
    }
    /**
     * 获取草稿内容、检查人员、签字
     */
    private void loadDraftAndNotify(Subscriber<? super Boolean> subscriber) {
        // exist stays false on any exception, so the screen still opens with the server record.
        boolean exist = false;
        try {
            CheckResultDraft draft =
                    draftDao.findCheckResultDraft(checkRecord.getCheck().getCheckId(), checkRecord.getCheck().getId());
            boolean found = false;
            // The draft's placeId must equal the check's checkId and its planId the check's id,
            // the same pair that findCheckResultDraft and saveDraftSync use, so only a draft for
            // this check replaces the record.
            if (draft != null && checkRecord.getCheck().getCheckId() == draft.getPlaceId() && checkRecord.getCheck()
                    .getId() == draft.getPlanId()) {
                found = true;
                CheckRecord record = JsonUtils.parseObject(draft.getCheckResult(), CheckRecord.class);
                if (record != null) {
                    // The schedule always comes from the server record, not the draft.
                    record.setSchedule(checkRecord.getSchedule());
                    signImage = record.getCheck().getCorrectImage();
                    checkRecord = record;
                }

            }
            // Runs whether or not a draft was found, so the checker lists follow whichever record
            // is now in use.
            refreshCheckers();
            exist = found;
        } catch (Exception e) {
            e.printStackTrace();
        }
        subscriber.onNext(exist);
        subscriber.onCompleted();
    }

    private void onDraftChecked(Boolean hasCache) {
        view.initValueToView();
    }

    /**
     * Reached only when the SMS option is on; the result page opens only if sendSms reports
     * success.
     */
    private void checkBasicInfo() {
        recordRepository.sendSms(checkPlace.getPlaceId())
                .doOnSuccess((Consumer<BasicResp>) resp -> onBasicChecked(resp))
                .subscribe(createObserver());
    }

    private void onBasicChecked(BasicResp resp) throws Exception {
        if (resp.isSuccess()) {
            openResultPage();
        }
    }

    /**
     * Closes both the progress bar and the loading dialog before leaving for the result page.
     */
    private void openResultPage() {
        view.dismissProgressBar();
        view.dismissLoadingDialog();
        view.openActivity("/service/checkResult", true,
                "checkResult", checkRecordResult);
    }

    private void refreshCheckers() {
        rebuildCheckerLists();
    }

    /**
     * Called after the checker picker returns and during draft loading; both lists are cleared
     * first so entries are not repeated. Example: checkers with ids 5 and 9 where only 9 is
     * selected gives checkerIds ["9"] and a single name.
     */
    protected void rebuildCheckerLists() {
        checkerNames.clear();
        checkerIds.clear();
        // Under the CollectionUtil.isEmpty condition on the picker list, ids and names come from the stored record.
        // Otherwise only selected checkers are taken, with ids converted to strings.
        if (CollectionUtil.isEmpty(checkers)) {
            List<String> checkerIds = JsonUtils.parseArray(checkRecord.getCheck().getCheckers(),
                    String.class);
            this.checkerIds.addAll(checkerIds);
            this.checkerNames.addAll(checkRecord.getCheck().getCheckersUserName());
        } else {
            for (Checker checker : checkers) {
                if (checker.isSelected()) {
                    checkerIds.add(String.valueOf(checker.getId()));
                    checkerNames.add(checker.getName());
                }
            }
        }
    }

    /**
     * Sends the preview request built from the current record; on success the returned content
     * opens in a web view.
     */
    protected void submitReport() {
        view.showLoadingDialog();
        recordRepository.previewInstrument(buildReportRequest())
                .doOnSuccess((Consumer<BasicResp>) resp -> onReportSubmitted(resp))
                .subscribe(createObserver());
    }

    private void onReportSubmitted(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            view.openActivity("/service/webview", false,
                    "Content", resp.getData());
        }
    }

    /**
     * Shared by preview and final submission; contact, signature, images and corrections are read
     * from the record, which is why the activity copies UI values into it before collectImages.
     * Checker ids come from checkerIds.
     */
    private ReqCheckResult buildReportRequest() {
        ReqCheckResult result = new ReqCheckResult();
        result.setCheckers(checkerIds);
        result.setCheckersImage(checkRecord.getCheck().getCheckersImage());
        result.setCorrects(checkRecord.getCorrect());
        result.setCorrectDeadline(checkRecord.getCheck().getCorrectDeadline());
        result.setMasterName(checkRecord.getCheck().getMasterName());
        result.setMasterMobile(checkRecord.getCheck().getMasterMobile());
        result.setPlaceId(checkRecord.getPlace().getId());
        result.setPlanId(checkRecord.getCheck().getPlanId());
        result.setSignImage(checkRecord.getCheck().getCorrectImage());
        return result;
    }

    protected void setCorrects(List<CheckCondition> conditions) {
        checkRecord.setCorrect(conditions);
    }

    /**
     * 提交前 检查图片
     */
    protected void collectImages() {
        // Only local paths are collected, since entries starting with http are already on the
        // server; sources are the work photos and each correction's after-images. Example: work
        // photos with one path starting with http and one local file add a single entry.
        imageIndex = 1;
        imagePaths.clear();
        if (!CollectionUtil.isEmpty(checkRecord.getCheck().getCheckersImage())) {
            for (String path : checkRecord.getCheck().getCheckersImage()) {
                if (path.startsWith("http")) {
                    continue;
                }
                imagePaths.add(path);
            }
        }
        if (!CollectionUtil.isEmpty(checkRecord.getCorrect())) {
            for (CheckCondition condition : checkRecord.getCorrect()) {
                if (CollectionUtil.isEmpty(condition.getAfterImages())) {
                    continue;
                }
                for (String path : condition.getAfterImages()) {
                    if (path.startsWith("http")) {
                        continue;
                    }
                    imagePaths.add(path);
                }
            }
        }
        uploadImages("check_immediate_correct");
    }
    /**
     * 替换图片路径
     */
    @Override
    protected void replaceUploadedPath(String originPath, String replacement) {
        // Swaps one local path for its uploaded counterpart by equals on the full path: in each
        // correction's after-images the first match is replaced, and in the work photos the first
        // match is replaced and the method returns.
        if (!CollectionUtil.isEmpty(checkRecord.getCorrect())) {
            for (CheckCondition condition : checkRecord.getCorrect()) {
                if (CollectionUtil.isEmpty(condition.getAfterImages())) {
                    continue;
                }
                for (int i = 0; i < condition.getAfterImages().size(); i++) {
                    if (condition.getAfterImages().get(i).equals(originPath)) {
                        condition.getAfterImages().set(i, replacement);
                        break;
                    }
                }
            }
        }
        if (!CollectionUtil.isEmpty(checkRecord.getCheck().getCheckersImage())) {
            for (int i = 0; i < checkRecord.getCheck()
                    .getCheckersImage()
                    .size(); i++) {
                if (!CollectionUtil.isEmpty(checkRecord.getCheck().getCheckersImage())) {
                    if (checkRecord.getCheck().getCheckersImage().get(i).equals(originPath)) {
                        checkRecord.getCheck().getCheckersImage().set(i, replacement);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        // Only the record fetch shows a full error view; failures with any other tag do nothing
        // here.
        if ("api/v3/check/schedule".equals(tag)) {
            view.showErrView(message);
        }
    }


    /** 提交结果*/
    protected void submitResult() {
        // Chain: finishCheckSubmit, then finishSubmit turns success into the place notification
        // request or failure into an error, then onFinishResult picks the next step.
        view.showLoadingDialog("正在上报现场检查结果");
        recordRepository.finishCheckSubmit(buildReportRequest())
                .flatMap((RespCheckRecordResult result) -> finishSubmit(result))
                .doOnSuccess((Consumer<BasicResp>) resp -> onFinishResult(resp))
                .subscribe(createObserver());
    }

    /**
     * On success, the draft is deleted, event REFRESH_CHECK_LIST is sent, and the place notification follows.
     * Otherwise, the server message is wrapped in NetException.serverException for the
     * finishSubmit endpoint.
     */
    private SingleSource finishSubmit(RespCheckRecordResult result) throws Exception {
        // The draft is deleted before the notification request, so a failed notification still
        // leaves no draft.
        if (result.isSuccess()) {
            checkRecordResult = new CheckRecordResult(result);
            draftDao.deleteCheckResultDraft(checkRecord.getCheck().getCheckId(),
                    checkRecord.getCheck().getId());
            view.sendEvent(new BaseEvent(BaseEvent.Action.REFRESH_CHECK_LIST));
            return recordRepository.notifyCheckPlace(checkRecord.getCheck().getCheckId(),
                    checkRecord.getCheck().getPlanId());
        } else {
            return Single.error(NetException.serverException("api/v3/check/finishSubmit",
                    result.getMessage()));
        }

    }

    /**
     * The SMS step runs only when userPrefs.shouldSendSms is true; either way the result page
     * opens only after a successful response.
     */
    private void onFinishResult(BasicResp resp) throws Exception {
        if (resp.isSuccess()) {
            if (userPrefs.shouldSendSms()) {
                checkBasicInfo();
            } else {
                openResultPage();
            }
        }
    }

    @Override
    public void onImagesUploaded() {
        // Any value other than "report" submits, so the default "submit" leads to final
        // submission.
        if (action.equals("report")) {
            submitReport();
            view.initSaveDraft();
        } else {
            submitResult();
        }
    }

    /** 保存草稿*/
    protected void saveDraft() {
        // Runs on the IO scheduler; the subscriber does nothing with the emitted flag.
        Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> saveDraftSync(subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Boolean saved) -> {
                });
    }

    private void saveDraftSync(Subscriber<? super Boolean> subscriber) {
        boolean saved;
        CheckResultDraft draft =
                draftDao.findCheckResultDraft(checkRecord.getCheck().getCheckId(), checkRecord.getCheck().getId());
        // Updates the existing draft for this check or creates one, keyed by the same id pair that
        // loadDraftAndNotify looks up; the whole record is stored as JSON.
        if (draft == null) {
            draft = new CheckResultDraft(checkRecord.getCheck().getCheckId(),
                    checkRecord.getCheck().getId(), JsonUtils.toJson(checkRecord));
            draft.save();
            saved = draft.isSaved();
        } else {
            draft.setCheckResult(JsonUtils.toJson(checkRecord));
            draft.save();
            saved = draft.isSaved();
        }
        subscriber.onNext(saved);
        subscriber.onCompleted();
    }

}
