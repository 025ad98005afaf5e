/*
 * Shows an existing task plan read-only, or collects a new one. initialize runs presenter.init
 * first, then treats a positive planId as read-only and otherwise builds a form with date cards
 * and a save button. The date pickers keep the start before the end and the end no earlier than
 * now, and clicking a place toggles its selection. Save copies the card values and selected places
 * into the presenter's plan and asks the presenter to send it. initSuccess fills the cards and
 * list from the presenter's plan, and saveSuccess sends refresh events and closes the page.
 */
package com.za.education.page.TaskPlan;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.utils.DateUtil;
import com.common.utils.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.za.education.R;
import com.za.education.adapter.PlaceAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.Place;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.CardItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/task/plan")
public class TaskPlanActivity extends BaseActivity<TaskPlanContract.TaskPlanView, TaskPlanContract.TaskPlanBasePresenter>
        implements TaskPlanContract.TaskPlanView {

    public static final String TAG = "TaskPlanActivity";
    private TaskPlanEditPresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_taskStartDate)
    private CardItem startDateCard;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_taskDateLabel)
    private TextView dateLabel;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_taskEndDate)
    private CardItem endDateCard;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_pubObjectLabel)
    private TextView placeLabel;
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;
    private PlaceAdapter placeAdapter;

    /**
     * Holds the cards that must pass validation on save. It is filled only in new-plan mode.
     */
    private List<CardItem> selectedCards = new ArrayList<>();
    /**
     * Both calendars seed the date pickers and are the bounds the listeners compare against. Each
     * starts at the activity's creation time.
     */
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();

    /**
     * Toggles the Place stored in the clicked view's tag; the position argument is not used.
     */
    PositionClickListener placeClickListener = new PositionClickListener() {
        @Override
        public void onClick(int position, View view) {
            placeAdapter.toggleSelection((Place) view.getTag());
        }
    };

    View.OnClickListener saveClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Card validation and the place check both return before anything is written into the
            // plan, so a rejected save leaves the plan unchanged.
            if (!validateCardItemForm(selectedCards)) return;
            if (!placeAdapter.hasSelection()) {
                showToast("请选择" + AppDataStore.getInstance().getPlaceName());
                return;
            }
            List<Place> selectedPlaces = placeAdapter.getSelectedPlaces();

            // The start and end values are read from the cards, which setCardValue fills.
            presenter.plan.setStartTime(startDateCard.getTagValue());
            presenter.plan.setEndTime(endDateCard.getTagValue());
            presenter.plan.setPlaces(selectedPlaces);
            presenter.savePlan();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        this.setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        presenter.init();

        // planId reads as 0 when the bundle has no "PlanId", so a missing id opens the editable
        // new-plan form.
        boolean readOnly = presenter.planId > 0;
        if (readOnly) {
            mToolBarData.setTitle("任务计划");
            dateLabel.setText("计划起止日期");
            placeLabel.setText("检查对象");

            // Only the list's bottom margin is changed; the other three margins are kept.
            LinearLayout.LayoutParams placeParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            placeParams.setMargins(placeParams.leftMargin, placeParams.topMargin,
                    placeParams.rightMargin, ResourceUtil.getDimenPixelRes(R.dimen.small_edge_distance));
            recyclerView.setLayoutParams(placeParams);

            // The date cards become non-clickable, so the pickers cannot open in read-only mode.
            startDateCard.setCanClick(false);
            endDateCard.setCanClick(false);

        } else {
            mToolBarData.setTitle("新增计划");
            showBottomButton("保存", saveClickListener);
            dateLabel.setText("请选择计划起止日期");
            placeLabel.setText("请选择检查对象");

            setCardValue(startDateCard, new SimpleItem(DateUtil.format(DateUtil.dateFormat.toPattern())));
            selectedCards.add(startDateCard);
            // endCalendar is aligned with the task's end timestamp so the end picker opens on that
            // date. startCalendar keeps the activity's creation time.
            setCardValue(endDateCard, new SimpleItem(DateUtil.format(presenter.task.getEndTimestamp(), DateUtil.dateFormat.toPattern())));
            endCalendar.setTimeInMillis(presenter.task.getEndTimestamp());
            selectedCards.add(endDateCard);
        }
        requestToolBar();

        // 初始化Recycler view
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter's flag turns selection on only when the page is not read-only.
        placeAdapter = new PlaceAdapter(this, R.layout.act_task_plan_place_item, !readOnly);
        placeAdapter.setClickListener(placeClickListener);
        recyclerView.setAdapter(placeAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edt_taskStartDate:
                showDatePickerDialog(startCalendar, startDateListener);
                break;

            case R.id.edt_taskEndDate:
                showDatePickerDialog(endCalendar, endDateListener);
                break;
        }
    }

    private DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            Calendar today = Calendar.getInstance();
            Calendar calendar = Calendar.getInstance();
            // calendar.set changes only the date fields, so the chosen day keeps the current time
            // of day. Picking the end's own day is accepted only when that time is earlier than
            // the end's time.
            calendar.set(year, monthOfYear, dayOfMonth);
            long selectTime = calendar.getTimeInMillis();

            long endTime = endCalendar.getTimeInMillis();
            if (endTime <= selectTime) {
                showToast("起始日期必须小于结束日期");
                return;
            }
            // The calendar is replaced, not edited, so the next picker opens on the chosen date.
            startCalendar = calendar;
            setCardValue(startDateCard, new SimpleItem(DateUtil.format(startCalendar.getTimeInMillis(), DateUtil.dateFormat.toPattern())));
        }
    };

    private DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            Calendar today = Calendar.getInstance();
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear, dayOfMonth);

            // today is taken just before calendar, so picking today's date gives a slightly later
            // time and passes this check. Only earlier days are rejected.
            if (calendar.getTimeInMillis() < today.getTimeInMillis()) {
                showToast("结束日期不能小于今天");
                return;
            }
            long startTime = startCalendar.getTimeInMillis();
            // The end must be strictly later than the start, so picking exactly the start time is
            // refused.
            if (calendar.getTimeInMillis() <= startTime) {
                showToast("结束日期必须超过起始日期");
                return;
            }
            endCalendar = calendar;
            setCardValue(endDateCard, new SimpleItem(DateUtil.format(endCalendar.getTimeInMillis(), DateUtil.dateFormat.toPattern())));
        }
    };

    /**
     * The dialog opens on the year, month and day of the calendar passed in. The listener decides
     * whether the picked date is kept.
     */
    public void showDatePickerDialog(Calendar calendar, DatePickerDialog.OnDateSetListener listener) {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(listener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        //可以在这里预先设置好一些东西
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    @Override
    public TaskPlanContract.TaskPlanBasePresenter getPresenter() {
        if (presenter == null) presenter = new TaskPlanEditPresenter();
        return presenter;
    }

    /**
     * The card shows the item's value and keeps the whole SimpleItem as its tag, which is where
     * save reads the value from.
     */
    private void setCardValue(CardItem cardItem, SimpleItem item) {
        cardItem.setText(item.getValue());
        cardItem.setTag(item);
    }

    @Override
    public void initSuccess() {
        // Empty times in the plan leave the card values set in initialize untouched.
        if (!StringUtils.isEmpty(presenter.plan.getStartTime()))
            setCardValue(startDateCard, new SimpleItem(presenter.plan.getStartTime()));
        if (!StringUtils.isEmpty(presenter.plan.getEndTime()))
            setCardValue(endDateCard, new SimpleItem(presenter.plan.getEndTime()));
        // In both modes the place list comes from the presenter's plan.
        placeAdapter.setData(presenter.plan.getPlaces());
    }

    @Override
    public void saveSuccess() {
        // Events REFRESH_TASK_PLANS and REFRESH_MY_TASK_DETAIL are sent in this order before the page closes.
        sendEvent(new BaseEvent(BaseEvent.Action.REFRESH_TASK_PLANS));
        sendEvent(new BaseEvent(BaseEvent.Action.REFRESH_MY_TASK_DETAIL));
        // Closing runs after both events have been sent.
        destoryActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_task_plan;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
