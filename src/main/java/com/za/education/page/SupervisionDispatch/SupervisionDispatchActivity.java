/*
 * Collects a supervision dispatch form and returns it to the calling activity as result extras.
 * The form has an operator picked from a list, a deadline after today and a remark. On initialize
 * the presenter reads the bundle and fetches the selectable users, and the toolbar title then
 * follows the presenter's type. Picks are stored as the tag of each CardItem, and the accepted
 * deadline is kept in the calendar field. Submit reads both of these after validation.
 */
package com.za.education.page.SupervisionDispatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.common.utils.DateUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.education.util.DialogHelper;
import com.za.education.widget.CardItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/check/supervisiondispatch")
public class SupervisionDispatchActivity extends BaseActivity<SupervisionDispatchContract.SupervisionDispatchView, SupervisionDispatchContract.BaseSupervisionDispatchPresenter> implements SupervisionDispatchContract.SupervisionDispatchView {

    public static final String TAG = "SupervisionDispatchActivity";

    //承办人
    @ViewInject(viewId = R.id.edt_operator)
    private CardItem operatorItem;

    //截止日期
    @ViewInject(viewId = R.id.edt_date)
    private CardItem dateItem;

    //备注
    @ViewInject(viewId = R.id.edt_remark)
    private EditText remarkEdit;

    /**
     * Held as the concrete presenter type so its users and type fields can be read directly;
     * getPresenter creates it on first call.
     */
    private SupervisionDispatchPresenter presenter;
    private List<CardItem> cardItems = new ArrayList<>();
    /**
     * Last accepted deadline, starting at the current moment; it seeds the picker's initial day
     * and is formatted by submit.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Accepts only a date after today. The picked day keeps today's time of day, so it is compared
     * against the last instant of today.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            Calendar cl = Calendar.getInstance();
            cl.set(Calendar.HOUR_OF_DAY, 23);
            cl.set(Calendar.MINUTE, 59);
            cl.set(Calendar.SECOND, 59);
            cl.set(Calendar.MILLISECOND, 999);
            // For example, picking today gives today at the current clock time, which is not after
            // today 23:59:59.999, so it is rejected; tomorrow at that same clock time is later and
            // is accepted.
            Calendar calendar = Calendar.getInstance();
            //此处得到选择的时间
            calendar.set(year, monthOfYear, dayOfMonth);
            //判断选择的时间是否在当前时间之后，单位是毫秒
            if (!(calendar.getTimeInMillis() > cl.getTimeInMillis())) {
                showToast("截至时间必须超过今天");
                return;
            }
            // Only an accepted date replaces the field, so a rejected pick leaves the previous
            // deadline for submit and for the next opening of the picker.
            SupervisionDispatchActivity.this.calendar = calendar;
            showSelectedItem(dateItem, new SimpleItem(DateUtil.formatMillis(calendar.getTimeInMillis(), DateUtil.DFT.toPattern())));
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initSuccess() {

    }

    @Override
    public void initialize() {
        // type is read synchronously inside presenter.init, so it is set before the title is
        // chosen.
        presenter.init();
        // Type 1, which is also the bundle default, selects the 分发 title; any other value selects
        // 下发.
        if (presenter.type == 1) {
            mToolBarData.setTitle("督办分发");
        } else {
            mToolBarData.setTitle("督办下发");
        }
        //绑定按钮
        showBottomButton("确定", clickListener);
        requestToolBar();
        // Only these two items are passed to validateCardItemForm in submit; the remark edit is
        // not in that list.
        cardItems.add(operatorItem);
        cardItems.add(dateItem);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edt_operator:
                // The picker is given presenter.users as it stands at click time, which stays
                // empty until the user request succeeds, and the current tag as the present
                // selection.
                DialogHelper.showPicker(this, presenter.users, operatorItem.getCurrentTag(), new PositionClickListener() {
                    @Override
                    public void onClick(int pos, View view) {
                        onOperatorPicked(pos, view);
                    }
                });
                break;

            case R.id.edt_date:
                showDatePicker();
                break;
        }
    }


    private void onOperatorPicked(int pos, View view) {
        SimpleItem item = (SimpleItem) view.getTag();
        showSelectedItem(operatorItem, item);
    }

    private void showDatePicker() {
        DatePickerDialog datePicker = DatePickerDialog.newInstance(dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.setVersion(DatePickerDialog.Version.VERSION_1);
        datePicker.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * The tag, not the text, is what submit reads the operator id from and what the operator
     * picker receives back as the current selection.
     */
    private void showSelectedItem(CardItem widget, SimpleItem item) {
        widget.setText(item.getValue());
        widget.setTag(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_supervision_dispatch;
    }

    //提交表单事件
    private View.OnClickListener clickListener = this::submit;

    //表单提交方法
    private void submit(View v) {
        //验证表单填写是否合理
        if (!validateCardItemForm(cardItems)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("userId", ((SimpleItem) operatorItem.getTag()).getId());
        // The deadline is returned as yyyy-MM-dd, dropping the clock time that the picked calendar
        // kept.
        intent.putExtra("correct_deadline", DateUtil.formatDate(calendar.getTime(), "yyyy-MM-dd"));
        intent.putExtra("Remark", remarkEdit.getText().toString());
        destoryActivity(Activity.RESULT_OK, intent);
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public SupervisionDispatchContract.BaseSupervisionDispatchPresenter getPresenter() {
        // Created only once, so every call returns the instance the activity also uses through the
        // presenter field.
        if (presenter == null) {
            presenter = new SupervisionDispatchPresenter();
        }
        return presenter;
    }
}
