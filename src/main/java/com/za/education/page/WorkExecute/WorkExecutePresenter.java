/*
 * Loads and sends everything the work execution screen needs. init reads the ExecuteItem and
 * isEdit extras, renders the view, and then starts a chain: the user list loads first, and only on
 * success are the filter lists filled and the task's forms requested. Each network call shows a
 * progress or loading indicator and handles the response in doOnSuccess before subscribing with
 * the base presenter's observer. The activity writes back into executeForms, editable and
 * imagePaths, and submitWork and forwardTo read them when sending.
 */
package com.za.education.page.WorkExecute;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.za.education.api.AppDataStore;
import com.za.education.api.ConfigOptions;
import com.za.education.api.TaskApi;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.ExecuteForm;
import com.za.education.bean.ExecuteItem;
import com.za.education.bean.ExecuteUser;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.User;
import com.za.education.bean.request.ReqExecute;
import com.za.education.bean.request.ReqForward;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespExecuteForm;
import com.za.education.bean.response.RespExecuteUser;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class WorkExecutePresenter extends WorkExecuteContract.WorkExecutePresenterBase {
    private ConfigOptions dictRepository = new ConfigOptions();
    private TaskApi workRepository = new TaskApi();

    protected ExecuteItem executeItem;
    protected boolean editable;
    /**
     * Null until init runs.
     */
    protected List<SimpleItem> pickerItems;

    /**
     * Filled by onFormsLoaded and later replaced whole by the list the form screen returns. It is
     * the list that submitWork sends.
     */
    protected List<ExecuteForm> executeForms = new ArrayList<>();
    /**
     * The category and condition lists and the user list are built once by fillFilterItems and
     * passed as they are to the forward picker.
     */
    protected List<SimpleItem> categoryItems = new ArrayList<>();
    protected List<SimpleItem> conditionItems = new ArrayList<>();
    protected List<User> users = new ArrayList<>();

    public void init() {
        executeItem = view.getBundle().getParcelable("ExecuteItem");
        editable = view.getBundle().getBoolean("isEdit");
        pickerItems = dictRepository.getPhotoSourceOptions();
        view.initSuccessToValue();
        loadUsers();
    }

    private void loadUsers() {
        view.showProgressBar();
        workRepository.listWorkOnlineUsers()
                .doOnSuccess((Consumer<RespExecuteUser>) user -> {
                    onUsersLoaded(user);
                })
                .subscribe(createObserver()
                );
    }

    private void onUsersLoaded(RespExecuteUser respExecuteUser) throws Exception {
        view.dismissProgressBar();
        if (respExecuteUser.isSuccess()) {
            ExecuteUser executeUser = new ExecuteUser(respExecuteUser);
            fillFilterItems(executeUser);
            // Forms load only after the user list succeeds. A failed user request therefore also
            // leaves the form list empty.
            loadForms();
        }
    }

    private void fillFilterItems(ExecuteUser executeUser) {
        // Example: categories [A, B] give [全部类型, A, B, 取消], with A and B typed 1 and 取消 typed 2.
        // The condition list gets its 取消 entry only when there is at least one type condition.
        // Without any, it holds only 全部性质.
        categoryItems.add(new SimpleItem("全部类型"));
        if (!CollectionUtil.isEmpty(executeUser.getCategories())) {
            for (String category : executeUser.getCategories()) {
                categoryItems.add(new SimpleItem(1, category));
            }
        }
        categoryItems.add(new SimpleItem("取消", 2));

        conditionItems.add(new SimpleItem("全部性质"));
        if (!CollectionUtil.isEmpty(executeUser.getTypeConditions())) {
            for (String typeCondition : executeUser.getTypeConditions()) {
                conditionItems.add(new SimpleItem(1, typeCondition));
            }
            conditionItems.add(new SimpleItem("取消", 2));
        }
        users.addAll(executeUser.getUsers());
    }

    public void submitWork() {
        view.showLoadingDialog();
        ReqExecute executeReq = new ReqExecute();
        executeReq.setFormList(executeForms);
        // The user's place id is a string parsed with Integer.parseInt, e.g. "12" becomes 12. A
        // user without a place sends none.
        String placeId = AppDataStore.getInstance().getUser().getPlaceId();
        executeReq.setPlaceId(StringUtils.isEmpty(placeId) ? null : Integer.parseInt(placeId));
        executeReq.setTaskWorkId(executeItem.getId());
        // Sends the presenter's current form list together with the task id and the place id
        // parsed above.
        workRepository.submitWork(executeReq)
                .doOnSuccess((Consumer<BasicResp>) resp -> {
                    onSubmitResult(resp);
                })
                .subscribe(createObserver()
                );
    }

    private void onSubmitResult(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        // Only on success is event WORK_ITEM sent and the screen closed. Otherwise the screen stays
        // open with the answers intact.
        if (resp.isSuccess()) {
            view.sendEvent(new BaseEvent(BaseEvent.Action.WORK_ITEM));
            view.showToast("提交成功");
            view.destoryActivity();
        }
    }

    public void loadForms() {
        view.showProgressBar();
        // The form request passes the place id as the raw string, unlike submitWork and forwardTo,
        // which parse it to an int.
        this.workRepository.getWorkForm(executeItem.getId(), AppDataStore.getInstance().getUser().getPlaceId())
                .doOnSuccess((Consumer<BasicResp>) resp -> {
                    onFormsLoaded(resp);
                })
                .subscribe(this.createObserver()
                );
    }

    private void onFormsLoaded(BasicResp resp) throws Exception {
        view.dismissProgressBar();
        if (resp.isSuccess()) {
            // The response data is a JSON array. Each element is converted to an ExecuteForm and
            // appended, so forms already in the list stay ahead of it. A failed response adds
            // nothing.
            List<RespExecuteForm> forms = JsonUtils.parseArray(resp.getData(), RespExecuteForm.class);
            for (RespExecuteForm respExecuteForm : forms) {
                ExecuteForm executeForm = new ExecuteForm(respExecuteForm);
                executeForms.add(executeForm);
            }
        }
    }


    public void forwardTo(User user) {
        view.showLoadingDialog();
        // The place id is parsed the same way as for submission (0 without a place). user is the
        // one picked on the forward screen.
        String placeId = AppDataStore.getInstance().getUser().getPlaceId();
        // The request is built from the task id, an empty string, the place id and the chosen
        // user's id, in that order.
        ReqForward executeReq = new ReqForward(executeItem.getId(), "", StringUtils.isEmpty(placeId) ? 0 : Integer.parseInt(placeId), user.getId());
        workRepository.forwardWork(executeReq)
                .doOnSuccess((Consumer<BasicResp>) resp -> {
                    onForwardResult(resp);
                })
                .subscribe(createObserver()
                );
    }

    private void onForwardResult(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        // A successful forward only shows a toast. Unlike a submit, it sends no event and leaves
        // the screen open.
        if (resp.isSuccess()) {
            view.showToast("转发成功");
        }
    }

    @Override
    public void onImagesUploaded() {
        super.onImagesUploaded();
        view.uploadFilesSuccess();
    }

}
