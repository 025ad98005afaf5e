/*
 * Builds the first-launch agreement popup entirely in code. It is a white vertical panel with a
 * title, a message, two links that open the agreement page with a type extra, and disagree/agree
 * buttons. The buttons only forward to the AgreementListener and never dismiss the popup, so the
 * listener decides what happens next. The popup is focusable and ignores touches outside it, so it
 * stays until dismissPopup is called. showPopup centres it on the Activity's decor view.
 */
package com.za.education.popupWindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.listener.AgreementListener;
import com.za.education.util.ResourceUtil;

/**
 * 首次启动的用户协议与隐私政策弹窗
 */
public class PrivacyPopupWindow extends PopupWindow {

    private final Activity activity;
    private AgreementListener agreementListener;

    public PrivacyPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        // dp converts through the screen density, so on a density-3 screen padding is 60 px.
        int padding = dp(20);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(activity);
        title.setText("用户协议与隐私政策");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        content.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView message = new TextView(activity);
        message.setText("请您在使用前仔细阅读并同意《用户协议》和《隐私政策》，我们将按照协议收集和使用必要的信息。");
        message.setPadding(0, dp(12), 0, dp(8));
        content.addView(message);

        // 协议类型：1 隐私政策，2 用户协议
        LinearLayout links = new LinearLayout(activity);
        // Each link passes its type number to the page it opens.
        links.addView(createLink("《用户协议》", 2));
        links.addView(createLink("《隐私政策》", 1));
        content.addView(links);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.RIGHT);
        TextView disagree = new TextView(activity);
        disagree.setText("不同意");
        disagree.setPadding(padding, dp(16), padding, 0);
        disagree.setOnClickListener(v -> onClose());
        TextView agree = new TextView(activity);
        agree.setText("同意");
        agree.setTextColor(ResourceUtil.getColorRes(R.color.orangered));
        agree.setPadding(padding, dp(16), 0, 0);
        agree.setOnClickListener(v -> onAgree());
        buttons.addView(disagree);
        buttons.addView(agree);
        content.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        // The width is 85% of the screen width; for example, 1080 px gives 918 px.
        setWidth((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // With outside touches off and focus on, tapping outside or around the panel does not
        // close it.
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private int dp(float value) {
        // The float result is truncated by the int cast, so 20 dp at density 2.625 gives 52 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    private TextView createLink(String text, int type) {
        TextView link = new TextView(activity);
        link.setText(text);
        link.setTextColor(ResourceUtil.getColorRes(R.color.steelblue));
        link.setPadding(0, 0, dp(10), 0);
        // The click casts the host to BaseActivity, so this popup must be created with a
        // BaseActivity for the links to open the route.
        link.setOnClickListener(v -> ((BaseActivity) activity).openActivity("/login/privacy", false, "type", type));
        return link;
    }

    private void onClose() {
        // With no listener set, both buttons do nothing.
        if (agreementListener != null) {
            agreementListener.close();
        }
    }

    private void onAgree() {
        if (agreementListener != null) {
            agreementListener.agree();
        }
    }

    public void setAgreementListener(AgreementListener agreementListener) {
        this.agreementListener = agreementListener;
    }

    public void showPopup() {
        View parent = activity.getWindow().getDecorView();
        // post runs showAtLocation from the decor view's queue, once the view is attached. This
        // lets callers such as onCreate show the popup before the window has a token.
        parent.post(() -> showAtLocation(parent, Gravity.CENTER, 0, 0));
    }

    public void dismissPopup() {
        dismiss();
    }
}
