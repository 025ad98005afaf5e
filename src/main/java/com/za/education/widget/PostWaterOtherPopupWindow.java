/*
 * Builds a centred popup in code for entering or viewing an attribute's name and numeric value,
 * and reports results through a listener. Cancel calls listener.close, and confirm packs the
 * trimmed fields into a new PublicAttribute passed with the stored position to listener.agree;
 * neither button calls dismiss, which is left to the listener or dismissPopup. In read-only mode
 * both fields are disabled and only a close button is shown.
 */
package com.za.education.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.za.education.bean.PublicAttribute;
import com.za.education.listener.PublicAttributeAgreementListener;

/**
 * 公共设施的其他属性：名称和数量。position为-1表示新增。
 */
public class PostWaterOtherPopupWindow extends PopupWindow {

    private final Activity activity;
    private final int position;
    private final EditText nameEdit;
    private final EditText valueEdit;
    private PublicAttributeAgreementListener listener;

    public PostWaterOtherPopupWindow(Activity activity, boolean isEdit) {
        // Passes position -1 and no attribute, so both fields start empty.
        this(activity, -1, null, isEdit);
    }

    public PostWaterOtherPopupWindow(Activity activity, int position, PublicAttribute attribute, boolean isEdit) {
        super(activity);
        this.activity = activity;
        this.position = position;
        int padding = dp(20);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(activity);
        title.setText("其他属性");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.BLACK);
        content.addView(title);

        nameEdit = new EditText(activity);
        nameEdit.setHint("请输入属性名称");
        valueEdit = new EditText(activity);
        valueEdit.setHint("请输入数量");
        // Restricts the keyboard to digits, though the value is still read and stored as a string.
        valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Existing values prefill the fields; a null attribute leaves them blank, as for a new
        // entry.
        if (attribute != null) {
            nameEdit.setText(attribute.getAttributeName());
            valueEdit.setText(attribute.getValue());
        }
        nameEdit.setEnabled(isEdit);
        valueEdit.setEnabled(isEdit);
        content.addView(nameEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(valueEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.RIGHT);
        TextView cancel = new TextView(activity);
        cancel.setText(isEdit ? "取消" : "关闭");
        cancel.setPadding(padding, dp(12), padding, 0);
        // With no listener set, tapping cancel does nothing.
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.close();
            }
        });
        buttons.addView(cancel);
        if (isEdit) {
            TextView confirm = new TextView(activity);
            confirm.setText("确定");
            confirm.setPadding(padding, dp(12), 0, 0);
            confirm.setOnClickListener(this::onConfirm);
            buttons.addView(confirm);
        }
        content.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        // Width is 85% of the screen width, e.g. 918 px on a 1080 px display.
        setWidth((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the EditTexts inside can receive keyboard input.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    private void onConfirm(View v) {
        PublicAttribute attribute = new PublicAttribute();
        // Empty or whitespace-only fields are not rejected here; they become empty strings in the
        // attribute.
        attribute.setAttributeName(nameEdit.getText().toString().trim());
        attribute.setValue(valueEdit.getText().toString().trim());
        if (listener != null) {
            // position is -1 for a new attribute, otherwise the index given at construction.
            listener.agree(position, attribute);
        }
    }

    public void setListener(PublicAttributeAgreementListener listener) {
        this.listener = listener;
    }

    public void showPopup() {
        View parent = activity.getWindow().getDecorView();
        // Posting to the decor view defers showAtLocation to a later pass of the main loop instead
        // of showing immediately.
        parent.post(() -> showAtLocation(parent, Gravity.CENTER, 0, 0));
    }

    public void dismissPopup() {
        dismiss();
    }
}
