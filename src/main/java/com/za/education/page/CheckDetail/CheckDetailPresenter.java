/*
 * Runs a check-detail screen. loadData reads the place, plan, modes and chosen parts from the
 * view's bundle, and loadTemplate then fetches the check schedule and the place template. A local
 * draft is merged on a background thread, and the point and factor lists are split into checked
 * and unchecked lists that the view and subclasses edit through the set, update, cache and restore
 * helpers. saveDraft writes the checked lists to the draft store. Submitting runs
 * prepareImageUpload, uploadImages, onImagesUploaded, submitCheckResult and handleSubmitResult in
 * turn, and every step shares checkedPoints, checkedFactors, otherItems and dangers.
 */
package com.za.education.page.CheckDetail;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.za.education.api.AppDataStore;
import com.za.education.api.CheckApi;
import com.za.education.api.ConfigOptions;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.CheckDraft;
import com.za.education.bean.CheckOther;
import com.za.education.bean.CheckPlace;
import com.za.education.bean.CheckPlan;
import com.za.education.bean.CheckRecord;
import com.za.education.bean.CheckTemplate;
import com.za.education.bean.CheckTemplateDanger;
import com.za.education.bean.CheckTemplateFactor;
import com.za.education.bean.CheckTemplatePoint;
import com.za.education.bean.DangerConnect;
import com.za.education.bean.NetException;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.TaskPart;
import com.za.education.bean.request.ReqBasicCheck;
import com.za.education.bean.request.ReqCheckDanger;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespTemplate;
import com.za.education.dao.CheckDraftDao;
import com.za.education.util.JsonUtils;
import com.za.education.util.LogUtil;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class CheckDetailPresenter extends CheckDetailContract.CheckDetailBasePresenter {

    /**
     * Holds either 3 or 2. loadData maps any bundle value other than 3 to 2, including a missing
     * key, which Bundle.getInt reads as 0.
     */
    protected int mode;

    /**
     * Read straight from the bundle. The value 2 keeps only template points whose risk part was
     * chosen, forces checkStatus to 0 and puts every point into checkedPoints.
     */
    protected int checkMode;
    /**
     * Filled from the ConfigOptions rename options in loadData.
     */
    protected List<SimpleItem> simpleItems;

    /**
     * Holds -1, 0 or 1, as set by updateCheckStatus: 1 when the schedule flag is not 1; -1 when
     * nothing is recorded yet and a standard or custom method is configured; 0 otherwise. The
     * value -1 also makes needReset true and sends every point and factor to the checked lists.
     */
    protected int checkStatus;

    private CheckApi checkApi = new CheckApi();
    protected ConfigOptions checkRepository = new ConfigOptions();
    private CheckDraftDao draftDao = new CheckDraftDao();

    /**
     * Holds every template point before the split; in checkMode 2 it is already trimmed to the
     * chosen risk parts.
     */
    private ArrayList<CheckTemplatePoint> allPoints = new ArrayList<>(); //特殊岗位，类别岗位
    private ArrayList<CheckTemplateFactor> allFactors = new ArrayList<>(); //自定义岗位
    /**
     * Holds the same objects as allPoints, refilled by buildPointList only when the schedule flag
     * is 1. The id-based setters search this list.
     */
    protected ArrayList<CheckTemplatePoint> schedulePoints = new ArrayList<>(); //特殊岗位，类别岗位
    protected ArrayList<CheckTemplateFactor> scheduleFactors = new ArrayList<>(); //自定义岗位
    protected List<SimpleItem> connectItems = new ArrayList<>();

    /**
     * These lists hold the same item objects as schedulePoints and scheduleFactors, so a change
     * made through either list shows in both. Only the checked lists are written to the draft and
     * submitted.
     */
    protected ArrayList<CheckTemplatePoint> checkedPoints = new ArrayList<>();
    protected ArrayList<CheckTemplatePoint> uncheckedPoints = new ArrayList<>();
    protected ArrayList<CheckTemplateFactor> checkedFactors = new ArrayList<>();
    protected ArrayList<CheckTemplateFactor> uncheckedFactors = new ArrayList<>();
    /**
     * Taken from the template, or replaced wholesale by the draft's other items.
     */
    protected ArrayList<CheckOther> otherItems = new ArrayList<>();

    /**
     * Rebuilt by buildSubmitLists from the reported factors. The danger objects are shared with
     * those factors, not copied.
     */
    protected ArrayList<CheckTemplateDanger> dangers = new ArrayList<>();
    /**
     * Filtered copies of checkedPoints built for submission, split by template type: 2 goes to the
     * special list, any other type to the category list.
     */
    protected ArrayList<CheckTemplatePoint> specialPoints = new ArrayList<>();
    protected ArrayList<CheckTemplatePoint> categoryPoints = new ArrayList<>();

    protected boolean hasSaved = false;  //执行过save操作
    /**
     * True only while checkStatus is -1 and no draft has been applied. It decides whether
     * restorePointStatus and restoreFactorStatus move unselected items back to the unchecked
     * lists.
     */
    protected boolean needReset = true;
    /**
     * Set from the schedule response. Its schedule flag gates list building, and its place and
     * check ids key the draft in doSaveDraft.
     */
    protected CheckRecord checkRecord;

    protected CheckTemplate checkTemplate;
    protected CheckPlace checkPlace;
    protected CheckPlan checkPlan;

    protected List<TaskPart> taskParts; //选择的岗位

    /**
     * Risk parts of the chosen taskParts, appended in loadData and matched in initTemplateLists
     * when checkMode is 2.
     */
    protected List<String> riskParts = new ArrayList<>();

    /**
     * Written on the io thread by loadDraft and read by updateCheckStatus and the list builders.
     * Once a draft is applied, points keep their draft statuses instead of taking the default
     * checkStatus.
     */
    private boolean draftLoaded;

    /**
     * Must run before any other step, because every later method reads the place, plan and modes
     * stored here.
     */
    public void loadData() {
        if (view.getBundle().getInt("mode") == 3) {
            mode = 3;
        } else {
            mode = 2;
        }
        checkMode = view.getBundle().getInt("checkMode");
        checkPlace = view.getBundle().getParcelable("CheckPlace");
        checkPlan = view.getBundle().getParcelable("CheckPlan");
        taskParts = view.getBundle().getParcelableArrayList("parts");
        LogUtil.log(JsonUtils.toJson(taskParts) + "====");
        // Null or empty parts leave riskParts empty, so in checkMode 2 every template point is
        // then filtered out.
        if (!CollectionUtil.isEmpty(taskParts)) {
            for (TaskPart taskPart : taskParts) {
                riskParts.add(taskPart.getRiskPart());
            }
        }

        // Copies the plan id onto the place, so the schedule request, the draft lookup and the
        // submission all use it. Without a plan, the place keeps its own plan id.
        if (checkPlan != null) {
            checkPlace.setPlanId(checkPlan.getId());
        }
        simpleItems = checkRepository.getRenameOptions();
        loadTemplate();
    }

    /**
     * The template is requested only after the schedule succeeds; a failed schedule becomes an
     * error carrying the server message and skips the template call. Template success builds the
     * lists, computes checkStatus, calls startCheck for a scheduled check and loads the draft. An
     * unsuccessful template response does none of this.
     */
    protected void loadTemplate() {
        view.showProgressBar();
        checkApi.getCheckSchedule(new ReqBasicCheck(checkPlace.getPlaceId(), checkPlace
                .getPlanId())).flatMap(record -> {
            if (record.isSuccess()) {
                checkRecord = new CheckRecord(record);
                //build connect items
                buildConnectItems();
                return checkApi.getPlaceTemplate(checkPlace.getPlaceId());
            }
            return Single.error(NetException.serverException("api/v3/check/schedule", record
                    .getMessage()));
        }).doOnSuccess((RespTemplate template) -> {
            if (template.isSuccess()) {
                checkTemplate = new CheckTemplate(template);
                initTemplateLists();
                updateCheckStatus();
                // Only scheduled checks (flag 1) call startCheck.
                if (checkRecord.getSchedule() == 1) {
                    loadCheckStats();
                }
                // Runs after updateCheckStatus so that the draft merge can recompute the status
                // once draftLoaded is set.
                loadDraftAsync();
            }
        }).subscribe(createObserver());
    }

    /**
     * Called once per template response; clearing first keeps a second load from doubling the
     * lists. Special points come before category points, which fixes their order and the fallback
     * ids that buildPointList assigns.
     */
    private void initTemplateLists() {
        allPoints.clear();
        allFactors.clear();
        otherItems.clear();
        allPoints.addAll(checkTemplate.getSpecialPoints());
        allPoints.addAll(checkTemplate.getCategoryPoints());
        if (checkMode == 2) { //只保留所选岗位
            Iterator<CheckTemplatePoint> iterator = allPoints.iterator();
            while (iterator.hasNext()) {
                CheckTemplatePoint point = iterator.next();
                // Keeps a point only if its risk part equals one of the chosen parts. For example,
                // chosen parts [A, B] keep points A and B and drop point C.
                if (!riskParts.contains(point.getRiskPart())) {
                    iterator.remove();
                }
            }
        }
        allFactors.addAll(checkTemplate.getCustomTemplate());
        otherItems.addAll(checkTemplate.getOtherTemplate());
    }

    /**
     * Example: schedule flag 1, no item with status 1, no draft and a standard method configured
     * give -1 and needReset true. With a draft loaded, the same case gives 0. A schedule flag of 0
     * gives 1, unless checkMode is 2, which always wins with 0.
     */
    private void updateCheckStatus() {
        if (checkRecord.getSchedule() == 1) {
            boolean hasRecord = false;
            if (!CollectionUtil.isEmpty(allPoints)) {
                for (CheckTemplatePoint point : allPoints) {
                    if (point.getStatus() == 1) {
                        hasRecord = true;
                        break;
                    }
                }
            }
            // scheduleFactors is filled by buildFactorList inside loadDraft, so on the call from
            // loadTemplate it holds only what a previous load left in it.
            if (!CollectionUtil.isEmpty(scheduleFactors)) {
                for (CheckTemplateFactor factor : scheduleFactors) {
                    if (factor.getStatus() == 1) {
                        hasRecord = true;
                        break;
                    }
                }
            }
            if (!CollectionUtil.isEmpty(otherItems)) {
                for (CheckOther other : otherItems) {
                    if (other.getStatus() == 1) {
                        hasRecord = true;
                        break;
                    }
                }
            }
            if (hasRecord) {
                checkStatus = 0;
            } else {
                if (draftLoaded) {
                    checkStatus = 0;
                } else {
                    if (!hasCustomMethod() && !hasStandardMethod()) {
                        checkStatus = 0;
                    } else {
                        checkStatus = -1;
                    }
                }
            }
        } else {
            checkStatus = 1;
        }

        // Overrides whatever the schedule branch chose.
        if (checkMode == 2) {
            checkStatus = 0;
        }

        if (checkStatus == -1) {
            needReset = true;
        } else {
            needReset = false;
        }
    }

    /**
     * loadDraft runs on an io thread and onDraftReady on the main thread; the emitted flag is
     * passed along but not used.
     */
    private void loadDraftAsync() {
        Observable.create((Observable.OnSubscribe<Boolean>) emitter -> {
            loadDraft(emitter);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            onDraftReady(result);
        });
    }

    /**
     * The draft is applied only when its place and plan ids equal the current ones. After
     * applying, the status is recomputed, and with draftLoaded true it becomes 0 for a scheduled
     * check. Any exception, such as unparsable draft JSON, resets draftLoaded, but the lists are
     * still rebuilt below, so the view always gets its callback.
     */
    private void loadDraft(Subscriber emitter) {
        draftLoaded = false;
        try {
            CheckDraft draft = draftDao.findCheckDraft(checkPlace.getPlaceId(),
                    checkPlace.getPlanId());
            if (draft == null)
                draftLoaded = false;
            if (draft != null && checkPlace.getPlaceId() == draft.getPlaceId() &&
                    checkPlace.getPlanId() == draft.getPlanId()) {
                draftLoaded = true;
                // A loaded draft counts as an earlier save, so the first doSaveDraft does not send
                // the refresh event again, and restore does not move items back.
                hasSaved = true;
                needReset = false;
                // Each part of the draft is applied only if the matching check method is
                // configured. A method that is now off leaves the template's values for that part.
                if (hasStandardMethod()) {
                    applyDraftPoints(JsonUtils.parseArray(draft.getCheckItems(),
                            CheckTemplatePoint.class));
                }
                if (hasCustomMethod()) {
                    applyDraftFactors(JsonUtils.parseArray(draft.getCustomCheckItems(),
                            CheckTemplateFactor.class));
                }
                if (hasOtherMethod()) {
                    applyDraftOthers(JsonUtils.parseArray(draft.getOtherCheckItems(),
                            CheckOther.class));
                }
                updateCheckStatus();
            }
        } catch (Exception e) {
            draftLoaded = false;
            e.printStackTrace();
        }
        // Runs whether or not a draft was found, splitting points and factors into checked and
        // unchecked lists by the final checkStatus.
        if (hasStandardMethod()) {
            buildPointList(allPoints); //重建
        }
        if (hasCustomMethod()) {
            buildFactorList(allFactors);
        }

        emitter.onNext(draftLoaded);
        emitter.onCompleted();
    }

    /**
     * Ignores the flag, so the view gets the same success callback with or without a draft.
     */
    private void onDraftReady(Boolean o) {
        view.dismissProgressBar();
        view.initCheckTemplateSuccess();
    }

    /**
     * Resets every template point to not recorded (status 0, checkStatus -1), then copies state
     * from the draft by risk part, first match only. Example: the draft holds parts A and X and
     * the template has A and B. A gets the draft status and factors with status 1, B stays at 0,
     * and X is dropped.
     */
    private void applyDraftPoints(List<CheckTemplatePoint> dbPoints) {
        for (CheckTemplatePoint pointItem : allPoints) {
            pointItem.setStatus(0);
            pointItem.setCheckStatus(-1);
        }
        for (CheckTemplatePoint dbItem : dbPoints) {
            for (CheckTemplatePoint pointItem : allPoints) {
                if (pointItem.getRiskPart().equals(dbItem.getRiskPart())) {
                    pointItem.setCheckStatus(dbItem.getCheckStatus());
                    pointItem.setFactors(dbItem.getFactors());
                    pointItem.setRiskPart(dbItem.getRiskPart());
                    pointItem.setStatus(1);
                    break;
                }
            }
        }
    }

    /**
     * Same merge as applyDraftPoints, but keyed by risk point and copying the dangers and custom
     * check status. Unmatched template factors keep status 0 and -1.
     */
    private void applyDraftFactors(List<CheckTemplateFactor> dbFactors) {
        for (CheckTemplateFactor factorItem : allFactors) {
            factorItem.setStatus(0);
            factorItem.setCustomCheckStatus(-1);
        }
        for (CheckTemplateFactor dbItem : dbFactors) {
            for (CheckTemplateFactor pointItem : allFactors) {
                if (pointItem.getRiskPoint().equals(dbItem.getRiskPoint())) {
                    pointItem.setCustomCheckStatus(dbItem.getCustomCheckStatus());
                    pointItem.setDangers(dbItem.getDangers());
                    pointItem.setStatus(1);
                    break;
                }
            }
        }
    }

    /**
     * Draft other items replace the template's list entirely rather than being merged into it.
     */
    private void applyDraftOthers(List<CheckOther> dbOthers) {
        otherItems.clear();
        otherItems.addAll(dbOthers);
    }

    /**
     * An empty input returns at once and leaves the old lists as they were. Items are collected
     * only when the schedule flag is 1, so for any other flag the three lists end up empty.
     */
    private void buildPointList(List<CheckTemplatePoint> points) {
        if (CollectionUtil.isEmpty(points)) {
            return;
        }
        //先清空
        schedulePoints.clear();
        uncheckedPoints.clear();
        checkedPoints.clear();
        List<CheckTemplatePoint> sortList = new ArrayList<>();
        if (1 == (checkRecord.getSchedule())) {
            for (int i = 0; i < allPoints.size(); i++) {
                CheckTemplatePoint item = allPoints.get(i);
                schedulePoints.add(item);
                // Gives a missing id the item's 1-based position; for example, the third point
                // with id 0 becomes 3. setPointFactors and setCheckedPointFactors find points by
                // this id.
                if (item.getId() <= 0) {
                    item.setId(i + 1);
                }
                LogUtil.log(item.getRiskPart() + "====");
                if (!draftLoaded) { //未读取草稿时直接设置checkStatus
                    item.setCheckStatus(checkStatus);
                    // Without a draft, every factor of the point starts with checkStatus 1, so
                    // buildSubmitLists reports all of them unless they are changed.
                    for (CheckTemplateFactor factor : item.getFactors()) {
                        factor.setCheckStatus(1);
                    }
                }
                sortList.add(item);
            }
        }
        LogUtil.log(checkStatus + "====");
        //checkStatus为-1或checkMode为2时，所有岗位均放入已检查列表
        if (checkStatus == -1 || checkMode == 2) {
            LogUtil.log(sortList.size() + "======");
            checkedPoints.addAll(sortList);
        } else {
            // Otherwise status 1, from the template or set by applyDraftPoints, decides the list,
            // and the order of allPoints is kept.
            for (int i = 0; i < sortList.size(); i++) {
                CheckTemplatePoint item = sortList.get(i);
                if (item.getStatus() == 1) {
                    checkedPoints.add(item);
                } else {
                    uncheckedPoints.add(item);
                }
            }
        }
    }

    /**
     * Same split as buildPointList, for custom factors, except that checkMode 2 is not tested
     * here. Because updateCheckStatus sets checkStatus to 0 in that mode, factors are then split
     * by status.
     */
    private void buildFactorList(List<CheckTemplateFactor> factors) {
        if (CollectionUtil.isEmpty(factors)) {
            return;
        }
        //先清空
        scheduleFactors.clear();
        uncheckedFactors.clear();
        checkedFactors.clear();
        List<CheckTemplateFactor> sortList = new ArrayList<>();
        if (1 == (checkRecord.getSchedule())) {
            for (int i = 0; i < allFactors.size(); i++) {
                CheckTemplateFactor item = allFactors.get(i);
                scheduleFactors.add(item);
                if (item.getId() <= 0) {
                    item.setId(i + 1);
                }
                if (!draftLoaded) {
                    //未读取草稿时直接设置checkStatus
                    item.setCustomCheckStatus(checkStatus);
                }
                sortList.add(item);
            }
        }
        if (checkStatus == -1) {
            checkedFactors.addAll(sortList);
        } else {
            for (int i = 0; i < sortList.size(); i++) {
                CheckTemplateFactor item = sortList.get(i);
                if (item.getStatus() == 1) {
                    checkedFactors.add(item);
                } else {
                    uncheckedFactors.add(item);
                }
            }
        }
    }

    /**
     * doOnSuccess does nothing with the response, which still goes on to the observer from
     * createObserver.
     */
    private void loadCheckStats() {
        checkApi.startCheck(checkPlace.getPlaceId(), checkPlace.getPlanId())
                .doOnSuccess(CheckDetailPresenter::ignoreResponse)
                .subscribe(createObserver());
    }

    private static void ignoreResponse(BasicResp response) throws Exception {}

    /**
     * Builds "job:name" labels with the mobile number as the value; for example, job "guard" and
     * name "N" give "guard:N". A new list is assigned rather than the old one cleared, so anything
     * holding the previous list keeps the old entries.
     */
    private void buildConnectItems() {
        List<DangerConnect> connects = checkRecord.getListConnect();
        connectItems = new ArrayList<>();
        for (DangerConnect connect : connects) {
            connectItems.add(
                    new SimpleItem(
                            connect.getJob() + ":" + connect.getConnectName(),
                            connect.getConnectMobile()
                    )
            );
        }
    }

    /**
     * Copies each given point's checkStatus to every schedule point with the same risk part; there
     * is no break, so duplicates all change. A null or empty list changes nothing.
     */
    protected void updatePointStatus(List<CheckTemplatePoint> points) {
        if (CollectionUtil.isEmpty(points)) { //未做修改
            return;
        }
        for (CheckTemplatePoint originPoint : points) {
            for (CheckTemplatePoint point : this.schedulePoints) {
                if (point.getRiskPart().equals(originPoint.getRiskPart())) {
                    point.setCheckStatus(originPoint.getCheckStatus());
                }
            }
        }
    }

    /**
     * Same as updatePointStatus for custom factors, matched by risk point.
     */
    protected void updateFactorStatus(List<CheckTemplateFactor> factors) {
        if (CollectionUtil.isEmpty(factors)) { //未做修改
            return;
        }
        for (CheckTemplateFactor originFactor : factors) {
            for (CheckTemplateFactor factor : this.scheduleFactors) {
                if (factor.getRiskPoint().equals(originFactor.getRiskPoint())) {
                    factor.setCustomCheckStatus(originFactor.getCustomCheckStatus());
                }
            }
        }
    }

    /**
     * Only points of type 1 must have checkStatus 1; other types never block, and an empty checked
     * list returns true. Example: a type 1 point at status 1 and a type 2 point at status 0 give
     * true.
     */
    protected boolean isAllPointsChecked() {
        for (CheckTemplatePoint point : checkedPoints) {
            if (point.getType() == 1) {
                if (point.getCheckStatus() != 1) { //非全部检查
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Same rule for custom factors, using the custom check status.
     */
    protected boolean isAllFactorsChecked() {
        for (CheckTemplateFactor factor : checkedFactors) {
            if (factor.getType() == 1) {
                if (factor.getCustomCheckStatus() != 1) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Saves each checked point's status in its cache field and clears the status to -1.
     * restorePointStatus reads the cache, so this must run first or the restore brings back stale
     * values.
     */
    protected void cachePointStatus() {
        for (CheckTemplatePoint pointItem : checkedPoints) {
            pointItem.setCacheCheckStatus(pointItem.getCheckStatus());
            pointItem.setCheckStatus(-1);
        }
    }

    /**
     * Factor counterpart of cachePointStatus, using the custom check status.
     */
    protected void cacheFactorStatus() {
        for (CheckTemplateFactor factorItem : checkedFactors) {
            factorItem.setCacheCheckStatus(factorItem.getCustomCheckStatus());
            factorItem.setCustomCheckStatus(-1);
        }
    }

    /**
     * Without needReset, every cached status comes back. With needReset, unselected points move to
     * uncheckedPoints, appended after existing entries and keeping checkStatus -1; only selected
     * ones get their cached status back.
     */
    protected void restorePointStatus() {
        if (!needReset) {
            for (CheckTemplatePoint pointItem : checkedPoints) {
                pointItem.setCheckStatus(pointItem.getCacheCheckStatus());
            }
        } else {
            // Items leave checkedPoints while it is being walked, so removal must go through the
            // iterator; list removal inside a for-each would throw
            // ConcurrentModificationException.
            Iterator<CheckTemplatePoint> iterator = checkedPoints.iterator();
            while (iterator.hasNext()) {
                CheckTemplatePoint pointItem = iterator.next();
                if (!pointItem.isCheckSelected()) {
                    iterator.remove();
                    uncheckedPoints.add(pointItem);
                } else {
                    pointItem.setCheckStatus(pointItem.getCacheCheckStatus());
                }
            }
        }
    }

    /**
     * Factor counterpart of restorePointStatus, using the custom check status.
     */
    protected void restoreFactorStatus() {
        if (!needReset) {
            for (CheckTemplateFactor factorItem : checkedFactors) {
                factorItem.setCustomCheckStatus(factorItem.getCacheCheckStatus());
            }
        } else {
            Iterator<CheckTemplateFactor> iterator = checkedFactors.iterator();
            while (iterator.hasNext()) {
                CheckTemplateFactor factorItem = iterator.next();
                if (!factorItem.isCheckSelected()) {
                    iterator.remove();
                    uncheckedFactors.add(factorItem);
                } else {
                    factorItem.setCustomCheckStatus(factorItem.getCacheCheckStatus());
                }
            }
        }
    }

    /**
     * Finds the first schedule point with the given id, replaces its factors and sets checkStatus
     * to 1 when updateStatus is true, otherwise 0. An unknown id changes nothing.
     */
    protected void setPointFactors(int pointItemId, List<CheckTemplateFactor> factors,
                                   boolean updateStatus) {
        for (CheckTemplatePoint pointItem : schedulePoints) {
            if (pointItem.getId() == pointItemId) {
                pointItem.setFactors(factors);
                pointItem.setCheckStatus(updateStatus ? 1 : 0);
                break;
            }
        }
    }

    /**
     * Same as setPointFactors for custom factors; only the dangers list of the given factor is
     * copied, not its other fields.
     */
    protected void setFactorDangers(int factorItemId, CheckTemplateFactor checkTemplateFactor,
                                    boolean updateStatus) {
        for (CheckTemplateFactor factorItem : scheduleFactors) {
            if (factorItem.getId() == factorItemId) {
                factorItem.setDangers(checkTemplateFactor.getDangers());
                factorItem.setCustomCheckStatus(updateStatus ? 1 : 0);
                break;
            }
        }
    }

    /**
     * Like setPointFactors, but searches checkedPoints, so a point already moved to
     * uncheckedPoints is not found.
     */
    protected void setCheckedPointFactors(int pointItemId, List<CheckTemplateFactor> factors,
                                          boolean updateStatus) {
        for (CheckTemplatePoint pointItem : checkedPoints) {
            if (pointItem.getId() == pointItemId) {
                pointItem.setFactors(factors);
                pointItem.setCheckStatus(updateStatus ? 1 : 0);
                break;
            }
        }
    }

    /**
     * Checked-list counterpart of setFactorDangers.
     */
    protected void setCheckedFactorDangers(int factorItemId,
                                           CheckTemplateFactor checkTemplateFactor,
                                           boolean updateStatus) {
        for (CheckTemplateFactor factorItem : checkedFactors) {
            if (factorItem.getId() == factorItemId) {
                factorItem.setDangers(checkTemplateFactor.getDangers());
                factorItem.setCustomCheckStatus(updateStatus ? 1 : 0);
                break;
            }
        }
    }

    /**
     * Saves on an io thread; ignoreSaveResult drops the outcome, so a failed save is not shown.
     */
    protected void saveDraft() {
        Observable.create((Observable.OnSubscribe<Boolean>) emitter -> {
            doSaveDraft(emitter);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            ignoreSaveResult(result);
        });
    }

    /**
     * Looks the draft up by the record's place id and check plan id, then creates or overwrites
     * it. Only the checked points and factors plus the other items are stored as JSON, so
     * unchecked items are rebuilt from the template on the next load. Runs on an io thread, called
     * from saveDraft and from submitCheckResult.
     */
    private void doSaveDraft(Subscriber emitter) {
        CheckDraft draft = draftDao.findCheckDraft(checkRecord.getPlace().getId(),
                checkRecord.getCheck().getPlanId());
        boolean result = false;
        if (draft == null) {
            draft = new CheckDraft(
                    checkRecord.getPlace().getId(),
                    checkRecord.getCheck().getPlanId(),
                    checkPlace,
                    JsonUtils.toJson(checkedPoints),
                    JsonUtils.toJson(checkedFactors),
                    JsonUtils.toJson(otherItems)
            );
            draft.save();
            result = draft.isSaved();
        } else {
            draft.setCheckPlace(checkPlace);
            draft.setCheckItems(JsonUtils.toJson(checkedPoints));
            draft.setCustomCheckItems(JsonUtils.toJson(checkedFactors));
            draft.setOtherCheckItems(JsonUtils.toJson(otherItems));
            draft.save();
            result = draft.isSaved();
        }
        // Event REFRESH_CHECK_LIST is sent on the first save only. A loaded draft already sets hasSaved, so in
        // that case no event is sent.
        if (!hasSaved) {
            hasSaved = true;
            // the lists' screens handle the event on the main thread
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> view.sendEvent(new BaseEvent(BaseEvent.Action.REFRESH_CHECK_LIST)));
        }
        emitter.onNext(result);
        emitter.onCompleted();
    }

    private static void ignoreSaveResult(Boolean saved) {}

    /**
     * buildSubmitLists runs first so that dangers reflects the current checked lists. After images
     * go to imagePaths and before images to extraPaths, both inherited from the base presenter.
     * Paths starting with "http" are skipped, so only the other paths are queued. Both lists are
     * cleared first so that paths from an earlier call are not queued again.
     */
    protected void prepareImageUpload() {
        //获取所有隐患，加入上传任务
        buildSubmitLists();
        imagePaths.clear();
        extraPaths.clear();
        for (CheckTemplateDanger danger : dangers) {
            if (!CollectionUtil.isEmpty(danger.getAfterImages())) {
                for (String image : danger.getAfterImages()) {
                    if (image.startsWith("http")) {
                        continue;
                    }
                    imagePaths.add(image);
                }
            }
            if (!CollectionUtil.isEmpty(danger.getBeforeImages())) { //隐患
                for (String image : danger.getBeforeImages()) {
                    if (image.startsWith("http")) {
                        continue;
                    }
                    extraPaths.add(image);
                }
            }
        }

        for (CheckOther other : otherItems) {
            if (!CollectionUtil.isEmpty(other.getAfterImages())) {
                for (String image : other.getAfterImages()) {
                    if (image.startsWith("http")) {
                        continue;
                    }
                    imagePaths.add(image);
                }
            }
            if (!CollectionUtil.isEmpty(other.getBeforeImages())) { //隐患
                for (String image : other.getBeforeImages()) {
                    if (image.startsWith("http")) {
                        continue;
                    }
                    extraPaths.add(image);
                }
            }
        }
        uploadImages("check");
    }

    /**
     * Builds submission copies of the checked points that hold only the factors with checkStatus
     * 1; the factor objects themselves are shared, not copied. Example: a point with three
     * factors, two at 1 and one at 0, is reported with two.
     */
    private void buildSubmitLists() {
        //过滤上报用list
        categoryPoints.clear();
        specialPoints.clear();
        for (CheckTemplatePoint point : checkedPoints) {
            //过滤上报用重新构建list
            List<CheckTemplateFactor> reportedFactors = new ArrayList<>();
            for (CheckTemplateFactor factor : point.getFactors()) {
                if (factor.getCheckStatus() == 1) {
                    reportedFactors.add(factor);
                }
            }
            CheckTemplatePoint reportedPoint = new CheckTemplatePoint();
            reportedPoint.setStatus(point.getStatus());
            reportedPoint.setRiskPart(point.getRiskPart());
            reportedPoint.setFactors(reportedFactors);
            if (point.getTemplateType() == 2) {
                specialPoints.add(reportedPoint);
            } else {
                categoryPoints.add(reportedPoint);
            }
        }

        //dangers : 收集所有岗位因素的隐患
        dangers.clear();
        for (CheckTemplatePoint point : categoryPoints) { //类别岗位
            for (CheckTemplateFactor factor : point.getFactors()) {
                dangers.addAll(factor.getDangers());
            }
        }
        for (CheckTemplatePoint point : specialPoints) { //特殊岗位
            for (CheckTemplateFactor factor : point.getFactors()) {
                dangers.addAll(factor.getDangers());
            }
        }
        // Custom factors are not filtered by status, so the dangers of every checked factor are
        // collected.
        for (CheckTemplateFactor factor : checkedFactors) {
            dangers.addAll(factor.getDangers());
        }

        // Marks each other item with status 1 before submission.
        for (CheckOther other : otherItems) {
            other.setStatus(1);
        }
    }

    /**
     * Counts only checked points and factors plus other items; unchecked items do not count.
     */
    protected boolean hasAnyItems() {
        return (checkedPoints.size() + checkedFactors.size() + otherItems.size()) != 0;
    }

    /**
     * Each method flag is on when the matching config string is non-empty. These flags gate draft
     * merging, list building and the status choice.
     */
    protected boolean hasOtherMethod() {
        return !StringUtils.isEmpty(checkRepository.getShowConfig().getCheckMethodOther());
    }

    protected boolean hasStandardMethod() {
        return !StringUtils.isEmpty(checkRepository.getShowConfig().getCheckMethodStandard());
    }

    protected boolean hasCustomMethod() {
        return !StringUtils.isEmpty(checkRepository.getShowConfig().getCheckMethodCustom());
    }

    protected void onInitSuccess() {
        view.initCheckTemplateSuccess();
    }

    /**
     * Replaces the first exact match of filePath in each image list of every collected danger and
     * other item. Because the dangers are the same objects the reported factors hold, those
     * factors see the new path too.
     */
    @Override
    protected void replaceUploadedPath(String filePath, String uploadedPath) {
        for (CheckTemplateDanger danger : dangers) {
            if (!CollectionUtil.isEmpty(danger.getAfterImages())) {
                for (int i = 0; i < danger.getAfterImages().size(); i++) {
                    if (danger.getAfterImages().get(i).equals(filePath)) {
                        danger.getAfterImages().set(i, uploadedPath);
                        break;
                    }
                }
            }
            if (!CollectionUtil.isEmpty(danger.getBeforeImages())) {
                for (int i = 0; i < danger.getBeforeImages().size(); i++) {
                    if (danger.getBeforeImages().get(i).equals(filePath)) {
                        danger.getBeforeImages().set(i, uploadedPath);
                        break;
                    }
                }
            }
        }
        for (CheckOther other : otherItems) {
            if (!CollectionUtil.isEmpty(other.getAfterImages())) {
                for (int i = 0; i < other.getAfterImages().size(); i++) {
                    if (other.getAfterImages().get(i).equals(filePath)) {
                        other.getAfterImages().set(i, uploadedPath);
                        break;
                    }
                }
            }
            if (!CollectionUtil.isEmpty(other.getBeforeImages())) {
                for (int i = 0; i < other.getBeforeImages().size(); i++) {
                    if (other.getBeforeImages().get(i).equals(filePath)) {
                        other.getBeforeImages().set(i, uploadedPath);
                        break;
                    }
                }
            }
        }
    }

    /**
     * The base handling runs first, then the result is submitted.
     */
    @Override
    public void onImagesUploaded() {
        super.onImagesUploaded();
        submitCheckResult();
    }

    /**
     * The request holds the list objects themselves, so fillDangerImages must run before the
     * request is sent. The draft is saved on an io thread first, so the latest state, including
     * uploaded paths, is stored before the request goes out from the main-thread callback.
     * Latitude and longitude come from the last location stored in AppDataStore.
     */
    private void submitCheckResult() {
        view.showLoadingDialog("正在上报检查结果...");
        fillDangerImages();
        ReqCheckDanger reqCheckDanger = new ReqCheckDanger();
        reqCheckDanger.setCustomTemplate(checkedFactors);
        reqCheckDanger.setLatitude(AppDataStore.getInstance().getLastLocation().getLatitude());
        reqCheckDanger.setLongitude(AppDataStore.getInstance().getLastLocation().getLongitude());
        reqCheckDanger.setOtherTemplate(otherItems);
        reqCheckDanger.setPlaceId(checkPlace.getPlaceId());
        reqCheckDanger.setPlanId(checkPlace.getPlanId());
        reqCheckDanger.setSpecialTemplate(specialPoints);
        reqCheckDanger.setCategoryTemplate(categoryPoints);
        Observable.create((Observable.OnSubscribe<Boolean>) emitter -> {
            doSaveDraft(emitter);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            checkApi.saveCheckResult(reqCheckDanger)
                    .doOnSuccess(resp -> {
                        handleSubmitResult(resp);
                    }).subscribe(createObserver());
        });

    }

    /**
     * On failure the dialog closes and the draft stays. On success the draft is deleted, event REFRESH_CHECK_LIST
     * is sent and the check record page opens.
     */
    private void handleSubmitResult(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            draftDao.deleteCheckDraft(checkPlace.getPlaceId(), checkPlace.getPlanId());
            view.initCheckTemplateSuccess();
            view.sendEvent(new BaseEvent(BaseEvent.Action.REFRESH_CHECK_LIST));
            //跳转检查记录页面
            view.openActivity("/service/checkRecord", true, "CheckPlace", checkPlace, "mIsEdit",
                    true);
        }
    }

    /**
     * Copies image lists from the collected dangers onto each danger with the same risk factor and
     * check content. haveEmend and haveRisk are set to 1 when the matching list is non-empty and
     * -1 when it is empty, and the danger is marked with status 1; with no break, the last match
     * wins. Example: one after image and no before images give haveEmend 1 and haveRisk -1.
     */
    private void fillDangerImages() {
        //特殊岗位
        for (CheckTemplatePoint specialPoint : specialPoints) {
            specialPoint.setStatus(1);
            for (CheckTemplateFactor specialFactor : specialPoint.getFactors()) {
                specialFactor.setStatus(1);
                for (CheckTemplateDanger danger : specialFactor.getDangers()) {
                    for (CheckTemplateDanger collectedDanger : dangers) {
                        if (collectedDanger.getRiskFactor().equals(danger.getRiskFactor())) {
                            if (collectedDanger.getCheckContent().equals(danger.getCheckContent())) {
                                danger.setAfterImages(collectedDanger.getAfterImages());
                                danger.setHaveEmend(
                                        CollectionUtil.isEmpty(collectedDanger.getAfterImages()) ? -1 : 1);
                                danger.setBeforeImages(collectedDanger.getBeforeImages());
                                danger.setHaveRisk(CollectionUtil.isEmpty(collectedDanger.getBeforeImages()) ? -1 : 1);
                                danger.setStatus(1);
                            }
                        }
                    }
                }
            }
        }

        //类别岗位
        for (CheckTemplatePoint specialPoint : categoryPoints) {
            specialPoint.setStatus(1);
            for (CheckTemplateFactor specialFactor : specialPoint.getFactors()) {
                specialFactor.setStatus(1);
                for (CheckTemplateDanger danger : specialFactor.getDangers()) {
                    for (CheckTemplateDanger collectedDanger : dangers) {
                        if (collectedDanger.getRiskFactor().equals(danger.getRiskFactor())) {
                            if (collectedDanger.getCheckContent().equals(danger.getCheckContent())) {
                                danger.setAfterImages(collectedDanger.getAfterImages());
                                danger.setHaveEmend(
                                        CollectionUtil.isEmpty(collectedDanger.getAfterImages()) ? -1 : 1);
                                danger.setBeforeImages(collectedDanger.getBeforeImages());
                                danger.setHaveRisk(CollectionUtil.isEmpty(collectedDanger.getBeforeImages()) ? -1 : 1);
                                danger.setStatus(1);
                            }
                        }
                    }
                }
            }
        }

        //自定义岗位因素
        for (CheckTemplateFactor factor : checkedFactors) {
            factor.setStatus(1);
            for (CheckTemplateDanger danger : factor.getDangers()) {
                for (CheckTemplateDanger collectedDanger : dangers) {
                    if (collectedDanger.getRiskFactor().equals(danger.getRiskFactor())) {
                        if (collectedDanger.getCheckContent().equals(danger.getCheckContent())) {
                            danger.setAfterImages(collectedDanger.getAfterImages());
                            danger.setHaveEmend(
                                    CollectionUtil.isEmpty(collectedDanger.getAfterImages()) ? -1 : 1);
                            danger.setBeforeImages(collectedDanger.getBeforeImages());
                            danger.setHaveRisk(CollectionUtil.isEmpty(collectedDanger.getBeforeImages()) ? -1 : 1);
                            danger.setStatus(1);
                        }
                    }
                }
            }
        }

        //其他岗位因素
        for (CheckOther other : otherItems) {
            for (CheckTemplateDanger collectedDanger : dangers) {
                if (collectedDanger.getRiskFactor().equals(other.getRiskFactor())) {
                    if (collectedDanger.getCheckContent().equals(other.getCheckContent())) {
                        other.setAfterImages(collectedDanger.getAfterImages());
                        other.setHaveEmend(CollectionUtil.isEmpty(collectedDanger.getAfterImages()) ? -1 :
                                1);
                        other.setBeforeImages(collectedDanger.getBeforeImages());
                        other.setHaveRisk(CollectionUtil.isEmpty(collectedDanger.getBeforeImages()) ? -1 : 1);
                        other.setStatus(1);
                    }
                }
            }
        }
    }
}
