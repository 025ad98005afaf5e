// Stand-in for borax12 MaterialDateRangePicker's DatePickerDialog (not served): a DialogFragment with a start and an end DatePicker.
package com.borax12.materialdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * "确定" hands both dates to onDateSet (months 0-based, as in Calendar); "取消" closes without a
 * call. Either way the dismiss listener is told.
 */
public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                       int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    private OnDateSetListener callback;
    private DialogInterface.OnDismissListener onDismissListener;
    private final int[] start = new int[3];
    private final int[] end = new int[3];

    public static DatePickerDialog newInstance(OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth,
                                               int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.callback = callback;
        dialog.start[0] = year;
        dialog.start[1] = monthOfYear;
        dialog.start[2] = dayOfMonth;
        dialog.end[0] = yearEnd;
        dialog.end[1] = monthOfYearEnd;
        dialog.end[2] = dayOfMonthEnd;
        return dialog;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Two platform DatePickers in one scrolling AlertDialog. The library instead shows its own
        // calendar views, with start and end tabs.
        final DatePicker startPicker = new DatePicker(getActivity());
        startPicker.init(start[0], start[1], start[2], null);
        final DatePicker endPicker = new DatePicker(getActivity());
        endPicker.init(end[0], end[1], end[2], null);
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(label("开始日期"));
        content.addView(startPicker);
        content.addView(label("结束日期"));
        content.addView(endPicker);
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(content);
        return new AlertDialog.Builder(getActivity())
                .setView(scroll)
                .setPositiveButton("确定", (dialog, which) -> callback.onDateSet(DatePickerDialog.this,
                        startPicker.getYear(), startPicker.getMonth(), startPicker.getDayOfMonth(),
                        endPicker.getYear(), endPicker.getMonth(), endPicker.getDayOfMonth()))
                .setNegativeButton("取消", null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    private TextView label(String text) {
        TextView view = new TextView(getActivity());
        view.setText(text);
        return view;
    }
}
