/*
 * Loads the places a task plan can cover and restores their selection. fetchPlaces first fetches
 * communities to rebuild the jurisdiction filter. It then requests places using the filters, a
 * task action derived in init, ignored ids, the task id, the user id and the keyword. A successful
 * result is processed on an io thread, where each category's checked count is computed and the
 * saved selection is reapplied. On the main thread the list is then stored in taskPlanPlaces and
 * view.initSuccess is called. selectedPlaces is seeded from the launch bundle and changed by
 * togglePlace, with a lock on this object guarding it against the io-thread snapshot.
 */
package com.za.education.page.TaskPlanPlaces;

import com.common.util.CollectionUtil;
import com.za.education.api.CollectionApi;
import com.za.education.api.ConfigOptions;
import com.za.education.api.TaskApi;
import com.za.education.bean.Community;
import com.za.education.bean.NetException;
import com.za.education.bean.Place;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.Task;
import com.za.education.bean.TaskPlanPlace;
import com.za.education.bean.request.ReqTaskPlaceList;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespCommunity;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class TaskPlanPlacesPresenter extends TaskPlanPlacesContract.Presenter {
    public List<SimpleItem> typeItems;
    public List<SimpleItem> communityItems;
    public List<Community> communities;
    public List<Integer> ignoredIds;//忽略的场所id
    public List<TaskPlanPlace> taskPlanPlaces;
    /**
     * May be null when the bundle has no "Task"; requests then send a null task id.
     */
    protected Task task;
    /**
     * Defaults to false when the bundle has no "IsEdit" entry.
     */
    protected boolean editMode;
    protected int userId;
    /**
     * Derived in init from taskCategory and planAction, and sent with every place
     * request.
     */
    private String taskAction;//processing, transfer, watch, create
    private int taskCategory;
    private int planAction;//工作计划动作
    /**
     * 选中的场所
     */
    public List<TaskPlanPlace> selectedPlaces = new ArrayList<>();
    private ConfigOptions dictRepository = new ConfigOptions();
    private CollectionApi communityRepository = new CollectionApi();
    private TaskApi taskRepository = new TaskApi();

    public void init () {
        // This list is the one the activity's type picker shows directly.
        typeItems = dictRepository.getCategoryOptionsWithAll();
        communityItems = new ArrayList<>();
        // Stays null when the bundle has no "IgnoreIds", and is sent as it is.
        ignoredIds = view.getBundle().getIntegerArrayList("IgnoreIds");
        taskPlanPlaces = view.getBundle().getParcelableArrayList("TaskPlanPlaces");
        if (!CollectionUtil.isEmpty(taskPlanPlaces)) {
            // Seeding from the launch list lets markCheckedPlaces reapply the earlier selection
            // after the first fetch; taskPlanPlaces itself is replaced once a load finishes.
            selectedPlaces.addAll(taskPlanPlaces);
        }
        task = view.getBundle().getParcelable("Task");
        editMode = view.getBundle().getBoolean("IsEdit", false);
        userId = view.getBundle().getInt("UserId");
        taskCategory = view.getBundle().getInt("TaskCategory");
        planAction = view.getBundle().getInt("PlanAction");
        // Worked mapping: category 1 with action 3 gives processing, category 1 with any other
        // action gives transfer, category 2 with action 5 gives watch, category 2 otherwise gives
        // processing, and any other category (0 when absent) gives create.
        if (taskCategory == 1) {
            if (planAction == 3) {
                taskAction = "processing";
            } else {
                taskAction = "transfer";
            }
        } else if (taskCategory == 2) {
            if (planAction == 5) {
                taskAction = "watch";
            } else {
                taskAction = "processing";
            }
        } else {
            taskAction = "create";
        }
    }

    protected void fetchPlaces (boolean showLoadingDialog, boolean showProgressBar, final Integer type, final Integer communityId, final String keyword) {
        // Whichever indicators are shown here are dismissed together in onPlacesLoaded.
        if (showLoadingDialog) {
            view.showLoadingDialog();
        }
        if (showProgressBar) {
            view.showProgressBar();
        }

        // doOnSuccess runs the handler with the place response before it reaches the subscriber.
        communityRepository.getCommunities()
                .flatMap(respCommunity -> buildPlaceRequest(type, communityId, keyword, respCommunity))
                .doOnSuccess((Consumer<BasicResp>) resp -> handlePlaceResponse(resp))
                .subscribe(createObserver());
    }

    /**
     * 封装场所请求
     */
    private SingleSource buildPlaceRequest (Integer type, Integer communityId, String keyword, RespCommunity respCommunity) throws Exception {
        ReqTaskPlaceList placeReq;
        // When the community call fails, an error Single is returned and the place list is never
        // requested.
        if (respCommunity.isSuccess()) {
            communities = JsonUtils.parseArray(respCommunity.getData(), Community.class);
            // The list is cleared and refilled in place, so the activity's picker, which holds
            // this same list, sees "全部辖区" first and then one item per community.
            communityItems.clear();
            communityItems.add(new SimpleItem("全部辖区"));
            for (Community community : communities) {
                communityItems.add(new SimpleItem(community.getId(), community.getName()));
            }
            placeReq = new ReqTaskPlaceList(type, communityId, taskAction, ignoredIds, task == null ? null : task.getTaskId(), userId, keyword);
        } else {
            return Single.error(NetException.serverException("api/auth/login", respCommunity.getMessage()));
        }
        return communityRepository.getTaskPlaceList(placeReq);
    }

    /**
     * 处理场所查询结果
     */
    private void handlePlaceResponse (BasicResp resp) throws Exception {
        // A failed response is left untouched; parsing happens here, and the marking pass is moved
        // to the io scheduler with delivery on the main thread.
        if (resp.isSuccess()) {
            List<TaskPlanPlace> temp = JsonUtils.parseArray(resp.getData(), TaskPlanPlace.class);
            Observable.create((Observable.OnSubscribe<Object>) rxAsyncTaskEmitter -> emitCheckResult(temp, rxAsyncTaskEmitter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> onPlacesLoaded(temp, (Boolean) aBoolean));
        }
    }

    private void emitCheckResult (List temp, Subscriber rxAsyncTaskEmitter) {
        // Emits exactly one value and then completes, so onPlacesLoaded runs once per load.
        boolean ret = markCheckedPlaces(temp);
        rxAsyncTaskEmitter.onNext(Boolean.valueOf(ret));
        rxAsyncTaskEmitter.onCompleted();
    }

    private void onPlacesLoaded (List temp, Boolean aBoolean) {
        // Runs on the main thread; taskPlanPlaces is replaced before initSuccess because the view
        // reads this field.
        view.dismissLoadingDialog();
        view.dismissProgressBar();
        taskPlanPlaces = temp;
        view.initSuccess();
    }

    /**
     * 统计各类型已检查的场所数，并按已选场所恢复选中状态
     */
    private boolean markCheckedPlaces (List<TaskPlanPlace> temp) {
        List<TaskPlanPlace> selectedSnapshot;
        // The copy is taken under the lock togglePlace also uses, so main-thread toggles cannot
        // change the list while this io-thread pass iterates.
        synchronized (this) {
            selectedSnapshot = new ArrayList<>(selectedPlaces);
        }
        if (!CollectionUtil.isEmpty(temp)) {
            for (TaskPlanPlace checkResultItem : temp) {//遍历场所类型
                int checkItemIndex = 0;//已检查场所数
                for (Place place : checkResultItem.getPlaces()) {//遍历场所,统计已检查数
                    // A place counts as checked when checkStatus is 1 or its business status is
                    // "迁出". Example: statuses 1, 0 and 0, with one of the 0s "迁出", give a count of
                    // 2.
                    if (place.getCheckStatus() == 1 || "迁出".equals(place.getBusinessStatus())) {
                        checkItemIndex++;
                    }
                }
                checkResultItem.setCheckedCount(checkItemIndex);
                if (CollectionUtil.isEmpty(selectedSnapshot)) {
                    continue;//跳出本次循环 继续
                }
                inner:
                for (TaskPlanPlace selectedPlace : selectedSnapshot) {
                    // Only the first saved entry with the same category name is applied; the rest
                    // are skipped by the labelled break.
                    if (checkResultItem.getCategoryName().equals(selectedPlace.getCategoryName())) {
                        int selectIndex = 0;
                        int unSelectIndex = 0;
                        for (Place place : checkResultItem.getPlaces()) {//遍历场所,判断是否已选中此类型
                            for (Place selectedPlacePlace : selectedPlace.getPlaces()) {
                                // Each place takes the selected flag of the first saved place with
                                // the same id; places with no match keep the flag they were parsed
                                // with.
                                if (place.getId() == selectedPlacePlace.getId()) {
                                    place.setSelected(selectedPlacePlace.isSelected());
                                    break;//跳出内层循环 继续外层循环
                                }
                            }
                            if (place.isSelected()) {
                                selectIndex++;
                            } else {
                                unSelectIndex++;
                            }
                        }
                        // All selected gives 1, none gives 0, and a mix gives 2; for example, 1 of
                        // 3 selected gives 2. An empty category gives 1, since 0 equals the size.
                        checkResultItem.setStatus(selectIndex == checkResultItem.getPlaces().size() ? 1 : (unSelectIndex == checkResultItem.getPlaces().size() ? 0 : 2));
                        break inner;
                    }
                }
            }
        }
        return true;
    }

    protected void togglePlace (TaskPlanPlace taskPlanPlace) {
        synchronized (this) {
            // Reads the status the adapter has just toggled: 0 drops the category, and any other
            // value stores it.
            if (taskPlanPlace.getStatus() == 0) {
                removePlace(taskPlanPlace);
            } else {
                addPlace(taskPlanPlace);
            }
        }
    }

	private void removePlace (TaskPlanPlace taskPlanPlace) {
        if (CollectionUtil.isEmpty(selectedPlaces)) {
            return;
        }
        // The iterator's remove lets every entry with a matching category name be deleted during
        // the loop.
        Iterator<TaskPlanPlace> selectedPlaceIterator = selectedPlaces.iterator();
        TaskPlanPlace temp;
        while (selectedPlaceIterator.hasNext()) {
            temp = selectedPlaceIterator.next();
            if (taskPlanPlace.getCategoryName().equals(temp.getCategoryName())) {
                selectedPlaceIterator.remove();
            }
        }
    }

    /**
     * Replaces the first entry with the same category name in its current position, or appends
     * one; the object stored is the adapter's own group, not a copy.
     */
    private void addPlace (TaskPlanPlace taskPlanPlace) {
        boolean flag = false;
        if (!CollectionUtil.isEmpty(selectedPlaces)) {
            for (int i = 0; i < selectedPlaces.size(); i++) {
                TaskPlanPlace temp = selectedPlaces.get(i);
                if (taskPlanPlace.getCategoryName().equals(temp.getCategoryName())) {
                    selectedPlaces.set(i, taskPlanPlace);
                    flag = true;
                    break;
                }
            }
        }
        if (!flag) {
            selectedPlaces.add(taskPlanPlace);
        }
    }
}
