/*
 * Loads the data behind the new-work screen and publishes the result. init takes an optional
 * "saveWork" from the screen's bundle, or starts an empty SaveWork. It reads the work-type and
 * photo-source options and fetches the executable users, which fill the person-picker filters.
 * After the images upload, onImagesUploaded attaches the paths and tells the view. saveWork posts
 * the work, and on success it shows a toast, sends WORK_ITEM and closes the screen. The fields are
 * protected so the activity can read and fill them directly.
 */
package com.za.education.page.NewWork;

import com.common.util.CollectionUtil;
import com.za.education.api.ConfigOptions;
import com.za.education.api.TaskApi;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.ExecuteUser;
import com.za.education.bean.SaveWork;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.User;
import com.za.education.bean.request.ReqSaveWork;
import com.za.education.bean.response.RespExecuteUser;
import com.za.education.bean.response.RespWorkOnline;

import java.util.ArrayList;
import java.util.List;

/**
 * @packageName com.za.education.page.NewWork
 * @Description: 创建工作
 */
public class NewWorkPresenter extends NewWorkContract.Presenter {
    private ConfigOptions dataStore = new ConfigOptions();
    private TaskApi apiService = new TaskApi();
    protected List<SimpleItem> categoryItems;
    protected List<SimpleItem> typeItems = new ArrayList<>();
    protected List<SimpleItem> conditionItems = new ArrayList<>();
    protected List<SimpleItem> statusItems;
    protected SaveWork work;
    protected List<User> users = new ArrayList<>();

    public void init() {
        // A missing "saveWork" entry gives null, which the check below replaces with a fresh
        // SaveWork.
        work = view.getBundle().getParcelable("saveWork");
        categoryItems = dataStore.getWorkOnlineTypeOptions();
        statusItems = dataStore.getPhotoSourceOptions();
        if (work == null)
            work = new SaveWork();

        loadExecuteUsers();
    }

    private void loadExecuteUsers() {
        // The progress bar is dismissed in onExecuteUsersLoaded once the response arrives.
        view.showProgressBar();
        apiService.listWorkOnlineUsers()
                .doOnSuccess(respExecuteUser -> {
                    onExecuteUsersLoaded(respExecuteUser);
                }).subscribe(createObserver());
    }

    private void onExecuteUsersLoaded(RespExecuteUser respExecuteUser) throws Exception {
        view.dismissProgressBar();
        if (respExecuteUser.isSuccess()) {
            fillFilterOptions(new ExecuteUser(respExecuteUser));
        }
    }

    private void fillFilterOptions(ExecuteUser executeUser) {
        // Builds the type filter in order: "all types" first, then one entry per category, then
        // "cancel" last.
        typeItems.add(new SimpleItem("全部类型"));
        if (!CollectionUtil.isEmpty(executeUser.getCategories()))
            for (String type : executeUser.getCategories())
                typeItems.add(new SimpleItem(1, type));
        typeItems.add(new SimpleItem("取消", 2));

        conditionItems.add(new SimpleItem("全部性质"));
        // Unlike the type list, the condition list gets its "cancel" entry only when there is at
        // least one condition.
        if (!CollectionUtil.isEmpty(executeUser.getTypeConditions())) {
            for (String condition : executeUser.getTypeConditions())
                conditionItems.add(new SimpleItem(1, condition));
            conditionItems.add(new SimpleItem("取消", 2));
        }

        // Fills the shared list that both person pickers receive as "user".
        users.addAll(executeUser.getUsers());
    }

    @Override
    public void onImagesUploaded() {
        super.onImagesUploaded();
        view.dismissLoadingDialog();

        // The file list is set only when at least one photo path remains.
        if (!CollectionUtil.isEmpty(imagePaths))
            work.setFileList(imagePaths);

        view.uploadFilesSuccess();
    }

    public void saveWork() {
        view.showLoadingDialog();
        apiService.saveOnline(new ReqSaveWork(work))
                .doOnSuccess(workOnline -> {
                    onWorkSaved(workOnline);
                }).subscribe(createObserver());
    }

    private void onWorkSaved(RespWorkOnline workOnline) throws Exception {
        view.dismissLoadingDialog();
        if (workOnline.isSuccess()) {
            view.showToast("发布成功");
            // Closes the screen directly, and also sends WORK_ITEM, which the activity handles by
            // closing too.
            view.sendEvent(new BaseEvent(BaseEvent.Action.WORK_ITEM));
            view.destoryActivity();
        }
    }
}
