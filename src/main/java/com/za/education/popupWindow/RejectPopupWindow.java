/*
 * Builds a reject-reason popup in code: a title, a multi-line reason field, and cancel/submit
 * buttons. Cancel only dismisses. Submit dismisses, then hands the trimmed reason to the
 * SubmitListener. The gravity set through setPopupGravity is used when showPopupWindow places it
 * on the Activity's decor view.
 */
package com.za.education.popupWindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.za.education.listener.SubmitListener;

/**
 * 驳回弹窗：填写驳回理由后提交
 */
public class RejectPopupWindow extends PopupWindow {

    private final Activity activity;
    private final EditText reasonEdit;
    private SubmitListener submitListener;
    /**
     * This is read inside the posted runnable. A change made before that runnable executes still
     * applies to the pending show.
     */
    private int popupGravity = Gravity.CENTER;

    public RejectPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        // dp(20) truncates the density-scaled value, for example 20 × 3 = 60 px.
        int padding = dp(20);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(activity);
        title.setText("驳回");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.BLACK);
        content.addView(title);

        reasonEdit = new EditText(activity);
        reasonEdit.setHint("请输入驳回理由");
        // At least three lines tall, with text starting at the top rather than centred vertically.
        reasonEdit.setMinLines(3);
        reasonEdit.setGravity(Gravity.TOP);
        content.addView(reasonEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.RIGHT);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setPadding(padding, dp(12), padding, 0);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = new TextView(activity);
        submit.setText("提交");
        submit.setPadding(padding, dp(12), 0, 0);
        submit.setOnClickListener(this::onSubmit);
        buttons.addView(cancel);
        buttons.addView(submit);
        content.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        // The width is 85% of the screen width; the height follows the content.
        setWidth((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    private void onSubmit(View v) {
        // The popup is dismissed before the listener runs, so the listener may open another
        // window. An empty or whitespace-only reason is still submitted as "", with no check here.
        dismiss();
        if (submitListener != null) {
            submitListener.submitClickListener(reasonEdit.getText().toString().trim());
        }
    }

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public void setPopupGravity(int gravity) {
        this.popupGravity = gravity;
    }

    public void showPopupWindow() {
        View parent = activity.getWindow().getDecorView();
        // post defers showAtLocation until the decor view is attached, so this can be called
        // during Activity setup.
        parent.post(() -> showAtLocation(parent, popupGravity, 0, 0));
    }
}
