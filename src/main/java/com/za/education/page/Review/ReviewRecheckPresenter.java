/*
 * Drives the recheck screen for one place. init reads the passed Review record and mode from the
 * view bundle, then starts two requests: one for the review detail and one for the recheck-issue
 * users. When the detail arrives, loadDraft merges any locally cached draft into it on the IO
 * thread and flattens it into dangerPlaces for the view. The user's edits live in presenter
 * fields, which saveDraft serializes to JSON keyed by place id. previewReview and submitReview
 * build the same request from those fields. Submitting chains saveReview into notifyReviewPlace,
 * then deletes the draft and opens the document page, so reviewDetail must be loaded before any of
 * these run.
 */
package com.za.education.page.Review;

import com.common.util.CollectionUtil;
import com.za.education.api.CheckApi;
import com.za.education.api.ConfigOptions;
import com.za.education.api.UserApi;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.CheckDangerPart;
import com.za.education.bean.CheckDangerPlace;
import com.za.education.bean.CheckDangerPoint;
import com.za.education.bean.DangerConnect;
import com.za.education.bean.DangerPart;
import com.za.education.bean.DangerPlace;
import com.za.education.bean.NetException;
import com.za.education.bean.Review;
import com.za.education.bean.ReviewDetail;
import com.za.education.bean.ReviewDraft;
import com.za.education.bean.ReviewInfo;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.User;
import com.za.education.bean.request.ReqDispatchReview;
import com.za.education.bean.request.ReqReviewCorrects;
import com.za.education.bean.request.ReqReviewPreview;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespSaveReview;
import com.za.education.bean.response.RespUser;
import com.za.education.dao.ReviewDraftDao;
import com.za.education.util.JsonUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 复查复看
 */
public class ReviewRecheckPresenter extends ReviewContract.ReviewBasePresenter {

    private CheckApi reviewApi = new CheckApi();                     // 复查相关API
    private UserApi userApi = new UserApi();                         // 账号相关API
    protected ConfigOptions itemApi = new ConfigOptions();              // 配置项
    private ReviewDraftDao draftCache = new ReviewDraftDao();              // 复查草稿缓存
    protected Review review = null;                         // 页面传入的复查记录
    /**
     * Option list taken from itemApi in init; nothing else in this class reads it.
     */
    protected List<SimpleItem> items = new ArrayList<>();
    protected List<DangerPlace> dangerPlaces = new ArrayList<>();    // 供界面绑定的数据
    /**
     * Filled by loadUsers, which clears it first so a repeated load does not duplicate entries.
     */
    public List<User> users = new ArrayList<>();
    /**
     * Stays null until loadReviewDetail gets a successful response; loadDraft, buildDangerPlaces,
     * previewReview and submitReview all dereference it.
     */
    protected ReviewDetail reviewDetail = null;              // 复查详情
    protected boolean hasReport = false;                            // 隐患是否需要上报
    protected boolean hasDelay = false;                             // 隐患是否需要延期
    /**
     * Sent as a string, so the default 0L goes out as "0" when a delay is requested.
     */
    protected Long extensionDate = 0L;
    protected String delayRemark;
    protected List<String> delayImages = new ArrayList<>();
    protected String reportRemark;
    /**
     * Sent with String.valueOf only when hasReport is true, e.g. 0 becomes "0".
     */
    protected int reportId = 0;
    protected String signImage;
    /**
     * Keeps the saveReview response so the document page can still be opened after the notify
     * request finishes or fails.
     */
    protected RespSaveReview saveResult = new RespSaveReview();
    /**
     * Defaults to 1 when the bundle carries no "Mode"; only mode 1 can make pendingCheck true.
     */
    public int mode;
    protected User currentUser;
    protected boolean pendingCheck;                       // 模式为1且状态为待查、待复查或已延期
    /**
     * Written on the IO thread inside loadDraft; the emitted value is not used by the subscriber.
     */
    private boolean hasDraft;                             //判断是否有草稿
    /**
     * Name and mobile pairs rebuilt from the detail each time the detail loads.
     */
    protected List<SimpleItem> recheckContacts = new ArrayList<>();

