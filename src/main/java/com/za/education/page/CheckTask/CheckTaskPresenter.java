/*
 * Loads the two paged task lists of the check-task screen, tasks received and tasks sent, through
 * TaskApi and reports each result to the view. For each list it keeps a page counter, a flag for
 * whether the last request was a refresh, the latest page in newMyTasks or newAssignTasks, and the
 * server's total count. The fragments read these public fields and fill myTasks and assignTasks
 * themselves. Successes arrive through doOnSuccess handlers and failures through onRequestFailed,
 * and both choose the first-page or next-page callback from the flag.
 */
package com.za.education.page.CheckTask;

import com.common.util.CollectionUtils;
import com.za.education.api.AppDataStore;
import com.za.education.api.ConfigOptions;
import com.za.education.api.TaskApi;
import com.za.education.bean.Task;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespTask;
import com.za.education.config.AppConfig;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckTaskPresenter extends CheckTaskContract.CheckTaskPresenterBase {

    private TaskApi taskApi = new TaskApi();
    protected ConfigOptions helper = new ConfigOptions();

    public int myTaskTotalCount;
    /**
     * Cleared here on refresh, but filled by MyTaskFragment.showFirstPage from newMyTasks.
     */
    public List<Task> myTasks = new ArrayList<>();
    public List<Task> newMyTasks = new ArrayList<>();
    /**
     * Number of the last page requested; it is 0 before any request, since each call increments it
     * before sending.
     */
    private int myTaskPageNo = 0;
    private boolean refreshingMyTasks;

    public int assignTaskTotalCount;
    public List<Task> assignTasks = new ArrayList<>();
    public List<Task> newAssignTasks = new ArrayList<>();
    private int assignTaskPageNo = 0;
    private boolean refreshingAssignTasks;

    public void init() {
    }

    /**
     * Sent tasks are only requested with task:new, the same check the activity uses to create the
     * assign-task tab.
     */
    public void refreshTasks() {
        refreshMyTasks(true);
        if (AppDataStore.getInstance().getUser().checkPermission("task:new")) {
            refreshAssignTasks(true);
        }
    }

    /**
     * 刷新我的任务
     */
    public void refreshMyTasks(boolean refresh) {
        // Remembered for the response and for onRequestFailed, which pick the first-page or
        // next-page callback from it.
        refreshingMyTasks = refresh;

        if (refresh) {
            myTasks.clear();
            myTaskPageNo = 0;
        }
        // Page numbers start at 1: a refresh resets the counter to 0 and this step makes it 1, and
        // two load-mores after that request pages 2 and 3.
        myTaskPageNo++;
        taskApi.listMyReceive(myTaskPageNo, AppConfig.pageSize)
                .doOnSuccess(this::onMyTaskResponse)
                .subscribe(createObserver());
    }

    private void onMyTaskResponse(BasicRespList response) throws Exception {
        view.dismissLoadingDialog();

        // A failed response only dismisses the dialog here. Failures reach the view through
        // onRequestFailed, matched by request path.
        if (response.isSuccess()) {
            myTaskTotalCount = response.getTotalCount();
            // Holds only this page, so the fragment adds just the new rows; a null or empty list
            // leaves it empty and the callback still fires.
            newMyTasks.clear();
            List<RespTask> list = JsonUtils.parseArray(response.getList(), RespTask.class);
            if (!CollectionUtils.isEmpty(list)) {
                for (RespTask item : list) {
                    Task task = new Task(item);
                    newMyTasks.add(task);
                }
            }
            if (refreshingMyTasks) {
                view.initMyTaskSuccess();
            } else {
                view.loadMoreMyTaskSuccess();
            }
        }
    }

    // 下发任务
    public void refreshAssignTasks(boolean refresh) {
        // Each call overwrites the flag, so the response handler and onRequestFailed route by the
        // kind of the most recent call.
        refreshingAssignTasks = refresh;
        if (refresh) {
            assignTasks.clear();
            assignTaskPageNo = 0;
        }
        assignTaskPageNo++;

        taskApi.listMySend(assignTaskPageNo, AppConfig.pageSize)
                .doOnSuccess(this::onAssignTaskResponse)
                .subscribe(createObserver());
    }

    private void onAssignTaskResponse(BasicRespList response) throws Exception {
        view.dismissLoadingDialog();
        if (response.isSuccess()) {
            assignTaskTotalCount = response.getTotalCount();
            newAssignTasks.clear();
            List<RespTask> list = JsonUtils.parseArray(response.getList(), RespTask.class);
            if (!CollectionUtils.isEmpty(list)) {
                for (RespTask item : list) {
                    Task task = new Task(item);
                    newAssignTasks.add(task);
                }
            }
            if (refreshingAssignTasks) {
                view.initAssignTaskSuccess();

            } else {
                view.loadMoreAssignTaskSuccess();
            }
        }
    }

    @Override
    public void onRequestFailed(String tag, String message) {

        // Tags are the request paths of listMyReceive and listMySend; any other tag is ignored.
        if ("api/task/listMyReceive".equals(tag)) {

            if (refreshingMyTasks) {
                view.refreshMyTaskFail(message);
            } else {
                view.loadMoreMyTaskFail();
            }

        } else

        if ("api/task/listMySend".equals(tag)) {

            if (refreshingAssignTasks) {
                view.refreshAssignTaskFail(message);
            } else {
                view.loadMoreAssignTaskFail();
            }
        }
    }
}
