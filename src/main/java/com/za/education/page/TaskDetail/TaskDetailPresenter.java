/*
 * Drives the task detail screen. init reads the task, its category and an optional message id from
 * the view's bundle, then loads the online execute users that fill the category, property and user
 * selectors. When that list arrives, category 2 loads the task through the sent-task call and
 * every other category goes through the received-task call, which also fetches the check place
 * when the task has a plan id. Each later action (receive, process, confirm, feedback, forward)
 * shows a loading dialog and sends one request. On success it updates the task or sends refresh
 * events, and most of them then close the page.
 */
package com.za.education.page.TaskDetail;

import com.common.utils.CollectionUtil;
import com.za.education.api.DutyApi;
import com.za.education.api.TaskApi;
import com.za.education.api.UserApi;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.CheckPlace;
import com.za.education.bean.ExecuteUser;
import com.za.education.bean.NetException;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.Task;
import com.za.education.bean.User;
import com.za.education.bean.request.ReqForward;
import com.za.education.bean.request.ReqTaskProcess;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespCheckPlace;
import com.za.education.bean.response.RespExecuteUser;
import com.za.education.bean.response.RespTask;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作任务详情页的业务逻辑：
 * 任务不同状态页面的相同功能：
 *      1. 加载任务详情
 *      2. 加载目标地点
 */
public class TaskDetailPresenter extends TaskDetailContract.Presenter {

    /**
     * Defaults to 0 when the bundle has no "MessageId". It is passed on to the sent-task, confirm
     * and feedback requests.
     */
    private int messageId;
    private UserApi miscApi = new UserApi();
    private TaskApi taskApi = new TaskApi();
    private DutyApi processApi = new DutyApi();

    /**
     * Holds the parcel from the bundle until a detail response succeeds; every successful detail
     * response replaces it with a new Task. Its id drives the first detail request, so init must
     * set it before any request is made.
     */
    protected Task task;
    /**
     * The value 2 makes onExecuteUsersLoaded call loadSentTask; any other value calls refresh.
     */
    protected int taskCategory;
    /**
     * Stays null until a check place request succeeds. A task without a plan id never sets it, and
     * it is never cleared.
     */
    protected CheckPlace checkPlace;

    public List<SimpleItem> items = new ArrayList<>();
    protected List<SimpleItem> categoryItems = new ArrayList<>();
    protected List<SimpleItem> propertyItems = new ArrayList<>();
    protected List<User> users = new ArrayList<>();

    /**
     * The task is read before loadExecuteUsers starts because every follow-up request needs
     * task.getId().
     */
    public void init() {
        task = view.getBundle().getParcelable("Task");
        taskCategory = view.getBundle().getInt("TaskCategory");
        messageId = view.getBundle().getInt("MessageId", 0);
        loadExecuteUsers();
    }

    private void loadExecuteUsers() {
        // The whole detail load waits on this request. If its response is not successful, the task
        // is never loaded and the layout is never initialised.
        view.showProgressBar();
        taskApi.listWorkOnlineUsers()
                .doOnSuccess(user -> {
                    onExecuteUsersLoaded(user);
                })
                .subscribe(createObserver());
    }

    private void onExecuteUsersLoaded(RespExecuteUser user) throws Exception {
        // The progress bar is dismissed before the success check, so it closes whether or not the
        // response succeeded.
        view.dismissProgressBar();
        if (user.isSuccess()) {
            fillSelectors(new ExecuteUser(user));
            if (taskCategory == 2) {
                loadSentTask();
            } else {
                refresh();
            }
        }
    }


    /**
     * Appends to the lists without clearing them, so a second call duplicates entries. For
     * example, categories ["A","B"] give [全部类型, (1,"A"), (1,"B"), ("取消",2)]. The property list
     * gets its "取消" entry only when there is at least one type condition.
     */
    private void fillSelectors(ExecuteUser user) {
        categoryItems.add(new SimpleItem("全部类型"));
        if (!CollectionUtil.isEmpty(user.getCategories())) {
            for (String category : user.getCategories()) {
                categoryItems.add(new SimpleItem(1, category));
            }
        }
        categoryItems.add(new SimpleItem("取消", 2));

        propertyItems.add(new SimpleItem("全部性质"));
        if (!CollectionUtil.isEmpty(user.getTypeConditions())) {
            for (String typeCondition : user.getTypeConditions()) {
                propertyItems.add(new SimpleItem(1, typeCondition));
            }
            propertyItems.add(new SimpleItem("取消", 2));
        }
        users.addAll(user.getUsers());
    }

    /**
     * Sends both the task id and messageId. Unlike the received-task path, a successful response
     * does not load the check place.
     */
    public void loadSentTask() {
        view.showLoadingDialog();
        taskApi.getMySend(task.getId(), messageId)
                .doOnSuccess(task -> {
                    onTaskDetailLoaded(task);
                })
                .subscribe(createObserver());
    }

    private void onTaskDetailLoaded(RespTask task) throws Exception {
        view.dismissLoadingDialog();
        if (task.isSuccess()) {
            this.task = new Task(task);
            view.initLayout();
            view.initValueToView();
        }
    }

    public void refresh() {
        reloadTask(true);
    }

    /**
     * 重新加载任务详情
     */
    public void reloadTask(boolean loading){
        // reloadTask(false) skips showing the dialog, but onTaskReloaded still calls
        // dismissLoadingDialog.
        if (loading){
            view.showLoadingDialog();
        }
        taskApi.getMyReceive(task.getId())
                .doOnSuccess(task -> {
                    onTaskReloaded(task);
                })
                .subscribe(createObserver());
    }

