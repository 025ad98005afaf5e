/*
 * Loads the data the task form needs and saves the task. init reads the task types synchronously,
 * then one RxJava chain fetches execute users, check parts and schools in turn, each step starting
 * only if the previous response succeeded; the last step picks the task to edit or creates a new
 * one. The option lists, selection lists and task are protected fields that the activity reads and
 * writes directly. Saving posts the task wrapped in ReqTask and reports success through
 * pubSuccess, while onImagesUploaded adds uploaded photo paths to the task's accessories before
 * the view saves.
 */
package com.za.education.page.NewTask;

import com.common.util.CollectionUtil;
import com.za.education.api.ConfigOptions;
import com.za.education.api.TaskApi;
import com.za.education.api.UserApi;
import com.za.education.bean.Accessory;
import com.za.education.bean.CheckPart;
import com.za.education.bean.ExecuteUser;
import com.za.education.bean.NetException;
import com.za.education.bean.School;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.Task;
import com.za.education.bean.request.ReqTask;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespCheckPart;
import com.za.education.bean.response.RespExecuteUser;
import com.za.education.bean.response.RespSchool;
import com.za.education.util.JsonUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：新建任务: 数据流向: 先请求执行人，执行人成功，再请求检查部位，最后请求学校
 */
public class NewTaskPresenter extends NewTaskContract.Presenter {
    private ConfigOptions dictRepository = new ConfigOptions();
    /**
     * userRepository serves the execute-user, check-part and save calls, while checkPartRepository
     * only serves the school list.
     */
    private TaskApi userRepository = new TaskApi();
    private UserApi checkPartRepository = new UserApi();
    protected List<School> schools = new ArrayList<>();
    /**
     * The selected lists are replaced by the activity from the plan screen's result and turned
     * into id lists on save.
     */
    protected List<School> selectedSchools = new ArrayList<>();
    protected List<SimpleItem> typeItems = new ArrayList<>();
    protected List<SimpleItem> conditionItems = new ArrayList<>();
    protected List<CheckPart> checkParts = new ArrayList<>();
    protected List<CheckPart> selectedCheckParts = new ArrayList<>();
    /**
     * Null until the school request succeeds; then either the bundled Task or a new one.
     */
    protected Task task;
    /**
     * Filled synchronously in init, before the network chain starts.
     */
    protected List<SimpleItem> taskTypes;

    public void init() {
        taskTypes = dictRepository.getWorkOnlineTypeOptions();

        loadExecuteUsers();
    }

    private void loadExecuteUsers() {
        // Any failed step yields an error, which skips the remaining steps and reaches the
        // observer from createObserver.
        userRepository.listWorkOnlineUsers().flatMap(this::handleExecuteUsers).
                flatMap(this::handleCheckParts).doOnSuccess(this::handleSchools).subscribe(createObserver());
    }

    private SingleSource<BasicResp> handleExecuteUsers(RespExecuteUser resp) throws Exception {
        view.dismissProgressBar();
        if (resp.isSuccess()) {
            // Only reached on success; a failed response becomes an error Single, so check parts
            // and schools are never requested.
            fillFilterOptions(new ExecuteUser(resp));
            return userRepository.checkPart();
        } else {
            return Single.error(NetException.serverException("api/workonline/workOnlineUsers", resp.getMessage()));
        }
    }

    private SingleSource<BasicResp> handleCheckParts(BasicResp resp) throws Exception {
        if (resp.isSuccess()) {
            // Cleared first so a repeated load replaces the list rather than appending to it.
            checkParts.clear();
            List<RespCheckPart> respCheckParts = JsonUtils.parseArray(resp.getData(), RespCheckPart.class);
            for (RespCheckPart item : respCheckParts) {
                checkParts.add(new CheckPart(item));
            }
            return checkPartRepository.getSchools();
        } else {
            return Single.error(NetException.serverException("api/v3/check/part", resp.getMessage()));
        }
    }

    private void handleSchools(BasicResp resp) throws Exception {
        view.dismissProgressBar();
        if (resp.isSuccess()) {
            schools.clear();

            List<RespSchool> respSchools = JsonUtils.parseArray(resp.getData(), RespSchool.class);
            for (RespSchool item : respSchools) {
                schools.add(new School(item));
            }

            // A Task in the bundle switches to edit mode and the form is filled from it; otherwise
            // a fresh Task is created.
            Task task = view.getBundle().getParcelable("Task");
            if (task == null) {
                this.task = new Task();
            } else {
                this.task = task;
                view.initValueToView();
            }
        } else {
            // Thrown inside doOnSuccess, so RxJava delivers it to the subscriber as an error and
            // task stays null.
            throw NetException.serverException("api/org/schools", resp.getMessage());
        }
    }

    /**
     * Both lists start with an all entry and can end with a 取消 entry: typeItems always gets it,
     * conditionItems only when there are conditions. Example: two categories and no conditions
     * give four type items and one condition item. Entries are appended, not cleared.
     */
    private void fillFilterOptions(ExecuteUser user) {
        this.typeItems.add(new SimpleItem("全部类型"));
        if (!CollectionUtil.isEmpty(user.getCategories())) {
            for (String item : user.getCategories()) {
                this.typeItems.add(new SimpleItem(1, item));
            }
        }
        this.typeItems.add(new SimpleItem("取消", 2));

        this.conditionItems.add(new SimpleItem("全部性质"));
        if (!CollectionUtil.isEmpty(user.getTypeConditions())) {
            for (String item : user.getTypeConditions()) {
                this.conditionItems.add(new SimpleItem(1, item));
            }
            this.conditionItems.add(new SimpleItem("取消", 2));
        }
    }

    public void saveTask() {
        view.showLoadingDialog();
        // The loading dialog opened here is closed in handlePublishResult.
        userRepository.saveTask(new ReqTask(task))
                .doOnSuccess(this::handlePublishResult)
                .subscribe(createObserver());
    }

    private void handlePublishResult(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        // A non-success response only closes the dialog here; pubSuccess runs only on success.
        if (resp.isSuccess()) {
            view.showToast("发布成功");
            view.pubSuccess();
        }
    }

    @Override
    public void onImagesUploaded() {
        view.dismissLoadingDialog();
        // New photo paths are appended to the existing accessories. uploadFilesSuccess is called
        // even when there are none. With no task (loading failed) there is nothing to publish.
        if (task == null) {
            return;
        }
        if (!CollectionUtil.isEmpty(imagePaths)) {
            for (String filePath : imagePaths) {
                // Each local path becomes one Accessory on the task.
                Accessory accessory = new Accessory(filePath);
                task.getAccessoryImages().add(accessory);
            }
        }
        view.uploadFilesSuccess();
    }
}
