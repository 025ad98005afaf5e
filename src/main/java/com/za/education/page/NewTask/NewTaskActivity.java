/*
 * Screen for creating or editing a task: a form of card items, a remark box and a photo grid, with
 * loading and saving handed to NewTaskPresenter, whose lists and task this class reads and writes
 * directly. On start the presenter loads option lists, and in edit mode it then pushes the bundled
 * Task back through initValueToView. Schools and check parts are picked on a separate screen and
 * photos come from a camera screen, both returning through onActivityResult. Publishing runs in
 * order: form validation, confirmation, image upload, then setValueToTask and saveTask once
 * uploadFilesSuccess fires, and finally pubSuccess.
 */
package com.za.education.page.NewTask;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.common.util.DateUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.za.education.ActivityStack;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.CheckPart;
import com.za.education.bean.School;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.Task;
import com.za.education.bean.TaskFilter;
import com.za.education.listener.ViewClickListener;
import com.za.education.page.CheckTask.CheckTaskActivity;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 名称：新建任务
 */
@Route(path = "/task/new")
public class NewTaskActivity
        extends BaseActivity<NewTaskContract.View2, NewTaskContract.Presenter>
        implements NewTaskContract.View2 {
    public static final String TAG = "NewTaskActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_taskName)
    private CardItem taskNameItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_taskType)
    private CardItem taskTypeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_taskStartDate)
    private CardItem startDateItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_taskEndDate)
    private CardItem endDateItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_taskPlan)
    private CardItem planItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_desc)
    private EditText descEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.v_photos)
    private PhotosView photosView;
    /**
     * Created lazily by getPresenter and reused; its lists and task are shared with this screen.
     */
    private NewTaskPresenter presenter;
    /**
     * Items passed to validateCardItemForm on publish; only the five card items are added in
     * initContentView, so the remark and photos are not among them.
     */
    private List<CardItem> formItems = new ArrayList<>();
    /**
     * Start defaults to now and end to one month later; the pickers open on these dates and the
     * date listeners compare against them.
     */
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();
    /**
     * One instance reused for every trip to the plan screen; prepareTaskFilter refreshes it before
     * each one.
     */
    private TaskFilter taskFilter = new TaskFilter();
    // 为 2 时，图片上传完成后发布任务
    private int publishState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.snow);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        // A Task in the bundle means editing an existing task; here it only decides the title, and
        // the presenter makes the same check later.
        Task task = getBundle().getParcelable("Task");
        mToolBarData.setTitle(task == null ? "发布任务" : "编辑任务");
        requestToolBar();

        // init fills taskTypes synchronously, so it must run before initContentView, which reads
        // the first entry; the network loads it starts finish later.
        presenter.init();
        initContentView();
    }

    private void initContentView() {
        formItems.add(taskNameItem);
        // The first option is the default type, and the tag keeps the SimpleItem so the picker can
        // preselect it.
        setItemValue(taskTypeItem, presenter.taskTypes.get(0));
        formItems.add(taskTypeItem);
        setItemValue(startDateItem, new SimpleItem(DateUtil.formatNow(DateUtil.DATE_FORMAT.toPattern())));
        formItems.add(startDateItem);
        setItemValue(endDateItem, new SimpleItem(DateUtil.formatNextMonth(DateUtil.DATE_FORMAT.toPattern())));
        // Keeps endCalendar in step with the next-month default text. Calendar is lenient, so in
        // December (MONTH 11) setting 12 rolls over to January of the next year. Both calendars
        // keep the current time of day.
        endCalendar.set(Calendar.MONTH, endCalendar.get(Calendar.MONTH) + 1);
        formItems.add(endDateItem);
        formItems.add(planItem);

        photosView.addAddButton(R.drawable.ic_add);
        photosView.setOnItemClickListener(this::onPhotoClick);
        photosView.setOnRemoveClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The remove button's tag holds the path of the photo it belongs to.
                String imagePath = (String) v.getTag();
                DialogHelper.showAlert(activity, "删除照片", "确定要删除该照片吗？", "删除", (dialog, which) -> {
                    // The path is dropped from the grid, the task's accessories and the upload
                    // list together so none of them keeps a stale photo.
                    photosView.removePhoto(imagePath);
                    presenter.task.removeAccessoryImage(imagePath);
                    presenter.imagePaths.remove(imagePath);
                });
            }
        });
    }

    private void onPhotoClick(View v) {
        // 没有图片路径的是添加按钮
        if (StringUtils.isEmpty((String) v.getTag())) {
            // Request code 1 is matched in handlePermissionResult, which then opens the camera
            // screen.
            requestPermission(1);
        } else {
            showBigImage(v, (String) v.getTag());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so data is only read for RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 56000 is the request code used for the plan screen in onClick; the returned filter
            // replaces both selections wholesale and the card text marks the plan as done.
            case 56000: {
                TaskFilter filter = data.getParcelableExtra("filter");
                presenter.selectedSchools.clear();
                presenter.selectedCheckParts.clear();

                presenter.selectedSchools.addAll(filter.getSelectSchool());
                presenter.selectedCheckParts.addAll(filter.getSelectCheckPart());
                planItem.setText("已完成");
                break;
            }
            // 19000 is the camera request opened in handlePermissionResult; the compressed image
            // is queued for upload and shown in the grid.
            case 19000: {
                String compressPath = data.getStringExtra("CompressPath");
                presenter.imagePaths.add(compressPath);
                photosView.addPhoto(compressPath);
                break;
            }
        }
    }

    @Override
    public void handlePermissionResult(int requestCode, boolean granted) {
        super.handlePermissionResult(requestCode, granted);
        if (requestCode == 1 && granted) {
            openActivity("/service/prettyCamera", 19000, R.anim.push_bottom_in, 0, false);
        }
    }

    /**
     * Copies the form into presenter.task just before saving: the type and dates come from the
     * SimpleItem tags set by setItemValue, and schools and check parts are reduced to id lists.
     * Requires presenter.task to be non-null.
     */
    public void setValueToTask() {
        presenter.task.setName(taskNameItem.getText());
        presenter.task.setTaskType(taskTypeItem.getTagValue());
        presenter.task.setStartTime(startDateItem.getTagValue());
        presenter.task.setEndTime(endDateItem.getTagValue());
        presenter.task.setRemark(descEdit.getText().toString());

        List<Integer> schools = new ArrayList<>();
        for (School school : presenter.selectedSchools) {
            schools.add(school.getPlaceId());
        }
        presenter.task.setPlaceId(schools);

        List<Integer> checkParts = new ArrayList<>();
        for (CheckPart checkPart : presenter.selectedCheckParts) {
            checkParts.add(checkPart.getId());
        }
        presenter.task.setPartId(checkParts);
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }

    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edt_taskStartDate: {
                // Each date card opens a picker at its own calendar; the matching listener
                // validates and stores the new date.
                showDatePickerDialog(startCalendar, startDateListener);
                break;
            }
            case R.id.edt_taskEndDate: {
                showDatePickerDialog(endCalendar, endDateListener);
                break;
            }
            case R.id.edt_taskType:
                // The current tag preselects the active type; onTaskTypeSelected stores the chosen
                // one.
                DialogHelper.showPicker(this, presenter.taskTypes, taskTypeItem.getCurrentTag(), this::onTaskTypeSelected);
                break;
            case R.id.edt_taskPlan: {
                // The filter carries the current options and selections so the plan screen opens
                // with them; its result returns under 56000.
                prepareTaskFilter();
                openActivity("/check/content", 56000, false, "filter", taskFilter);
                break;
            }
            case R.id.btn_publish: {
                // An invalid form stops here, before any dialog or upload starts.
                if (!validateCardItemForm(formItems)) {
                    return;
                }
                DialogHelper.showAlert(activity, "发布任务", "确定发布该任务吗？", "确认发布", this::onPublishConfirmed);
                break;
            }
        }
    }

    /**
     * Marks the coming upload as a publish, so uploadFilesSuccess will save the task; the save
     * only happens after the images are uploaded.
     */
    private void onPublishConfirmed(DialogInterface dialog, int which) {
        publishState = 2;
        presenter.uploadImages("task");
    }

    private void onTaskTypeSelected(int position, View view) {
        // The picker passes the chosen SimpleItem as the clicked view's tag.
        SimpleItem taskType = (SimpleItem) view.getTag();
        setItemValue(taskTypeItem, taskType);
    }

    private void prepareTaskFilter() {
        taskFilter.setmFilterConditionItems(presenter.conditionItems);
        taskFilter.setmFilterTypeItems(presenter.typeItems);
        taskFilter.setmSchools(presenter.schools);
        taskFilter.setSelectSchool(presenter.selectedSchools);
        taskFilter.setCheckPart(presenter.checkParts);
        taskFilter.setSelectCheckPart(presenter.selectedCheckParts);
        taskFilter.setEdit(true);
    }

    /**
     * The text shows the value while the tag keeps the whole item, which getTagValue and
     * getCurrentTag read back later.
     */
    private void setItemValue(CardItem item, SimpleItem value) {
        item.setText(value.getValue());
        item.setTag(value);
    }

    @Override
    public NewTaskContract.Presenter getPresenter() {
        // Created once and cached in the presenter field the rest of this class uses.
        if (presenter == null) {
            presenter = new NewTaskPresenter();
        }
        return presenter;
    }

    private DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int month, int day) {
            // date is a new instance made after now and keeps the current time of day, so picking
            // today passes the first check and any earlier day fails it.
            Calendar now = Calendar.getInstance();
            Calendar date = Calendar.getInstance();
            date.set(year, month, day);
            if (date.getTimeInMillis() < now.getTimeInMillis()) {
                showToast("起始时间不能小于今天");
                return;
            }
            long time = date.getTimeInMillis();
            // startTime holds the end date. Example: picking the same day as the end keeps the
            // current time of day, which is not before the end, so it is rejected.
            long startTime = endCalendar.getTimeInMillis();
            if (startTime <= time) {
                showToast("起始日期必须小于结束日期");
                return;
            }
            startCalendar = date;
            setItemValue(startDateItem, new SimpleItem(DateUtil.format(startCalendar.getTimeInMillis(), DateUtil.DATE_FORMAT.toPattern())));
        }
    };

    private DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int month, int day) {
            Calendar now = Calendar.getInstance();
            Calendar date = Calendar.getInstance();
            // The time of day is cleared, so the end must fall on a later calendar day than now
            // and than the start.
            date.set(year, month, day, 0, 0, 0);
            date.set(Calendar.MILLISECOND, 0);
            if (date.getTimeInMillis() <= now.getTimeInMillis()) {
                showToast("结束日期必须超过今天");
                return;
            }
            long time = date.getTimeInMillis();
            long startTime = startCalendar.getTimeInMillis();
            if (time <= startTime) {
                showToast("结束日期必须超过起始日期");
                return;
            }
            endCalendar = date;
            setItemValue(endDateItem, new SimpleItem(DateUtil.format(endCalendar.getTimeInMillis(), DateUtil.DATE_FORMAT.toPattern())));
        }
    };

    public void showDatePickerDialog(Calendar calendar, DatePickerDialog.OnDateSetListener callback) {
        // The month is passed 0-based as Calendar stores it, matching what the listeners receive
        // and pass to Calendar.set.
        DatePickerDialog dialog = DatePickerDialog.newInstance(callback, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setVersion(DatePickerDialog.Version.VERSION_1);
        dialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    public void initApprovalUserSuccess() {

    }

    @Override
    public void initValueToView() {
        // Called by the presenter only in edit mode, after the schools load; the tags are built
        // from the task's raw strings.
        setItemValue(taskNameItem, new SimpleItem(presenter.task.getName()));
        setItemValue(taskTypeItem, new SimpleItem(presenter.task.getTaskType()));
        setItemValue(startDateItem, new SimpleItem(presenter.task.getStartTime()));
        setItemValue(endDateItem, new SimpleItem(presenter.task.getEndTime()));
        descEdit.setText(presenter.task.getRemark());
        photosView.setPhotos(presenter.task.getFormatAccessoryImages());
    }

    @Override
    public void uploadFilesSuccess() {
        // Only after onPublishConfirmed has set publishState to 2 does a finished upload lead to
        // saving.
        if (publishState == 2) {
            setValueToTask();
            // Status 4 is set on every publish, for new and edited tasks alike.
            presenter.task.setStatus(4);
            presenter.saveTask();
        }
    }

    @Override
    public void pubSuccess() {
        // The event asks listeners to reload assigned tasks, then ActivityStack finishes the
        // activities above CheckTaskActivity.
        sendEvent(new BaseEvent(BaseEvent.Action.GET_ASSIGN_TASKS));
        ActivityStack.getInstance().finishActivitiesAbove(CheckTaskActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_new_task;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
