package com.za.education.widget;
// SKELETON
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
public class SwitchButton extends View {
    public SwitchButton(Context context, AttributeSet attrs) { super(context, attrs); }
    public interface OnSwitchCheckedListener { void onCheckedChanged(SwitchButton view, boolean isChecked); }
}
