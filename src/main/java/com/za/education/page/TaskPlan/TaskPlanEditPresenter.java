/*
 * Supplies and saves the plan behind the plan screen. init reads "PlanId" and the Task parcel from
 * the bundle. A positive id fetches the existing plan; otherwise it creates an empty plan tied to
 * the task's id and loads the task's candidate places into it. Both loads end with
 * view.initSuccess, which reads the plan. savePlan sends the plan as the view filled it and
 * reports saveSuccess when the response succeeds.
 */
package com.za.education.page.TaskPlan;

import com.za.education.api.TaskApi;
import com.za.education.bean.Place;
import com.za.education.bean.Task;
import com.za.education.bean.TaskPlan;
import com.za.education.bean.request.ReqPlan;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespTaskPlan;
import com.za.education.util.JsonUtils;

import java.util.List;

public class TaskPlanEditPresenter extends TaskPlanContract.TaskPlanBasePresenter {

    /**
     * Reads as 0 when the bundle has no "PlanId", and 0 selects the new-plan path.
     */
    protected int planId;
    protected Task task;
    protected TaskPlan plan;
    private TaskApi planApi = new TaskApi();

    public void init() {
        planId = view.getBundle().getInt("PlanId");
        task = view.getBundle().getParcelable("Task");
        if (planId > 0) {
            loadPlan();
        } else {
            // The plan must exist before loadPlaces, because onPlacesLoaded writes the places into
            // it.
            plan = new TaskPlan();
            plan.setTaskId(task.getId());
            loadPlaces();
        }
    }

    protected void savePlan() {
        view.showLoadingDialog();
        planApi.saveTaskPlan(new ReqPlan(plan))
                .doOnSuccess(resp -> {
                    onPlanSaved(resp);
                })
                .subscribe(createObserver());
    }

    private void onPlanSaved(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            view.saveSuccess();
        }
    }

    protected void loadPlan() {
        view.showLoadingDialog();
        planApi.getTaskPlan(planId)
                .doOnSuccess(plan -> {
                    onPlanLoaded(plan);
                })
                .subscribe(createObserver());
    }

    private void onPlanLoaded(RespTaskPlan plan) throws Exception {
        view.dismissLoadingDialog();
        if (plan.isSuccess()) {
            // Replaces the plan object as a whole, so only the loaded plan's values reach the
            // view.
            this.plan = new TaskPlan(plan);
            view.initSuccess();
        }
    }

    protected void loadPlaces() {
        view.showLoadingDialog();
        planApi.getTaskPlanCheckObj(task.getId())
                .doOnSuccess(resp -> {
                    onPlacesLoaded(resp);
                })
                .subscribe(createObserver());
    }

    private void onPlacesLoaded(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            // The parsed list becomes the plan's places, which is what the view's adapter shows.
            List<Place> places = JsonUtils.parseArray(resp.getData(), Place.class);
            plan.setPlaces(places);
            view.initSuccess();
        }
    }

}
