/*
 * Shows one task's details and, based on the presenter's task category, the "Mode" extra and the
 * task's status codes, decides which detail rows and which of three action buttons appear.
 * initialize reads the mode, wires photo clicks and calls presenter.init; initLayout and
 * initValueToView then read the presenter's public fields, mainly task and taskCategory.
 * initLayout tags each visible button with a TaskAction, and onClick reads that tag to choose a
 * dialog, a page or a presenter call. The forward picker and the extension page report back
 * through onActivityResult, and a REFRESH_MY_TASK_DETAIL event makes the presenter reload the
 * task.
 */
package com.za.education.page.TaskDetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.util.CollectionUtil;
import com.common.util.ScreenUtils;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.Accessory;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.User;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.JsonUtils;
import com.za.education.util.LogUtil;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;

import java.util.ArrayList;

/**
 * Registered under this ARouter path so other pages can open it by path; its arguments, such as
 * "Mode", are read through getBundle in initialize.
 */
@Route(path = "/task/detail")
public class TaskDetailActivity extends BaseActivity<TaskDetailContract.TaskDetailView, TaskDetailContract.Presenter> implements TaskDetailContract.TaskDetailView {

    public static final String TAG = "TaskDetailActivity";
    /**
     * Gets the task name through setItemValue in initValueToView, like the other CardItem rows
     * below.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_taskName)
    private CardItem taskNameItem;
    //任务类型
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_taskType)
    private CardItem taskTypeItem;
    //任务开始时间
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_taskStartDate)
    private CardItem taskStartDateItem;
    //任务结束时间
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_taskEndDate)
    private CardItem taskEndDateItem;
    //任务接收人员
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_taskPlan)
    private CardItem taskPlanItem;
    //任务来源
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_taskPublishType)
    private CardItem taskPublishTypeItem;
    //描述
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_desc)
    private TextView descText;
    //抄送对象
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_ccObject)
    private CardItem ccObjectItem;
    //相关图片
    @AnnotationsUtil.ViewInject(viewId = R.id.v_photos)
    private PhotosView photosView;
    //相关文档
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_pdfs)
    private LinearLayout pdfsLayout;
    /**
     * Shown only when the task has attachments but no PDFs; hidden when PDF rows are listed.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.v_accessoryLine)
    private View accessoryLine;
    /**
     * Made visible with the text "无附件" only when the task has neither attachment images nor PDFs.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_accessoryHint)
    private TextView accessoryHint;

    //发布人员
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_pubUser)
    private CardItem pubUserItem;
    //任务状态
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_taskStatus)
    private CardItem taskStatusItem;
    //计划进展
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_taskProgress)
    private CardItem taskProgressItem;
    //检查隐患
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_dangerCount)
    private CardItem dangerCountItem;
    //检查隐患整改
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_changedCount)
    private CardItem changedCountItem;
    //未整改率
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_unchangedRate)
    private CardItem unchangedRateItem;
    /**
     * Shown by initValueToView whenever the task has a suggestion; initLayout also shows it for
     * category 2 tasks with status 3 in the default mode.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_suggestion)
    private LinearLayout suggestionLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_suggestion)
    private TextView suggestionText;

    /**
     * Holds the left, middle and right buttons; each initLayout branch starts by hiding it and
     * shows it again only when some action applies.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_submit)
    private LinearLayout submitLayout;
    /**
     * Its tag is a TaskAction set in initLayout; onClick casts the tag back to decide what a tap
     * does, and the same holds for the middle and right buttons.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_left)
    private Button leftButton;
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_middle)
    private Button middleButton;
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_right)
    private Button rightButton;

    /**
     * Values placed as tags on the three buttons so onClick dispatches on the action, not on the
     * label text. The left button carries TASK_RECEIVE, TASK_START, TASK_REFUSE or TASK_FILING,
     * the middle one only TASK_REPORT, and the right one TASK_EDIT, TASK_FORWARD, TASK_ACCEPT or
     * TASK_EXTENSION.
     */
    private enum TaskAction {
        TASK_EDIT,  //编辑任务
        TASK_RECEIVE,  //接受任务
        TASK_FORWARD,  //转发任务
        TASK_REFUSE,  //驳回任务
        TASK_ACCEPT,  //同意发布
        TASK_REPORT,  //呈上审批
        TASK_FILING,  //报备
        TASK_EXTENSION,  //延期
        TASK_START  //开始检查
    }