    /**
     * 初始化ui
     */
    public void init() {
        review = view.getBundle().getParcelable("Review");                      // 页面传入的复查数据
        mode = view.getBundle().getInt("Mode", 1);
        items = itemApi.getMapAppOptions();//获取选项列表
        view.initLayout();//初始化布局
        view.showProgressBar();//显示进度条
        // True only in mode 1 with one of the three listed statuses; for example, mode 2 with
        // status "待查" gives false.
        pendingCheck = mode == 1 &&
                ("待查".equals(review.getCheckStatus()) ||
                        "待复查".equals(review.getCheckStatus()) ||
                        "已延期".equals(review.getCheckStatus()));
        // The detail and user requests run independently, so the two success callbacks may arrive
        // in either order.
        loadReviewDetail();
        loadUsers();
    }

    /**
     * 加载复查详情
     */
    public void loadReviewDetail() {
        reviewApi.getReviewDetail(review.getPlaceId())//获取复查详情
                .doOnSuccess(detail -> {
                    // The progress bar is dismissed on any emitted response, even when isSuccess
                    // is false.
                    view.dismissProgressBar();
                    if (detail.isSuccess()) {//判断请求是否成功
                        reviewDetail = new ReviewDetail(detail);
                        // With no danger places, the draft is never loaded, so dangerPlaces stays
                        // empty and initSuccess is not called.
                        if (reviewDetail == null || CollectionUtil.isEmpty(reviewDetail.getDangerPlaces())) {//没有复查项时显示“无复查项”
                            view.showErrView("无复查项");
                        } else {
                            loadDraft();
                        }
                        // Contacts are rebuilt even when there are no recheck items.
                        loadRecheckContacts();
                    }
                })
                .subscribe(createObserver());
    }

    private void loadRecheckContacts() {
        // The list is replaced rather than appended, so reloading the detail does not duplicate
        // contacts.
        recheckContacts = new ArrayList<>();
        for (DangerConnect item : reviewDetail.getRecheckContacts()) {
            recheckContacts.add(new SimpleItem(item.getConnectName(), item.getConnectMobile()));
        }
    }

    /**
     * 加载部门人员
     */
    public void loadUsers() {
        userApi.getRecheckIssueUsers()
                .doOnSuccess(resp -> {
                    if (resp.isSuccess()) {
                        users.clear();
                        // Each RespUser in the JSON array becomes one User, in the order the
                        // server returned them.
                        for (RespUser user : JsonUtils.parseArray(resp.getData(), RespUser.class)) {
                            users.add(new User(user));
                        }
                        view.initDepartmentUsersSuccess();
                    }
                })
                .subscribe(createObserver());
    }

