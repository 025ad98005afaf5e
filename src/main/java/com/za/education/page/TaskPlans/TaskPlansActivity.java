/*
 * Shows the plans of one task and opens the plan editor for adding or editing a plan. The task
 * arrives as a "Task" parcelable in the bundle and is forwarded to every "/task/plan" route opened
 * here. initialize builds the list and then starts the presenter, which fills presenter.taskPlans
 * and calls back initSuccess to hand that list to the adapter. When the presenter finds places to
 * check, initCheckPlaceSuccess sets the "添加" text on the right toolbar item. A REFRESH_TASK_PLANS
 * event reloads the list, and back() chooses the result code from the start action and whether any
 * plans are loaded.
 */
package com.za.education.page.TaskPlans;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.CollectionUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.TaskPlanAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.TaskPlan;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;

@Route(path = "/task/plans")
public class TaskPlansActivity extends BaseActivity<TaskPlansContract.TaskPlansView, TaskPlansContract.TaskPlansPresenterBase> implements TaskPlansContract.TaskPlansView {

    public static final String TAG = "TaskPlansActivity";

    private TaskPlansPresenter presenter;
    private TaskPlanAdapter adapter;

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;

    // 1 opens the plan editor right away, 2 only shows the list
    private int action;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
        // The default of 2 means a missing key only shows the list, and any value other than 1
        // behaves the same way.
        this.action = this.getBundle().getInt("TaskPlanAction", 2);
        if (this.action == 1){
            // The editor is opened on top of this screen during onCreate, so this screen and its
            // list stay underneath when the editor closes.
            openActivity("/task/plan", false, "Task", getBundle().getParcelable("Task"));

        }
    }

    @Override
    public void initialize() {
        this.mToolBarData.setTitle("任务计划");
        this.requestToolBar();

        // A span count of 1 with vertical orientation makes the grid a plain single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter must exist before presenter.init runs, because initSuccess calls
        // adapter.setData on it.
        adapter = new TaskPlanAdapter(this, R.layout.act_task_plan_item);
        adapter.setClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        presenter.init();
    }

    /**
     * The plan comes from the clicked view's tag, so that tag must hold a TaskPlan or the cast
     * throws; the position argument is not used.
     */
    PositionClickListener itemClickListener = new PositionClickListener() {
        @Override
        public void onClick(int position, View view) {
            TaskPlan taskPlan = (TaskPlan)view.getTag();
            // Unlike the right toolbar item, this passes PlanId along with the Task, so the editor
            // receives the plan that was tapped.
            openActivity("/task/plan", false, "PlanId", taskPlan.getId(), "Task", getBundle().getParcelable("Task"));
        }
    };

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_rightNav:
                // Only the Task is passed here, with no PlanId, which separates this path from
                // editing a tapped plan.
                openActivity("/task/plan", false, "Task", getBundle().getParcelable("Task"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        switch (event.getAction()){
            case BaseEvent.Action.REFRESH_TASK_PLANS:
                // Event REFRESH_TASK_PLANS reloads the list without showing the loading dialog.
                presenter.loadTaskPlans(false);
                break;
        }
    }

    /**
     * The presenter field is assigned only here, so it stays null until getPresenter has run once;
     * later calls return the same instance.
     */
    @Override
    public TaskPlansContract.TaskPlansPresenterBase getPresenter() {
        if (null == presenter) {
            presenter = new TaskPlansPresenter();
        }
        return presenter;
    }

    @Override
    public void initSuccess() {
        // The adapter is given the presenter's own list object, which the presenter clears and
        // refills on each successful reload before calling this again.
        adapter.setData(presenter.taskPlans);
    }

    @Override
    public void initCheckPlaceSuccess() {
        // This text is set only after the presenter has found at least one place to check.
        this.mToolBarData.setNavigationRightText("添加");
        this.requestToolBar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed and sent through back(), so the hardware key returns the
            // same result code as the toolbar back.
            case KeyEvent.KEYCODE_BACK:
                back();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void back() {
        // RESULT_OK is passed only for action 1 and only when CollectionUtil.isEmpty(adapter.dataList) is false.
        // Every other case uses the no-argument close.
        if (this.action == 1 && !CollectionUtil.isEmpty(adapter.dataList)) {
            // For example, with action 1 and three plans loaded the caller gets RESULT_OK; with
            // action 1 and no plans it does not.
            destoryActivity(Activity.RESULT_OK);
        }else {
            destoryActivity();
        }
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_list;
    }
}
