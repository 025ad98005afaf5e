// Stand-in for Android-PickerView's PickerOptions (not served): what the builder hands to the picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int layoutRes;
    public CustomListener customListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public int textSizeContent;
    public boolean cyclic;
    // Kept as set; NumberPicker draws these its own way.
    public float lineSpacingMultiplier;
    public int[] textXOffset;
    public boolean centerLabel = true;
    public int dividerColor;
}