    /**
     * 读取缓存的复查记录
     */
    protected void loadDraft() {
        // Reading and merging run on Schedulers.io, and the view callbacks run afterwards on the
        // main thread.
        Observable.<Boolean>create(emitter -> {
            hasDraft = false;                  // 判断是否有草稿
            try {
                // Drafts are looked up by the same place id that saveDraft stores them under.
                ReviewDraft draft = draftCache.findReviewDraft(review.getPlaceId());
                if (draft == null) {
                    hasDraft = false;
                }

                List<DangerPlace> draftPlaces = new ArrayList<>();
                ReviewInfo reviewInfo = new ReviewInfo();
                if (draft != null) {
                    hasDraft = true;
                    // The draft stores its places and side info as JSON strings, which are parsed
                    // back here.
                    draftPlaces.addAll(JsonUtils.parseArray(draft.getDangerPlaces(), DangerPlace.class));
                    reviewInfo = JsonUtils.parseObject(draft.getReviewInfo(), ReviewInfo.class);
                }
                if (hasDraft) {
                    // Side fields are restored only when a draft exists; otherwise they keep their
                    // current values.
                    delayImages = reviewInfo.getDelayImages();
                    extensionDate = reviewInfo.getExtensionDate();
                    delayRemark = reviewInfo.getDelayRemark();
                    reportId = reviewInfo.getReportId();
                    reportRemark = reviewInfo.getReportRemark();
                    signImage = reviewInfo.getSignImage();

                    // Draft parts are flattened across all places because matching uses only the
                    // risk keys, not the draft's place grouping.
                    List<DangerPart> draftParts = new ArrayList<>();
                    for (DangerPlace draftPlace : draftPlaces) {
                        draftParts.addAll(draftPlace.getDangerParts());
                    }
                    // Each draft part is matched to detail entries on three keys in turn:
                    // riskPart, then riskPoint, then riskFactor. A match copies the saved
                    // after-images, correct type, emends and review action into the detail. A
                    // draft part whose keys no longer appear in the detail is dropped, and every
                    // detail entry with the same three keys is overwritten.
                    for (DangerPart part : draftParts) {
                        for (CheckDangerPlace place : reviewDetail.getDangerPlaces()) {
                            if (place.getRiskPart().equals(part.getRiskPart())) {
                                for (CheckDangerPoint point : place.getDangerPoints()) {
                                    if (part.getRiskPoint().equals(point.getRiskPoint())) {
                                        for (CheckDangerPart risk : point.getDangerParts()) {
                                            if (part.getRiskFactor().equals(risk.getRiskFactor())) {
                                                risk.setAfterImages(part.getAfterImages());
                                                risk.setCorrectType(part.getCorrectType());
                                                risk.setEmends(part.getEmends());
                                                risk.setReviewAction(part.getReviewAction());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Building happens after the merge, so the view's DangerParts and the delay/report
                // flags reflect the restored review actions.
                buildDangerPlaces();
            } catch (Exception e) {
                // Any failure, including JSON parsing, falls back to the detail as it stands; the
                // list is cleared first because buildDangerPlaces only appends.
                hasDraft = false;
                e.printStackTrace();
                dangerPlaces.clear();
                buildDangerPlaces();
            }
            emitter.onNext(hasDraft);
            emitter.onCompleted();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(draft -> {
                    // Runs once per load, whether or not a draft was found.
                    view.dismissProgressBar();//去掉进度条
                    view.initSuccess();
                });
    }

    /**
     * 根据复查详情构建界面数据
     */
    private void buildDangerPlaces() {
        //遍历复查项中的细部项
        for (CheckDangerPlace place : reviewDetail.getDangerPlaces()) {
            // One DangerPlace is created per detail place, and its parts are flattened across all
            // of that place's check points.
            DangerPlace dangerPlace = new DangerPlace();
            List<DangerPart> parts = new ArrayList<>();
            //遍历细部项中的检查点
            for (CheckDangerPoint point : place.getDangerPoints()) {

                //遍历检查点中的隐患项
                for (CheckDangerPart part : point.getDangerParts()) {

                    // These flags are only ever set to true here; updateReportFlags is what resets
                    // them.
                    if ("延期".equals(part.getReviewAction()))
                        hasDelay = true;
                    if ("上报".equals(part.getReviewAction()))
                        hasReport = true;

                    // Each part also carries the review's overall check status.
                    DangerPart dangerPart = new DangerPart(part, review.getAllCheckStatus());//创建对象dangerPart

                    parts.add(dangerPart);
                }
            }
            dangerPlace.setRiskPart(place.getRiskPart());
            dangerPlace.setTemplateType(place.getTemplateType());
            dangerPlace.setDangerParts(parts);//将点存放到place对象实体中
            // Appends without clearing, so calling this twice without clearing would duplicate
            // places.
            dangerPlaces.add(dangerPlace);
        }
    }

    /**
     * 预览复查
     */
    protected void previewReview() {
        view.showLoadingDialog();//显示加载页面
        ReqReviewPreview requestData = new ReqReviewPreview();
        // The corrects list is built from the current dangerPlaces, so edits made since the load
        // are included.
        requestData.setCorrects(buildCorrects());
        requestData.setPlaceId(reviewDetail.getPlaceInfo().getId());
        requestData.setSignImage(signImage);
        // Report and delay fields are attached only when some part's action asks for them, leaving
        // them unset otherwise.
        if (hasReport) {
            requestData.setReportOperatorId(String.valueOf(reportId));
            requestData.setReportRemark(reportRemark);
        }
        if (hasDelay) {
            requestData.setDelayCorrectDeadline(String.valueOf(extensionDate));
            requestData.setDelayRemark(delayRemark);
            requestData.setDelayAnnex(JsonUtils.toJson(delayImages));       // 将 Annex 字段的List数据转换成json数据
        }
        reviewApi.previewReviewInstrument(requestData)
                .doOnSuccess(resp -> {
                    view.dismissLoadingDialog();
                    // On failure, the server message is shown and nothing is opened.
                    if (!resp.isSuccess()) {
                        view.showToast(resp.getMessage());
                        return;
                    }
                    // The preview content returned by the server is handed to the web view page
                    // under the key "Content".
                    view.openActivity("/service/webview",false,"Content",resp.getData());
                })
                .subscribe(createObserver());
    }

    /**
     * 保存草稿
     */
    public void saveDraft() {
        // Runs on the IO thread; only the failure case reaches the user, as a toast on the main
        // thread.
        Observable.<Boolean>create(emitter -> {
            boolean success = false;
            try {
                // An existing draft for this place is reused and overwritten, not added alongside.
                ReviewDraft draft = draftCache.findReviewDraft(review.getPlaceId());
                ReviewInfo dbReviewInfo = new ReviewInfo();

                // Snapshot of the side fields; loadDraft restores all of these except the two
                // flags, which it recomputes from the restored review actions.
                dbReviewInfo.setDelayImages(delayImages);
                dbReviewInfo.setDelayRemark(delayRemark);
                dbReviewInfo.setDelayTime(hasDelay);
                dbReviewInfo.setExtensionDate(extensionDate);
                dbReviewInfo.setReport(hasReport);
                dbReviewInfo.setReportId(reportId);
                dbReviewInfo.setReportRemark(reportRemark);
                dbReviewInfo.setSignImage(signImage);

                if (draft == null) {
                    draft = new ReviewDraft(
                            review.getPlaceId(),                      // 场所id
                            JsonUtils.toJson(dangerPlaces),           // dangerPlaces 选择的检查选项
                            JsonUtils.toJson(dbReviewInfo)            // reviewInfo 一些其它信息
                    );
                    draft.save();
                    // Success is taken from isSaved after the save rather than assumed.
                    success = draft.isSaved();
                } else {
                    draft.setDangerPlaces(JsonUtils.toJson(dangerPlaces));
                    draft.setReviewInfo(JsonUtils.toJson(dbReviewInfo));
                    draft.save();
                    if (draft.isSaved())
                        success = true;
                }
            } catch (Exception e) {
            }
            // An exception inside the block leaves success false, so it surfaces only as the
            // failure toast.
            emitter.onNext(success);
            emitter.onCompleted();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    if (!success)
                        view.showToast("自动保存失败");                    // 如果不能保存成功，则提示自动保存失败
                });
    }

    /**
     * Both flags are reset first, so they follow the current review actions instead of those at
     * build time; for example, changing the only "延期" part to another action clears hasDelay.
     */
    protected void updateReportFlags() {
        hasReport = false;
        hasDelay = false;
        for (DangerPlace dangerPlace : dangerPlaces) {
            for (DangerPart part : dangerPlace.getDangerParts()) {
                if ("延期".equals(part.getReviewAction()))
                    hasDelay = true;
                if ("上报".equals(part.getReviewAction()))
                    hasReport = true;
            }
        }
    }

    //填满复查项
    protected List<ReqReviewCorrects> buildCorrects() {
        // 构建请求的 Corrects 对象
        List<ReqReviewCorrects> corrects = new ArrayList<>();

        // 遍历所有隐患项，添加到 corrects 列表中
        for (DangerPlace dangerPlace : dangerPlaces) {
            // One correct is produced per DangerPart, across all places in list order.
            for (DangerPart part : dangerPlace.getDangerParts()) {
                ReqReviewCorrects correct = new ReqReviewCorrects();

                // 设置基本字段
                correct.setCorrectType(part.getCorrectType());
                correct.setDangerId(part.getId());
                correct.setDescription(part.getDescription());
                // Only the first emend is sent, and an empty or missing list becomes "".
                correct.setEmend(CollectionUtil.isEmpty(part.getEmends()) ? "" : part.getEmends().get(0));
                correct.setImages(part.getAfterImages());
                // Remarks follow the same rule: the first entry, or "" when there are none.
                correct.setRemark(CollectionUtil.isEmpty(part.getRemarks()) ? "" : part.getRemarks().get(0));
                // The part's review action is sent as the save status.
                correct.setSaveStatus(part.getReviewAction());
                correct.setTemplateId(part.getTemplateId());

                corrects.add(correct);
            }
        }

        return corrects;
    }

    /**
     * 保存复查记录，并通知检查信息
     */
    protected void submitReview() {
        view.showLoadingDialog();

        ReqReviewPreview requestData = new ReqReviewPreview();
        // The request is built exactly as in previewReview, so a preview shows what submit will
        // send.
        requestData.setCorrects(buildCorrects());
        requestData.setPlaceId(reviewDetail.getPlaceInfo().getId());
        requestData.setSignImage(signImage);
        if (hasReport) {
            requestData.setReportOperatorId(String.valueOf(reportId));
            requestData.setReportRemark(reportRemark);
        }
        if (hasDelay) {
            requestData.setDelayCorrectDeadline(String.valueOf(extensionDate));
            requestData.setDelayRemark(delayRemark);
            requestData.setDelayAnnex(JsonUtils.toJson(delayImages));
        }
        // The place is notified only after the save succeeds, because flatMap waits for the save
        // response.
        reviewApi.saveReview(requestData)
                .flatMap(resp -> {
                    return notifyPlaceIfSaved(resp);
                })
                .doOnSuccess(resp -> onReviewSubmitted(resp))
                .subscribe(createObserver());
    }

    private SingleSource<BasicResp> notifyPlaceIfSaved(RespSaveReview resp) throws Exception {
        // The loading dialog is closed here, so notifyReviewPlace runs without it.
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            // Stored before notifying so both onReviewSubmitted and onRequestFailed can read the
            // document URL and number.
            this.saveResult = resp;
            return reviewApi.notifyReviewPlace(reviewDetail.getPlaceInfo().getId());
        }
        // A failed save becomes an error tagged "api/recheck/saveRecheck" with the server message,
        // so onReviewSubmitted is skipped.
        return Single.error(NetException.serverException("api/recheck/saveRecheck", resp.getMessage()));
    }

    private void onReviewSubmitted(BasicResp resp) throws Exception {
        // The list is refreshed, the draft deleted and the document opened only when the notify
        // call reports success.
        if (resp.isSuccess()){
            view.sendEvent(new BaseEvent(BaseEvent.Action.REFRESH_REVIEW_LIST));//发送复查事件
            draftCache.deleteReviewDraft(review.getPlaceId());
            // 打开文书展示页面
            view.openActivity("/service/fileDiaplay", true,
                    "DocUrl", saveResult.getRecheckInstrumentUrl(), "placeId", review.getPlaceId(),
                    "DocNo", saveResult.getRecheckInstrumentNo(), "Share", true);
        }
    }

    /**
     * 分发复查
     */
    public void dispatchReview(int status) {
        view.showLoadingDialog();
        // The request pairs the place id with the caller's status value.
        ReqDispatchReview request = new ReqDispatchReview(review.getPlaceId(), status);
        reviewApi.dispatchReview(request).doOnSuccess(response -> {
            view.dismissLoadingDialog();
            // On success, the list screen is asked to refresh and this page is closed.
            if (response.isSuccess()) {
                view.showToast("分发成功");//接口请求成功弹出分发成功
                view.sendEvent(new BaseEvent(BaseEvent.Action.REFRESH_REVIEW_LIST));
                view.destoryActivity();
            }
        }).subscribe(createObserver());
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        // Base handling runs first; this override only adds handling for the notify tag.
        super.onRequestFailed(tag, message);
        // A failed notify happens after the save already succeeded, so the saved document is still
        // opened from saveResult.
        if ("api/check2/notifyPlace".equals(tag)) {
            view.openActivity("/service/fileDiaplay", true,
                    "DocUrl", saveResult.getRecheckInstrumentUrl(), "placeId", review.getPlaceId(),
                    "DocNo", saveResult.getRecheckInstrumentNo(), "Share", true);
        }
    }
}
