/*
 * Screen for composing a work assignment with title, responsible person, work type, end date,
 * description, photos and a list of execution items edited in a popup. The "next" button validates
 * the four card fields, requires at least one execution item, copies the form into the presenter's
 * SaveWork and asks the presenter to upload the photos. When the upload finishes, the presenter
 * calls uploadFilesSuccess, which starts the save. The activity reads and changes the presenter's
 * lists (categoryItems, statusItems, imagePaths, typeItems, conditionItems, users) directly, so
 * presenter.init must run before initContentView. Person pickers and the camera report back
 * through onActivityResult with request codes 19000, 22000 and 48000.
 */
package com.za.education.page.NewWork;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.DateUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.za.education.R;
import com.za.education.adapter.WorkItemAdapter;
import com.za.education.base.TakePhotoActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.SaveWorkItem;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.User;
import com.za.education.listener.ItemViewListener;
import com.za.education.listener.PositionClickListener;
import com.za.education.listener.ViewClickListener;
import com.za.education.listener.WorkItemListener;
import com.za.education.popupWindow.WorkItemPopupWindow;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.JsonUtils;
import com.za.education.util.LogUtil;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @packageName com.za.education.page.NewWork
 * @Description: 创建工作
 */
@Route(path = "/task/new/work")
public class NewWorkActivity extends TakePhotoActivity<NewWorkContract.View2, NewWorkContract.Presenter> implements WorkItemListener, NewWorkContract.View2 {
    public static final String TAG = "NewWorkActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_titleName)
    private CardItem titleItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_taskType)
    private CardItem taskTypeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_taskEndDate)
    private CardItem endDateItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_taskCharge)
    private CardItem chargeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_desc)
    private EditText descEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.v_photos)
    private PhotosView photosView;
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;
    private WorkItemAdapter adapter;

    private NewWorkPresenter presenter;
    private WorkItemPopupWindow popupWindow;

    /**
     * Holds only the cards that validateCardItemForm checks: title, charge, type and end date. The
     * description and photos are not validated.
     */
    private List<CardItem> cardItems = new ArrayList<>();

    /**
     * Seeds the date picker. It starts one month ahead of today, and after a valid pick it is
     * replaced by the chosen date.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * -1 means the popup creates a new item. A value of 0 or more is the adapter index that
     * setItemData overwrites.
     */
    private int editPosition = -1;

    @Override
    public NewWorkContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new NewWorkPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_new_work;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("创建工作");
        requestToolBar();
        // Must come before initContentView, which reads presenter.categoryItems.
        presenter.init();

        initContentView();
    }

    private void initContentView() {
        cardItems.add(titleItem);//标题
        cardItems.add(chargeItem);//负责人
        //工作类型
        setCardItemValue(taskTypeItem, presenter.categoryItems.get(0));
        cardItems.add(taskTypeItem);
        //结束日期
        setCardItemValue(endDateItem, new SimpleItem(DateUtil.formatNow(DateUtil.DATE_PATTERN.toPattern())));
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
        cardItems.add(endDateItem);

        photosView.addAddButton(R.drawable.ic_add);
        // An empty tag marks the add button. Any other tag is a photo path.
        photosView.setOnItemClickListener(view -> onPhotoClick(view));

        photosView.setOnRemoveClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                String tag = (String) view.getTag();
                // The tag is the photo path. Confirming removes it from the view and from
                // presenter.imagePaths, so removed photos are not uploaded.
                DialogHelper.showAlert(activity, "删除照片", "确定要删除该照片吗？", "删除", (dialog, which) -> confirmRemove(tag, dialog, which));
            }

            private void confirmRemove(String tag, DialogInterface dialog, int which) {
                photosView.removePhoto(tag);
                presenter.imagePaths.remove(tag);
            }
        });

        // Turns off the list's own vertical scrolling, together with nested scrolling, so the list
        // moves with its parent scroll container.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WorkItemAdapter(this, R.layout.act_new_work_adapter);
        adapter.setClickListener(itemClickListener);
        adapter.setTouchListener(deleteListener);
        recyclerView.setAdapter(adapter);
    }

    private void onPhotoClick(View view) {
        //点击添加图片按钮
        if (StringUtils.isEmpty((String) view.getTag()))
            requestPermission(1);
        else //查看大图
            showBigImage(view, (String) view.getTag());
    }

    /**
     * Shows the item's value and keeps the whole SimpleItem as the tag. getTagValue and
     * getCurrentTag later read the selection from this tag.
     */
    private void setCardItemValue(CardItem cardItem, SimpleItem simpleItem) {
        cardItem.setText(simpleItem.getValue());
        cardItem.setTag(simpleItem);
    }

    ItemViewListener deleteListener = new ItemViewListener() {
        @Override
        public void onItemView(int pos, View view) {
            DialogHelper.showAlert(activity, "删除", "确认删除吗？", "确定",
                    (dialog, which) -> confirmDelete(view, dialog, which));
        }

        private void confirmDelete(View view, DialogInterface dialog, int which) {
            // Removes the item by the SaveWorkItem stored in the row's tag, not by pos.
            SaveWorkItem saveWorkItem = (SaveWorkItem) view.getTag();
            adapter.removeItem(saveWorkItem);
        }
    };

    private final PositionClickListener itemClickListener = new PositionClickListener() {
        @Override
        public void onClick(int pos, View view) {
            // Remembers the row so setItemData replaces that entry instead of appending.
            editPosition = pos;
            SaveWorkItem saveWorkItem = (SaveWorkItem) view.getTag();
            popupWindow = new WorkItemPopupWindow(activity);
            popupWindow.setWorkItemListener(NewWorkActivity.this);
            popupWindow.setGravity(Gravity.CENTER);
            popupWindow.setWorkItem(saveWorkItem);
            popupWindow.show();
        }
    };

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_next:
                if (!validateCardItemForm(cardItems))
                    return;
                // Card validation alone passes with no execution items, so an empty item list is
                // rejected here.
                if (adapter.dataList.size() == 0) {
                    showToast("请添加执行项目");
                    return;
                }
                setValueToTask();
                // Upload completion arrives through presenter.onImagesUploaded and then
                // uploadFilesSuccess, which is what saves the work.
                presenter.uploadImages("work");
                break;
            case R.id.edt_taskType:
                // The current tag preselects the picker entry.
                DialogHelper.showPicker(this, presenter.categoryItems, taskTypeItem.getCurrentTag(), (position, view_) -> onTaskTypeSelected(position, view_));
                break;
            case R.id.edt_taskEndDate:
                showDatePickerDialog(calendar, dateSetListener);
                break;
            case R.id.ll_add:
                showWorkItemPopup();
                break;
            case R.id.edt_taskCharge:
                // Single-person picker (mode 1). Its result comes back under 22000 as
                // "ExecuteUser".
                openActivity("/execute/object/list", 22000, false,
                        "title", "选择负责人", "mFilterTypeItems", presenter.typeItems, "mFilterConditionItems",
                        presenter.conditionItems, "user", presenter.users, "IsEdit", true, "mode", 1);
                break;
        }
    }

    private void onTaskTypeSelected(int position, View view) {
        SimpleItem simpleItem = (SimpleItem) view.getTag();
        setCardItemValue(taskTypeItem, simpleItem);
    }

    private void showWorkItemPopup() {
        // Resets to append mode so an earlier edit index is not reused.
        editPosition = -1;
        popupWindow = new WorkItemPopupWindow(activity);
        popupWindow.setWorkItemListener(NewWorkActivity.this);
        popupWindow.setGravity(Gravity.CENTER);
        popupWindow.show();
    }

    @Override
    public void handlePermissionResult(int requestCode, boolean isGranted) {
        super.handlePermissionResult(requestCode, isGranted);
        // Request code 1 is the one onPhotoClick passes to requestPermission. The picker lists the
        // photo-source options loaded into statusItems.
        if (requestCode == 1 && isGranted) {
            DialogHelper.showPicker(this, presenter.statusItems, (SimpleItem) null, (position, view) -> onPhotoSourceSelected(position, view));
        }
    }

    private void onPhotoSourceSelected(int index, View view) {
        SimpleItem simpleItem = (SimpleItem) view.getTag();
        // Chooses by the displayed text: camera, album, or nothing for any other value.
        if (simpleItem.getValue().equals("拍照"))
            openActivity("/service/prettyCamera", 19000, R.anim.push_bottom_in, 0, false);
        else if (simpleItem.getValue().equals("从相册选取"))
            selectPhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return before data is read.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == 19000) { //相机返回结果
            String compressPath = data.getStringExtra("CompressPath");
            String originPath = data.getStringExtra("OriginPath");
            getImage(compressPath, originPath);
        } else if (requestCode == 22000) {
            User user = data.getParcelableExtra("ExecuteUser");
            LogUtil.log(JsonUtils.toJson(user));
            // The charge user's id goes straight into the work. The card gets the same id with
            // "department-name" as its text.
            presenter.work.setChargeUserId(user.getId());
            setCardItemValue(chargeItem, new SimpleItem(user.getId(), user.getDepartment() + "-" + user.getName()));
        } else if (requestCode == 48000) {
            ArrayList<User> users = data.getParcelableArrayListExtra("ExecuteUsers");
            // Executors chosen for the popup opened from onItemExecute are passed back into that
            // same popup.
            popupWindow.setUsers(users);
        }
    }

    @Override
    public void getImage(String compressPath, String originPath) {
        super.getImage(compressPath, originPath);
        // The compressed path is both uploaded and shown, so removal by tag matches the same entry
        // in imagePaths.
        presenter.imagePaths.add(compressPath);
        photosView.addPhoto(compressPath);
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog datePickerDialog, int i, int i1, int i2) {
            Calendar todayCalendar = Calendar.getInstance();
            // Builds midnight of the picked day and compares it with the current time. Picking
            // today gives midnight today, which is not later than now, so it is rejected. Tomorrow
            // gives a later midnight and is accepted. The month argument is zero-based, as
            // Calendar expects.
            Calendar calendar_ = Calendar.getInstance();
            calendar_.set(i, i1, i2, 0, 0, 0);
            calendar_.set(Calendar.MILLISECOND, 0);
            if (calendar_.getTimeInMillis() <= todayCalendar.getTimeInMillis()) {
                NewWorkActivity.this.showToast("结束日期必须超过今天");
                return;
            }
            // Keeps the accepted date so the next picker opens on it.
            calendar = calendar_;
            setCardItemValue(endDateItem, new SimpleItem(DateUtil.format(calendar.getTimeInMillis(),
                    DateUtil.DATE_PATTERN.toPattern())));
        }
    };

    /**
     * Opens the picker on the calendar's year, month and day.
     */
    public void showDatePickerDialog(Calendar calendar, DatePickerDialog.OnDateSetListener dateSetListener_) {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(dateSetListener_,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * Type and plan date come from the SimpleItem tags, not from the card text. The charge user id
     * was already set when the person was picked. Status is fixed at 1.
     */
    public void setValueToTask() {
        presenter.work.setTitle(titleItem.getText());
        presenter.work.setContent(descEdit.getText().toString());
        presenter.work.setType(taskTypeItem.getTagValue());
        presenter.work.setPlanFinishDate(endDateItem.getTagValue());
        presenter.work.setStatus(1);
        presenter.work.setItems(this.adapter.dataList);
    }

    @Override
    public void uploadFilesSuccess() {
        // Second step of publishing, run only after the presenter reports that the images are
        // uploaded.
        presenter.saveWork();
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        // WORK_ITEM is the event the presenter sends after a successful save, so the screen closes
        // on it.
        if (event.getAction() == BaseEvent.Action.WORK_ITEM) {
            destoryActivity();
        }
    }

    @Override
    public void onItemExecute(List<User> users) {
        // Multi-person picker (mode 2), preloaded with the item's current executors. The result
        // comes back under 48000.
        openActivity("/execute/object/list", 48000, false,
                "title", "选择执行人", "mFilterTypeItems", presenter.typeItems, "mFilterConditionItems",
                presenter.conditionItems, "user", presenter.users, "IsEdit", true, "selectUser", users, "mode", 2);
    }

    @Override
    public void setItemData(SaveWorkItem workItem) {
        // Either replaces the entry at editPosition and redraws the list, or appends a new item.
        popupWindow.dismiss();
        if (editPosition >= 0) {
            adapter.dataList.set(editPosition, workItem);
            adapter.notifyDataSetChanged();
        } else
            adapter.addItem(workItem);
    }
}