    /**
     * Created lazily in getPresenter; onClick and the layout methods read its fields task,
     * taskCategory, items, categoryItems, propertyItems, users and checkPlace directly.
     */
    private TaskDetailPresenter presenter;
    /**
     * Taken from the "Mode" extra with 1 as default; initLayout consults it only for category 2
     * tasks, where 2 means superior approval, 3 means subordinate filing and anything else the
     * plain task view.
     */
    private int mode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("任务详情");
        // The right toolbar text leads to the history page; its tap arrives in onClick as
        // R.id.rl_rightNav.
        mToolBarData.setNavigationRightText("历史记录");
        requestToolBar();

        // A missing "Mode" extra gives 1, which falls into the plain task view branch of
        // initLayout.
        mode = getBundle().getInt("Mode", 1);
        initPhotosView();
        presenter.init();
    }

    private void initPhotosView() {
        photosView.setOnItemClickListener(this::onPhotoClicked);
    }

    private void onPhotoClicked(View view) {
        // The clicked photo's tag is cast to String and used as the image source, so PhotosView
        // items must carry their image path as tag.
        showBigImage(view, (String) view.getTag());
    }

    /**
     * Empty body; nothing is done on this callback.
     */
    public void initSuccess() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child page returns here with nothing passed on to the presenter.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 16000 is the request code used when the right button opens the extension page with Mode
        // 2; its "Date" and "Remark" extras go to submitFeedback.
        if (requestCode == 16000) {
            // A missing "Date" extra gives 0, which is passed on unchanged.
            Long date = data.getLongExtra("Date", 0L);
            String remark = data.getStringExtra("Remark");
            presenter.submitFeedback(date, remark);
        } else if (requestCode == 7000) {
            User forwardUser = data.getParcelableExtra("ExecuteUser");
            ArrayList<User> forwardUsers = new ArrayList<>();
            forwardUsers.add(forwardUser);
            presenter.task.setForwardUser(forwardUser);
            DialogHelper.showEditWithDefault(this, "转发任务", "转发意见(非必填)", this::onForwardRemarkConfirmed);
        }
    }

    /**
     * The dialog passes its input view as a View; it is cast to EditText and its text, possibly
     * empty since the remark is optional, goes to forwardTask.
     */
    private void onForwardRemarkConfirmed(int position, View editText) {
        String remark = ((EditText) editText).getText().toString();
        presenter.forwardTask(remark);
    }

    @Override
    protected void handleEvent(BaseEvent baseEvent) {
        super.handleEvent(baseEvent);
        // Action REFRESH_MY_TASK_DETAIL is the refresh signal, and it reloads the task.
        if (baseEvent.getAction() == BaseEvent.Action.REFRESH_MY_TASK_DETAIL) {   //刷新
            presenter.reloadTask(false);
        }
    }

    /**
     * Shared by every PDF row from createAccessoryItem; each row carries its Accessory as tag,
     * whose URL opens the document display page.
     */
    View.OnClickListener accessoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Accessory accessory = (Accessory) view.getTag();
            openActivity("/service/fileDiaplay", false, "DocUrl", accessory.getUrl());
        }
    };

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // History is keyed by task.getId for category 2 tasks and by task.getTaskId for all
            // others.
            case R.id.rl_rightNav:
                if (presenter.taskCategory == 2) {
                    openActivity("/task/history", false, "TaskID", presenter.task.getId());
                } else {
                    openActivity("/task/history", false, "TaskID", presenter.task.getTaskId());
                }
                break;
            // Category 2 opens the check content page with action 2 and the two filter lists;
            // other categories open the parts page, passing the assignee id as placeId.
            case R.id.edt_taskPlan:  //计划
                if (presenter.taskCategory == 2) {
                    openActivity("/check/content", false, "task", presenter.task, "action", 2,
                            "mFilterTypeItems", presenter.categoryItems,
                            "mFilterConditionItems", presenter.propertyItems);
                } else {
                    openActivity("/part/detail", false, "parts", presenter.task.getTaskParts(), "placeId", presenter.task.getAssigneeId());
                }
                break;
            // For category 1 the page depends on status: 5 or 6 opens planPlaces, 7 opens
            // planObjects with PlanAction 3, and 8 or 10 choose by isWatchProcessing. For example,
            // status 8 with isWatchProcessing false opens planPlaces. Any other status does
            // nothing.
            case R.id.edt_taskProgress:  //进展
                if (1 == presenter.taskCategory) {
                    if (presenter.task.getStatus() == 5 || presenter.task.getStatus() == 6) {
                        openActivity("/task/planPlaces", false, "TaskCategory", presenter.taskCategory, "Task", presenter.task, "IsEdit", false);
                    } else if (presenter.task.getStatus() == 7) {
                        openActivity("/service/planObjects", false, "TaskCategory", presenter.taskCategory, "TaskObjects", presenter.task.getTaskObjects(),
                                "Task", presenter.task, "PlanAction", 3, "IsEdit", false);
                    } else if (presenter.task.getStatus() == 8 || presenter.task.getStatus() == 10) {
                        if (presenter.task.isWatchProcessing()) {
                            openActivity("/service/planObjects", false, "TaskCategory", presenter.taskCategory, "TaskObjects", presenter.task.getTaskObjects(),
                                    "Task", presenter.task, "PlanAction", 3, "IsEdit", false);
                        } else {
                            openActivity("/task/planPlaces", false, "TaskCategory", presenter.taskCategory, "Task", presenter.task, "IsEdit", false);
                        }
                    }
                } else if (2 == presenter.taskCategory) {
                    if (presenter.task.getTodoStatus() > 0) {
                        openActivity("/service/planObjects", false, "TaskCategory", presenter.taskCategory, "TaskObjects", presenter.task.getTaskObjects(),
                                "Task", presenter.task, "PlanAction", 5, "IsEdit", false);
                    } else {
                        LogUtil.log(JsonUtils.toJson("mTaskDetailPresenter.mFilterConditionItems") + "====");
                        openActivity("/check/content", false, "task", presenter.task,
                                "action", 2,
                                "mFilterTypeItems", presenter.categoryItems,
                                "mFilterConditionItems", presenter.propertyItems);
                    }
                }
                break;
            case R.id.edt_ccObject:  //抄送对象
                openActivity("/service/pubObjects", false, "PageTitle", "抄送对象", "TaskObjects", presenter.task.getCcObjects(), "IsEdit", false);
                break;
            // initValueToView marks this row clickable only when the danger count is above zero.
            case R.id.edt_dangerCount:
                openActivity("/service/danger", false, "TaskId", presenter.task.getTaskId());
                break;
            case R.id.btn_left:
                TaskAction leftAction = (TaskAction) view.getTag();
                if (leftAction == TaskAction.TASK_RECEIVE) {
                    presenter.receiveTask();
                } else if (leftAction == TaskAction.TASK_START) {
                    // When status is above 7 and the check place has no result instrument number,
                    // the check record page opens, editable only if checkStatus is 1. Example:
                    // status 8, empty number, checkStatus 1 gives an editable record. Every other
                    // case opens the check detail page in checkMode 2.
                    if (presenter.task.getStatus() > 7 && StringUtils.isEmpty(presenter.checkPlace.getResultInstrumentNo())) {
                        openActivity("/service/checkRecord", false, "CheckPlace", presenter.checkPlace, "mIsEdit", presenter.checkPlace.getCheckStatus() == 1 && StringUtils.isEmpty(presenter.checkPlace.getResultInstrumentNo()));
                    } else {
                        openActivity("/service/checkDetail", false, "CheckPlace", presenter.checkPlace, "parts", presenter.task.getTaskParts(), "checkMode", 2);
                    }
                } else if (leftAction == TaskAction.TASK_REFUSE) {
                    // Rejection calls processTask with no target user, code 3 and the optional
                    // text typed in the dialog.
                    DialogHelper.showEditWithDefault(this, "驳回任务", "审批意见(非必填)", new PositionClickListener() {
                        @Override
                        public void onClick(int position, View editText) {
                            presenter.processTask(null, 3,
                                    ((EditText) editText).getText().toString());
                        }
                    });
                } else if (leftAction == TaskAction.TASK_FILING) {
                    // confirmTask runs only from the dialog's confirm button; dismissing the alert
                    // does nothing.
                    DialogHelper.showAlert(this, "温馨提醒", "确认报备吗？", "确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.confirmTask();
                        }
                    });
                }
                break;
            case R.id.btn_middle:
                TaskAction middleAction = (TaskAction) view.getTag();
                if (middleAction == TaskAction.TASK_REPORT) {
                    // The spinner lists presenter.items; the chosen entry's id goes to processTask
                    // with code 5 and an empty remark. initLayout shows this button only when that
                    // list is non-empty.
                    DialogHelper.showSpinner(this, "选择审批人", "提交", presenter.items, new PositionClickListener() {
                        @Override
                        public void onClick(int position, View editText) {
                            presenter.processTask(presenter.items.get(position).getId(), 5, "");
                        }
                    });
                }
                break;
            case R.id.btn_right:
                TaskAction rightAction = (TaskAction) view.getTag();
                if (rightAction == TaskAction.TASK_EDIT) {
                    // Opens the task editor with the current task; the refresh event handled above
                    // is what reloads this page.
                    openActivity("/task/new", false, "Task", presenter.task);
                } else if (rightAction == TaskAction.TASK_FORWARD) {
                    // Started with request code 7000 so the chosen user comes back through
                    // onActivityResult.
                    openActivity("/execute/object/list", 7000, false, "title", "选择负责人", "mFilterTypeItems", presenter.categoryItems,
                            "mFilterConditionItems", presenter.propertyItems, "user", presenter.users, "IsEdit", true, "mode", 1);
                } else if (rightAction == TaskAction.TASK_ACCEPT) {
                    DialogHelper.showEditWithDefault(this, "同意发布", "审批意见(非必填)", new PositionClickListener() {
                        @Override
                        public void onClick(int position, View editText) {
                            // Approval calls processTask with no target user, code 4 and the
                            // optional dialog text.
                            presenter.processTask(null, 4,
                                    ((EditText) editText).getText().toString());
                        }
                    });
                } else if (rightAction == TaskAction.TASK_EXTENSION) {
                    //延期
                    openActivity("/service/extension", 16000, false, "Mode", 2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Empty body; nothing is done on this callback.
     */
    @Override
    public void receiveTaskSuccess() {
        //接收计划成功
    }

    /**
     * Shows the item's value and keeps the SimpleItem itself as the row's tag.
     */
    private void setItemValue(CardItem cardItem, SimpleItem simpleItem) {
        cardItem.setText(simpleItem.getValue());
        cardItem.setTag(simpleItem);
    }

    @Override
    public TaskDetailContract.Presenter getPresenter() {
        // Returns one instance across calls; initialize and the other methods use the field
        // directly, so they rely on this having run first.
        if (presenter == null) {
            presenter = new TaskDetailPresenter();
        }
        return presenter;
    }

    @Override
    public void initLayout() {
        // Category 2 tasks hide the publisher row and all buttons up front, then show buttons per
        // mode; all other categories are handled in the last else.
        if (presenter.taskCategory == 2) {
            submitLayout.setVisibility(View.GONE);
            pubUserItem.setVisibility(View.GONE);
            // The cast assumes the right button sits in a LinearLayout; requestLayout applies the
            // new margin.
            LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) rightButton.getLayoutParams();
            rightParams.leftMargin = ResourceUtil.getDimenPixelRes(R.dimen.left_edge_distance);
            rightButton.requestLayout();
            if (mode == 2) { //上级审批
                taskStatusItem.setLabelText("审批状态");
                if (presenter.task.getTodoStatus() == 11) {
                    submitLayout.setVisibility(View.VISIBLE);
                    leftButton.setVisibility(View.VISIBLE);
                    leftButton.setText("驳回");
                    leftButton.setTag(TaskAction.TASK_REFUSE);

                    if (!CollectionUtil.isEmpty(presenter.items)) {
                        middleButton.setVisibility(View.VISIBLE);
                        middleButton.setText("呈上审批");
                        middleButton.setTag(TaskAction.TASK_REPORT);
                    } else {
                        middleButton.setVisibility(View.GONE);
                    }

                    rightButton.setVisibility(View.VISIBLE);
                    rightButton.setText("同意");
                    rightButton.setTag(TaskAction.TASK_ACCEPT);
                }
            } else if (mode == 3) {  //下级报备
                submitLayout.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("报备");
                leftButton.setTag(TaskAction.TASK_FILING);

                middleButton.setVisibility(View.GONE);

                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText("延期");
                rightButton.setTag(TaskAction.TASK_EXTENSION);
            } else {
                taskStatusItem.setLabelText("任务状态");
                // Statuses 2 and 4 hide progress and the three danger rows, leaving their bar
                // hidden.
                if (presenter.task.getStatus() == 4 || presenter.task.getStatus() == 2) {
                    taskProgressItem.setVisibility(View.GONE);
                    dangerCountItem.setVisibility(View.GONE);
                    changedCountItem.setVisibility(View.GONE);
                    unchangedRateItem.setVisibility(View.GONE);
                } else if (presenter.task.getStatus() == 3) {
                    taskProgressItem.setVisibility(View.GONE);
                    dangerCountItem.setVisibility(View.GONE);
                    changedCountItem.setVisibility(View.GONE);
                    unchangedRateItem.setVisibility(View.GONE);
                    suggestionLayout.setVisibility(View.VISIBLE);
                    taskStatusItem.setBackgroundSrc(R.color.white);
                    taskStatusItem.setLineVisibility(true);
                    if (presenter.task.getTodoStatus() <= 0) {
                        submitLayout.setVisibility(View.VISIBLE);
                        leftButton.setVisibility(View.GONE);
                        middleButton.setVisibility(View.GONE);
                        rightButton.setVisibility(View.VISIBLE);
                        rightParams.leftMargin = 0;
                        rightButton.requestLayout();

                        rightButton.setTag(TaskAction.TASK_EDIT);
                        rightButton.setText("编辑任务");
                    }
                } else if (presenter.task.getStatus() == 12) {
                    taskProgressItem.setVisibility(View.VISIBLE);
                    dangerCountItem.setVisibility(View.VISIBLE);
                    changedCountItem.setVisibility(View.VISIBLE);
                    unchangedRateItem.setVisibility(View.VISIBLE);
                } else if (presenter.task.getStatus() == 10) {
                    taskProgressItem.setVisibility(View.VISIBLE);
                } else if (presenter.task.getStatus() == 8) {
                    taskStatusItem.setBackgroundSrc(R.color.white);
                } else if (presenter.task.getStatus() == 6) {
                    taskStatusItem.setBackgroundSrc(R.drawable.bg_view_selector);
                    taskStatusItem.setLineVisibility(true);
                    taskProgressItem.setVisibility(View.GONE);
                    dangerCountItem.setVisibility(View.VISIBLE);
                    changedCountItem.setVisibility(View.VISIBLE);
                    unchangedRateItem.setVisibility(View.VISIBLE);
                    submitLayout.setVisibility(View.GONE);
                }
            }
        } else {
            submitLayout.setVisibility(View.GONE);
            pubUserItem.setVisibility(View.VISIBLE);

            // Status 5 offers only accepting the task.
            if (presenter.task.getStatus() == 5) {
                taskProgressItem.setVisibility(View.GONE);
                dangerCountItem.setVisibility(View.GONE);
                changedCountItem.setVisibility(View.GONE);
                unchangedRateItem.setVisibility(View.GONE);
                submitLayout.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("接受任务");
                leftButton.setTag(TaskAction.TASK_RECEIVE);
            } else if (presenter.task.getStatus() == 6) {
                taskStatusItem.setBackgroundSrc(R.drawable.bg_view_selector);
                taskStatusItem.setLineVisibility(true);
                taskProgressItem.setVisibility(View.GONE);
                dangerCountItem.setVisibility(View.GONE);
                changedCountItem.setVisibility(View.GONE);
                unchangedRateItem.setVisibility(View.GONE);
                submitLayout.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("开始检查");
                leftButton.setTag(TaskAction.TASK_START);
                // The forward button appears only when the current user holds the
                // "place:task:forward" permission.
                if (AppDataStore.getInstance().getUser().checkPlacePermission("place:task:forward")) {
                    rightButton.setVisibility(View.VISIBLE);
                    rightButton.setText("转发任务");
                    rightButton.setTag(TaskAction.TASK_FORWARD);
                } else {
                    rightButton.setVisibility(View.GONE);
                }
            } else if (presenter.task.getStatus() == 7) {
                taskProgressItem.setVisibility(View.GONE);
                dangerCountItem.setVisibility(View.GONE);
                changedCountItem.setVisibility(View.GONE);
                unchangedRateItem.setVisibility(View.GONE);
                submitLayout.setVisibility(View.GONE);
            } else if (presenter.task.getStatus() == 10 || presenter.task.getStatus() == 6 || presenter.task.getStatus() == 8) {
                taskStatusItem.setBackgroundSrc(R.color.white);
                taskProgressItem.setVisibility(View.GONE);
                dangerCountItem.setVisibility(View.GONE);
                changedCountItem.setVisibility(View.GONE);
                unchangedRateItem.setVisibility(View.GONE);
                // Checking can start only while the task has no result instrument number;
                // otherwise the bar stays hidden.
                if (StringUtils.isEmpty(presenter.task.getResultInstrumentNo())) {
                    submitLayout.setVisibility(View.VISIBLE);
                    leftButton.setVisibility(View.VISIBLE);
                    leftButton.setText("开始检查");
                    leftButton.setTag(TaskAction.TASK_START);
                }
            }

        }
    }

    @Override
    public void initValueToView() {
        setItemValue(taskNameItem, new SimpleItem(presenter.task.getName()));

        setItemValue(taskTypeItem, new SimpleItem(presenter.task.getTaskType()));  //任务类型

        //任务开始时间
        setItemValue(taskStartDateItem, new SimpleItem(presenter.task.getStartTime()));

        //任务结束时间
        setItemValue(taskEndDateItem, new SimpleItem(presenter.task.getEndTime()));

        //任务来源
        if (!StringUtils.isEmpty(presenter.task.getPubTypeName())) {
            setItemValue(taskPublishTypeItem, new SimpleItem(presenter.task.getPubTypeName()));
        }

        // One object shows its name; more show the first name plus "等". Example: three objects
        // starting with "A" show "A等". An empty list leaves the row unchanged.
        if (!CollectionUtil.isEmpty(presenter.task.getTaskObjects())) {
            if (presenter.task.getTaskObjects().size() == 1) {
                setItemValue(taskPlanItem, new SimpleItem(presenter.task.getTaskObjects().get(0).getName()));
            } else {
                setItemValue(taskPlanItem, new SimpleItem(presenter.task.getTaskObjects().get(0).getName() + "等"));
            }
        }
        //描述
        if (StringUtils.isEmpty(presenter.task.getRemark())) {
            descText.setText("无具体要求");
        } else {
            descText.setText(presenter.task.getRemark());
        }
        // Hidden first so a task without copy targets shows no row.
        ccObjectItem.setVisibility(View.GONE);
        //抄送对象
        if (!CollectionUtil.isEmpty(presenter.task.getCcObjects())) {
            ccObjectItem.setVisibility(View.VISIBLE);
            if (presenter.task.getCcObjects().size() == 1) {
                setItemValue(ccObjectItem, new SimpleItem(presenter.task.getCcObjects().get(0).getName()));
            } else {
                setItemValue(ccObjectItem, new SimpleItem(presenter.task.getCcObjects().get(0).getName() + "等"));
            }
        }

        // With neither images nor PDFs only the "无附件" hint shows; otherwise images and PDFs are
        // shown or hidden each on their own.
        if (CollectionUtil.isEmpty(presenter.task.getAccessoryImages())
                && CollectionUtil.isEmpty(presenter.task.getAccessoryPdfs())) {
            photosView.setVisibility(View.GONE);
            accessoryHint.setVisibility(View.VISIBLE);
            accessoryHint.setText("无附件");
        } else {
            accessoryHint.setVisibility(View.GONE);
            if (!CollectionUtil.isEmpty(presenter.task.getAccessoryImages())) {
                photosView.setVisibility(View.VISIBLE);
                photosView.setPhotos(presenter.task.getFormatAccessoryImages());
            } else {
                photosView.setVisibility(View.GONE);
            }
            if (!CollectionUtil.isEmpty(presenter.task.getAccessoryPdfs())) {
                accessoryLine.setVisibility(View.GONE);
                pdfsLayout.setVisibility(View.VISIBLE);
                for (Accessory accessory : presenter.task.getAccessoryPdfs()) {
                    pdfsLayout.addView(createAccessoryItem(accessory));
                }
            } else {
                accessoryLine.setVisibility(View.VISIBLE);
                pdfsLayout.setVisibility(View.GONE);
            }
        }


        if (!StringUtils.isEmpty(presenter.task.getPubUser())) {
            //发布人员
            setItemValue(pubUserItem, new SimpleItem(presenter.task.getPubUser()));
        }
        //处理状态
        if (presenter.task.getTodoStatus() > 0) {
            if (!StringUtils.isEmpty(presenter.task.getTodoStatusName())) {
                setItemValue(taskStatusItem, new SimpleItem(presenter.task.getTodoStatusName()));
            }
        } else {
            if (!StringUtils.isEmpty(presenter.task.getStatusName())) {
                setItemValue(taskStatusItem, new SimpleItem(presenter.task.getStatusName()));
            }
        }

        // With a suggestion the status row gets a line and a plain white background above the
        // suggestion block; without one it uses the bottom-rounded background.
        if (!StringUtils.isEmpty(presenter.task.getSuggestion())) {
            taskStatusItem.setLineVisibility(true);
            taskStatusItem.setBackgroundSrc(R.drawable.bg_white);
            suggestionLayout.setVisibility(View.VISIBLE);
            suggestionText.setText(presenter.task.getSuggestion());
        } else {
            taskStatusItem.setLineVisibility(false);
            taskStatusItem.setBackgroundSrc(R.drawable.bg_white_with_bottom_corner);
            suggestionLayout.setVisibility(View.GONE);
        }


        //计划进展
        setItemValue(taskProgressItem, new SimpleItem(presenter.task.getFormatProgress()));
        //检查隐患
        dangerCountItem.setCanClick(presenter.task.getDangerCount() > 0);
        setItemValue(dangerCountItem, new SimpleItem(String.valueOf(presenter.task.getDangerCount())));
        //检查隐患整改
        setItemValue(changedCountItem, new SimpleItem(String.valueOf(presenter.task.getChangedCount())));
        //未整改率
        setItemValue(unchangedRateItem, new SimpleItem(String.valueOf(presenter.task.getFormatUnchangedRate())));


    }

    private CardItem createAccessoryItem(Accessory accessory) {
        CardItem accessoryItem = new CardItem(this);
        // Label width is 65% of the screen width, cast down to int; a 1080 px wide screen gives
        // 702 px.
        accessoryItem.setLabelWidth((int) (ScreenUtils.getScreenWidth(getContext()) * 0.65f));
        accessoryItem.setBackgroundSrc(R.drawable.bg_view_selector);
        accessoryItem.setOnClickListener(accessoryClickListener);
        accessoryItem.setLabelText(accessory.getName());
        accessoryItem.setEditInputType(3);
        accessoryItem.setText("点击查看");
        // The Accessory tag is what accessoryClickListener reads to find the document URL.
        accessoryItem.setTag(accessory);
        return accessoryItem;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_task_detail;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

}