    private void onTaskReloaded(RespTask task) throws Exception {
        view.dismissLoadingDialog();
        if (task.isSuccess()) {
            this.task = new Task(task);
            // The check place request runs on its own, and the layout calls that follow do not
            // wait for its result.
            loadCheckPlace();
            view.initLayout();
            view.initValueToView();
        }
    }

    /**
     * Chains two requests. The receive call runs first, and only its success triggers the detail
     * fetch. A failed receive becomes an error, so doOnSuccess is skipped and the observer gets
     * the error.
     */
    public void receiveTask() {
        view.showLoadingDialog();
        taskApi.receiveTask(task.getId())
                .flatMap(resp -> {
                    return receiveTaskRequest(resp);
                })
                .doOnSuccess((Consumer<RespTask>) task -> {
                    onTaskReceived(task);
                })
                .subscribe(createObserver());
    }

    // 领取成功后重新加载任务详情，否则转为服务端错误
    private SingleSource receiveTaskRequest(BasicResp resp) throws Exception {
        if (resp.isSuccess()) {
            return taskApi.getMyReceive(task.getId());
        } else {
            // The error carries the receive endpoint path and the server's message.
            return Single.error(NetException.serverException("api/task/receive/", resp.getMessage()));
        }
    }

    private void onTaskReceived(RespTask task) throws Exception {
        view.dismissLoadingDialog();
        if (task.isSuccess()) {
            this.task = new Task(task);
            loadCheckPlace();
            view.initLayout();
            view.initValueToView();
            view.receiveTaskSuccess();
            // Event GET_MY_TASKS is also sent after a successful forward.
            view.sendEvent(new BaseEvent(BaseEvent.Action.GET_MY_TASKS));
        }
    }

    /**
     * 加载任务指定的检查项
     */
    private void loadCheckPlace() {
        // Without a plan id no request is sent, and checkPlace keeps whatever value it had before.
        if (task.getPlanId() == null) {
            return;
        }
        taskApi.getCheckPlaceTasks(task.getPlanId(), task.getAssigneeId())
                .doOnSuccess(place -> {
                    onCheckPlaceLoaded(place);
                })
                .subscribe(createObserver());
    }

    private void onCheckPlaceLoaded(RespCheckPlace place) throws Exception {
        if (place.isSuccess()) {
            checkPlace = new CheckPlace(place);
        }
    }

    /**
     * 处理任务
     */
    public void processTask(Integer content, int processType, String condition) {
        view.showLoadingDialog();
        // The request combines the caller's content, processType and condition with the current
        // task id.
        ReqTaskProcess process = new ReqTaskProcess(content, task.getId(), processType, condition);
        taskApi.completeProcess(process)
                .doOnSuccess(resp -> {
                    onTaskProcessed(processType, resp);
                })
                .subscribe(createObserver());
    }

    private void onTaskProcessed(int processType, BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            // Only types 3 and 4 show a toast. Any other successful type still sends the refresh
            // events and closes the page.
            if (processType == 3) {
                view.showToast("任务已驳回");
            }else if (processType == 4) {
                view.showToast("任务已同意");
            }
            view.sendEvent(new BaseEvent(BaseEvent.Action.GET_TASK_TODO_MESSAGE));
            view.sendEvent(new BaseEvent(BaseEvent.Action.GET_TASK_DONE_MESSAGE));
            view.destoryActivity();
        }
    }

    /**
     * 任务确认
     */
    public void confirmTask() {
        view.showLoadingDialog();
        // Uses task.getTaskId(), not getId() as the detail requests do, together with messageId.
        processApi.reportDuty(task.getTaskId(), 1, messageId)
                .doOnSuccess(resp -> {
                    onTaskConfirmed(resp);
                })
                .subscribe(createObserver());
    }

    private void onTaskConfirmed(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            view.sendEvent(new BaseEvent(BaseEvent.Action.GET_TASK_TODO_MESSAGE));
            view.sendEvent(new BaseEvent(BaseEvent.Action.GET_TASK_DONE_MESSAGE));
            view.destoryActivity();
        }
    }

    /**
     * 提交反馈
     */
    public void submitFeedback(Long delayTime, String reason) {
        view.showLoadingDialog();
        // delayTime is a boxed Long and is passed through unchanged, so a null value reaches the
        // request as is.
        processApi.delayDuty(delayTime, reason, task.getTaskId(), 1, messageId)
                .doOnSuccess(resp -> {
                    onFeedbackSubmitted(resp);
                })
                .subscribe(createObserver());
    }

    private void onFeedbackSubmitted(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            view.sendEvent(new BaseEvent(BaseEvent.Action.GET_TASK_TODO_MESSAGE));
            view.sendEvent(new BaseEvent(BaseEvent.Action.GET_TASK_DONE_MESSAGE));
            view.destoryActivity();
        }
    }


    /**
     * 转发
     */
    public void forwardTask(String suggestion) {
        view.showLoadingDialog();
        // Requires task.getForwardUser() to be non-null; otherwise reading its id throws before
        // any request is sent.
        ReqForward forward = new ReqForward(task.getTaskId(), suggestion,
                task.getAssigneeId(), task.getForwardUser().getId());
        taskApi.turnTodo(forward)
                .doOnSuccess(resp -> {
                    onTaskForwarded(resp);
                })
                .subscribe(createObserver());
    }

    private void onTaskForwarded(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            view.showToast("转发成功");
            reloadTask(false);
            view.sendEvent(new BaseEvent(BaseEvent.Action.GET_MY_TASKS));
            view.destoryActivity();
        }
    }
}
