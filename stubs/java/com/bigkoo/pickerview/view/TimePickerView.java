// Stand-in for Android-PickerView's TimePickerView (not served): a Dialog of NumberPicker wheels that hands the chosen Date to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * The wheels are android.widget.NumberPicker, tagged "year", "month", "day", "hour", "minute"
 * and "second". Year, month and day are limited to the range date. Without a custom layout the
 * dialog has its own "取消" and "确定" buttons; with one, its buttons call returnData()/dismiss().
 * Quarter mode (setQuarterMode) shows the year and a quarter wheel 1-4; the date returned then
 * falls in month quarter-1, so Calendar.MONTH + 1 is the quarter.
 */
public class TimePickerView {

    private static final String[] TAGS = {"year", "month", "day", "hour", "minute", "second"};

    private final PickerOptions options;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Dialog dialog;
    private boolean quarterMode;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setTag(TAGS[i]);
            // Every row shows its label here. The library, with centerLabel true as by default,
            // draws the label once beside the selected row.
            wheel.setFormatter(value -> value + label(column));
            if (options.textSizeContent > 0) {
                wheel.setTextSize(options.textSizeContent * context.getResources().getDisplayMetrics().scaledDensity);
            }
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> updateRanges());
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        range(wheels[0], options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900,
                options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100);
        range(wheels[3], 0, 23);
        range(wheels[4], 0, 59);
        range(wheels[5], 0, 59);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, content, false);
            int holderId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View holder = holderId != 0 ? custom.findViewById(holderId) : null;
            content.addView(custom);
            if (holder instanceof ViewGroup) {
                ((ViewGroup) holder).addView(wheelRow);
            } else {
                content.addView(wheelRow);
            }
            options.customListener.customLayout(custom);
        } else {
            LinearLayout bar = new LinearLayout(context);
            Button cancel = new Button(context);
            cancel.setText("取消");
            cancel.setOnClickListener(v -> dismiss());
            Button submit = new Button(context);
            submit.setText("确定");
            submit.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            content.addView(bar);
            content.addView(wheelRow);
        }
        // This stub always uses a Dialog. The library by default adds the picker to the activity's
        // window and uses a dialog only when asked to.
        dialog = new Dialog(context);
        dialog.setContentView(content);

        setType(options.type);
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the date of the wheels to the OnTimeSelectListener. */
    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        if (quarterMode) {
            calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        } else {
            calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                    wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        }
        // A null listener throws here, where the library skips the call.
        options.timeSelectListener.onTimeSelect(calendar.getTime(), null);
    }

    /** Shows the columns marked true (year, month, day, hour, minute, second); leaves quarter mode. */
    public void setType(boolean[] type) {
        if (quarterMode) {
            quarterMode = false;
            int month = (wheels[1].getValue() - 1) * 3 + 1;
            updateRanges();
            wheels[1].setValue(month);
        }
        options.type = type;
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
        updateRanges();
    }

    /** Shows the year and a quarter wheel (1-4) in place of the month. */
    public void setQuarterMode(boolean quarter) {
        if (!quarter) {
            setType(options.type);
            return;
        }
        if (!quarterMode) {
            int q = (wheels[1].getValue() - 1) / 3 + 1;
            quarterMode = true;
            updateRanges();
            wheels[1].setValue(q);
        }
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(i < 2 ? View.VISIBLE : View.GONE);
        }
        updateRanges();
    }

    private void setDate(Calendar date) {
        wheels[0].setValue(date.get(Calendar.YEAR));
        updateRanges();
        wheels[1].setValue(date.get(Calendar.MONTH) + 1);
        updateRanges();
        wheels[2].setValue(date.get(Calendar.DAY_OF_MONTH));
        wheels[3].setValue(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setValue(date.get(Calendar.MINUTE));
        wheels[5].setValue(date.get(Calendar.SECOND));
        updateRanges();
    }

    // Limits month (or quarter) and day to the range date and the month's length.
    private void updateRanges() {
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        int year = wheels[0].getValue();
        boolean atStart = start != null && year == start.get(Calendar.YEAR);
        boolean atEnd = end != null && year == end.get(Calendar.YEAR);
        if (quarterMode) {
            range(wheels[1], atStart ? start.get(Calendar.MONTH) / 3 + 1 : 1, atEnd ? end.get(Calendar.MONTH) / 3 + 1 : 4);
        } else {
            range(wheels[1], atStart ? start.get(Calendar.MONTH) + 1 : 1, atEnd ? end.get(Calendar.MONTH) + 1 : 12);
        }
        int month = quarterMode ? 1 : wheels[1].getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        atStart = atStart && month == start.get(Calendar.MONTH) + 1;
        atEnd = atEnd && month == end.get(Calendar.MONTH) + 1;
        range(wheels[2], atStart ? start.get(Calendar.DAY_OF_MONTH) : 1, atEnd ? Math.min(days, end.get(Calendar.DAY_OF_MONTH)) : days);
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(options.cyclic);
            wheel.invalidate();
        }
    }

    private String label(int column) {
        if (column == 1 && quarterMode) {
            return "季度";
        }
        return options.labels != null && column < options.labels.length ? options.labels[column] : "";
    }

    private static void range(NumberPicker wheel, int min, int max) {
        int value = wheel.getValue();
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(min, max));
        wheel.setMinValue(min);
        wheel.setValue(Math.max(min, Math.min(value, max)));
    }
}
