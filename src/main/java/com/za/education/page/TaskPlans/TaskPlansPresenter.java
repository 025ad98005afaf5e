/*
 * Loads a task's plans and its check places through TaskApi and reports both to the view. init
 * must run first, because it stores the Task that both requests read its id from. The two requests
 * are sent independently, so their responses can arrive in either order. Parsed plans are kept in
 * taskPlans, a list the activity passes to its adapter, so it is cleared and refilled in place
 * rather than replaced.
 */
package com.za.education.page.TaskPlans;

import com.common.util.CollectionUtil;
import com.za.education.api.TaskApi;
import com.za.education.bean.Place;
import com.za.education.bean.Task;
import com.za.education.bean.TaskPlan;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespTaskPlan;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskPlansPresenter extends TaskPlansContract.TaskPlansPresenterBase {

    private Task task;
    private TaskApi planService = new TaskApi();
    /**
     * Shared with the activity's adapter, so it is mutated in place and never reassigned.
     */
    protected List<TaskPlan> taskPlans = new ArrayList<>();

    public void init() {
        // A Task parcelable must be in the view's bundle; both requests call task.getId() on it.
        this.task = (Task)view.getBundle().getParcelable("Task");
        loadTaskPlans(true);
        loadPlaces();
    }

    public void loadTaskPlans(boolean isFirstLoad){
        // Only the first load shows the loading dialog; refreshes from the event reload quietly.
        if (isFirstLoad){
            view.showLoadingDialog();
        }
        // The id is converted with intValue for this call, while loadPlaces passes task.getId() as
        // it is.
        planService.getTaskPlanList(task.getId().intValue())
                .doOnSuccess(resp -> {
                    handleTaskPlansResponse(resp);
                })
                .subscribe(createObserver());
    }

    private void handleTaskPlansResponse(BasicResp resp) throws Exception {
        // Both response handlers dismiss the loading dialog, so whichever answers first closes it.
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            List<RespTaskPlan> planList = JsonUtils.parseArray(resp.getData(), RespTaskPlan.class);
            // Clearing before refilling replaces the old plans, so a reload that returns 2 plans
            // after an earlier 5 leaves exactly 2.
            taskPlans.clear();
            if (!CollectionUtil.isEmpty(planList)){
                for (RespTaskPlan plan : planList){
                    TaskPlan taskPlan = new TaskPlan(plan);
                    taskPlans.add(taskPlan);
                }
                view.initSuccess();
                view.hideErrView();
            }else {
                // An empty result leaves taskPlans cleared without calling initSuccess and shows
                // this message instead.
                view.showErrView("您还没有创建计划");
            }
        }
    }

    // Shows the add button only when there are places to check
    protected void loadPlaces() {
        planService.getTaskPlanCheckObj(task.getId())
                .doOnSuccess(resp -> {
                    handlePlaceResponse(resp);
                })
                .subscribe(createObserver());
    }

    private void handlePlaceResponse(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            List<Place> list = JsonUtils.parseArray(resp.getData(), Place.class);
            // An empty or unsuccessful place response leaves the toolbar unchanged.
            if (!CollectionUtil.isEmpty(list)){
                view.initCheckPlaceSuccess();
            }
        }
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        // Only the message is shown. The tag is not used.
        view.showErrView(message);
    }
}
