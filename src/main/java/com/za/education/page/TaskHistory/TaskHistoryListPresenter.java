/*
 * Reads the task id stored under "TaskID" in the view's bundle and requests that task's history.
 * The response data is parsed into TaskHistory objects, and the view either shows them or shows a
 * "no history" message. Request failures put the failure message into the error view.
 */
package com.za.education.page.TaskHistory;

import com.common.utils.CollectionUtil;
import com.za.education.api.TaskApi;
import com.za.education.bean.TaskHistory;
import com.za.education.bean.response.BasicResp;
import com.za.education.util.JsonUtils;

import java.util.List;

public class TaskHistoryListPresenter extends TaskHistoryContract.TaskHistoryBasePresenter {

    private int taskId;
    private TaskApi taskApi = new TaskApi();
    protected List<TaskHistory> histories;

    public void init() {
        taskId = view.getBundle().getInt("TaskID");
        loadHistory();
    }

    public void loadHistory() {
        view.showLoadingDialog();
        taskApi.getTaskHistory(taskId)
                .doOnSuccess(resp -> {
                    onHistoryLoaded(resp);
                })
                .subscribe(createObserver());
    }

    private void onHistoryLoaded(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        // An unsuccessful response only closes the dialog: histories stays as it was and no error
        // view is shown.
        if (resp.isSuccess()) {
            histories = JsonUtils.parseArray(resp.getData(), TaskHistory.class);
            // A null or empty parsed list shows the "no history" message instead of calling
            // initSuccess.
            if (!CollectionUtil.isEmpty(histories)) {
                view.initSuccess();
                view.hideErrView();
            } else {
                view.showErrView("无历史数据");
            }
        }
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        view.showErrView(message);
    }
}
