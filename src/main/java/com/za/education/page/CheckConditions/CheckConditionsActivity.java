/*
 * Lets the user go through a list of rectification items from the calling screen. For each row the
 * user picks a correction type from a picker and attaches photos taken with the camera screen. A
 * deadline date is also picked when any row needs deadline rectification. The presenter's loadData
 * fills fields from the launch bundle, and initialize builds the adapter from them. The adapter
 * reports each row's checkbox and measure edits back through the CheckBoxEmendListener methods.
 * Submitting checks the adapter's rows in a fixed order, then returns the deadline and the whole
 * row list to the caller.
 */
package com.za.education.page.CheckConditions;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.DateUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.za.education.R;
import com.za.education.adapter.CheckConditionAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.CheckBoxEmendListener;
import com.za.education.listener.ItemViewListener;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.CardItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/service/checkconditions")
public class CheckConditionsActivity extends BaseActivity<CheckConditionsContract.CheckConditionsView, CheckConditionsContract.CheckConditionsPresenter> implements CheckConditionsContract.CheckConditionsView, CheckBoxEmendListener {


    public static final String TAG = "CheckConditionsActivity";
    /**
     * Row index stored when an empty image slot is tapped. It is read only when the camera result
     * comes back in onActivityResult, so it must keep its value across the permission request and
     * camera round trip.
     */
    private int clickPosition;
    /**
     * Form items passed to validateCardItemForm on submit; only the deadline item is ever added.
     */
    private List<CardItem> cardItems = new ArrayList<>();
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;
    /**
     * Created lazily by getPresenter; initialize reads its fields directly after calling loadData.
     */
    private CheckConditionsPresenterImpl model;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_deadLineDate)
    private CardItem deadlineItem;

    /**
     * Start date for the date picker. initialize overwrites it with the stored deadline or today,
     * and each accepted pick replaces it.
     */
    private Calendar calendar = Calendar.getInstance();


    /**
     * The view's tag holds the image URL. An empty tag means the slot has no photo yet, so camera
     * permission is requested with index 1, which handlePermissionResult turns into a camera
     * launch. Otherwise the existing photo is shown large.
     */
    private PositionClickListener imageClickListener = new PositionClickListener() {

        @Override
        public void onClick(int position, View view) {
            clickPosition = position;
            if (StringUtils.isEmpty((String) view.getTag())) {
                requestPermission(1);
            } else {
                String url = (String) view.getTag();
                showBigImage(view, url);
            }
        }
    };
    private CheckConditionAdapter adapter;
    /**
     * Asks for confirmation, then removes the photo whose URL is the view's tag from the row at
     * this position.
     */
    private ItemViewListener deleteListener = new ItemViewListener() {
        @Override
        public void onItemView(int position, final View view) {
            String url = (String) view.getTag();
            DialogHelper.showAlert(activity, "删除照片", "确定要删除该照片吗？", "删除", (dialog, which) -> {
                adapter.removeAfterImage(position, url);
            });
        }
    };
    /**
     * Opens a picker over the presenter's deadline options with the row's current tag preselected.
     * The chosen item's value becomes the row's correction type, and the deadline item is shown
     * only if some row now needs deadline rectification.
     */
    private PositionClickListener itemClickListener = new PositionClickListener() {

        @Override
        public void onClick(int position, View view) {
            DialogHelper.showPicker(activity, model.simpleItems, ((CardItem) view).getCurrentTag(), (v, vv) -> {
                // Any deadline already entered is cleared whenever a row's type changes, so it has
                // to be picked again.
                deadlineItem.clearValue();
                SimpleItem resourceType = (SimpleItem) vv.getTag();
                adapter.updateCorrectType(position, resourceType.getValue());
                deadlineItem.setVisibility(adapter.hasDeadlineRectify() ? View.VISIBLE : View.GONE);
            });
        }
    };
    private View.OnClickListener bottomButtonListener = v -> {
        onSubmitClick(v);
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        setScroll(true,ResourceUtil.getDimenPixelRes(R.dimen.dimen_75dp));
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initialize() {
        mToolBarData.setTitle("检查情况");
        requestToolBar();
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            // 禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
        model.loadData();
        // Restores an existing deadline into the card item, keeping the value as text and the
        // SimpleItem as tag.
        if (!TextUtils.isEmpty(model.correctDeadline)) {
            setCardItemValue(deadlineItem, new SimpleItem(model.correctDeadline));
        }
        // The confirm button is labelled only when editing with at least one row; otherwise it
        // gets an empty label but keeps the same listener.
        if (model.isEdit && model.correctList.size() > 0) {
            showBottomButton("确定", bottomButtonListener);
        } else {
            showBottomButton("", bottomButtonListener);
        }
        deadlineItem.setCanClick(model.isEdit);
        cardItems.add(deadlineItem);
        // With no stored deadline, today's date in DATE_FORMAT is used, so the parse below has a
        // value and the picker opens on today.
        if (TextUtils.isEmpty(model.correctDeadline)) {
            model.correctDeadline = DateUtil.formatNow(DateUtil.DATE_FORMAT.toPattern());
        }
        long millis = DateUtil.parseToMillis(model.correctDeadline, DateUtil.DATE_FORMAT.toPattern());
        calendar.setTimeInMillis(millis);
        GridLayoutManager manager = new GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(manager);
        // The adapter gets the result type, whether the deadline item is enabled, and this
        // activity as the listener for row checkbox and measure edits.
        adapter = new CheckConditionAdapter(this, R.layout.act_check_conditions_item, model.checkResultType, deadlineItem.isEnabled(), this);
        adapter.setClickListener(itemClickListener);
        adapter.setLongClickListener(imageClickListener);
        adapter.setTouchListener(deleteListener);
        recyclerView.setAdapter(adapter);
        adapter.setData(model.correctList);
        // Deadline visibility is computed up front only for result type 2. For other types the
        // item keeps its layout visibility until a picker selection recomputes it.
        if (model.checkResultType == 2) {
            deadlineItem.setVisibility(adapter.hasDeadlineRectify() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void handlePermissionResult(int index, boolean allGranted) {
        super.handlePermissionResult(index, allGranted);
        // Index 1 matches the request made by the image listener. The camera opens only when every
        // permission is granted, and request code 19000 routes its result to onActivityResult.
        if (index == 1 && allGranted) {
            openActivity("/service/prettyCamera", 19000, R.anim.push_bottom_in, 0, false);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so no empty photo path is added to a row.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 19000) {
            // The compressed photo path returned by the camera is attached to the row that was
            // tapped.
            String path = data.getStringExtra("CompressPath");
            adapter.addAfterImage(clickPosition, path);
        }
    }

    /**
     * Checks run in order and the first failure shows its toast and stops: every row has a
     * correction type, immediate rows have photos, and immediate rows have measures filled in. The
     * deadline form is validated only when some row is deadline rectification.
     */
    private void onSubmitClick(View v) {
        if (!adapter.allCorrectTypesFilled()) {
            showToast("请完善整改指令");
            return;
        }
        if (!adapter.allImmediateHavePhotos()) {
            showToast("请上传立即整改后的照片");
            return;
        }
        if (!adapter.allImmediateEmendFilled()) {
            showToast("请填写整改措施");
            return;
        }
        if (adapter.hasDeadlineRectify()) {
            if (!validateCardItemForm(cardItems)) {
                showToast(R.string.deadline_is_required);
                return;
            }
            returnResult();
        } else {
            returnResult();
        }

    }

    /**
     * The deadline comes from the item's tag, so it is the SimpleItem set by setCardItemValue. The
     * cast relies on the adapter's dataList being an ArrayList of Parcelable items.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("DeadLineDate", deadlineItem.getTagValue());
        intent.putParcelableArrayListExtra("CheckConditions", (ArrayList<? extends Parcelable>) adapter.dataList);
        destoryActivity(RESULT_OK, intent);
    }

    private void showDeadlineDatePicker() {
        // Calendar months are zero-based and are passed straight through, so the dialog opens on
        // the month held in calendar.
        DatePickerDialog dpd = DatePickerDialog.newInstance(dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setVersion(DatePickerDialog.Version.VERSION_1);
        dpd.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {

            // selectedDate is cloned from now and only its date is changed, so it keeps the
            // current time of day. Picking today equals now and is rejected, and tomorrow passes.
            // The same day next month equals maxDate and passes, while the day after it is
            // rejected.
            Calendar today = Calendar.getInstance();
            Calendar maxDate = (Calendar) today.clone();
            maxDate.add(Calendar.MONTH, 1);
            Calendar selectedDate = (Calendar) today.clone();
            selectedDate.set(year, monthOfYear, dayOfMonth);
            if (selectedDate.getTimeInMillis() <= today.getTimeInMillis()) {
                showToast("限期整改截止日期必须超过今天");
            } else if (selectedDate.getTimeInMillis() > maxDate.getTimeInMillis()) {
                showToast("限期整改截止日期不能超过一个月");
            } else {
                // The accepted date becomes the picker's next start date and is written into the
                // deadline item as text and tag.
                calendar = selectedDate;
                setCardItemValue(deadlineItem, new SimpleItem(DateUtil.formatDate(calendar.getTimeInMillis(), DateUtil.DATE_FORMAT.toPattern())));
            }
        }
    };


    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Only the deadline item opens the date picker; other ids are handled by the base class.
        switch (v.getId()) {
            case R.id.edt_deadLineDate:
                showDeadlineDatePicker();
        }
    }

    /**
     * The text shows the value, while the tag keeps the SimpleItem that returnResult reads back
     * through getTagValue.
     */
    private void setCardItemValue(CardItem item, SimpleItem simpleItem) {
        item.setText(simpleItem.getValue());
        item.setTag(simpleItem);
    }



    public void initSuccess() {
    }

    @Override
    public CheckConditionsContract.CheckConditionsPresenter getPresenter() {
        // Built once and reused, so the base class and initialize work on the same presenter
        // instance.
        if (model == null)
            model = new CheckConditionsPresenterImpl();
        return model;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is intercepted only in edit mode when a photo was added or a deadline is
        // shown; back() then decides whether to ask first.
        if (keyCode == KeyEvent.KEYCODE_BACK && model.isEdit && (adapter.hasAfterImages() || !StringUtils.isEmpty(deadlineItem.getText()))) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void back() {
        // Only result type 2 in edit mode asks before discarding; every other case closes
        // immediately.
        if (model.checkResultType == 2 && model.isEdit) {
            DialogHelper.showAlert(this, "温馨提示", "退出将会丢失数据，确认退出吗？", "确定", (dialog, which) -> {
                destoryActivity();
            });
        } else {
            destoryActivity();
        }
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public void setEmendContent(int position, String emendContent, String currentMesureList) {
        // Forwards a row's measure text from the adapter back into that row's data.
        adapter.updateEmendContent(position, emendContent, currentMesureList);
    }


    @Override
    public void setCheckBox(int position, boolean isChecked, String getPlayDay) {
        // Forwards a row's checkbox state and day value into that row's data.
        adapter.updateCheckState(position, isChecked, getPlayDay);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_check_conditions;
    }
}
