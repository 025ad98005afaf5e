/*
 * Wraps an AlertDialog that shows a centered, fixed-size loading view with a message. The
 * constructor builds the AlertDialog, dismiss releases it, and the next showMessage or
 * showWithCancelable rebuilds it, so one LoadingDialog can be shown repeatedly. Errors thrown
 * while showing are printed and swallowed. Dismissal skips a host Activity that is finishing or
 * destroyed.
 */
package com.za.education.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.util.ResourceUtil;

/**
 * 加载对话框
 */
public class LoadingDialog {

    /**
     * The dialog is created in the constructor, set to null by dismiss() and created again when
     * next shown.
     */
    private AlertDialog dialog;
    private Activity activity;
    /**
     * Each initDialog inflates this view anew and it is attached on show, so message text set
     * before showing lands on the view that will be displayed.
     */
    private View contentView;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
        initDialog();
    }

    /**
     * 初始化对话框
     *
     */
    private void initDialog() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.dlg_loading_alert, null);
        dialog = new AlertDialog.Builder(activity).create();
        // This check fails only for null.
        Activity newOwnerActivity = activity instanceof Activity ? activity : null;
        if (newOwnerActivity != null) {
            dialog.setOwnerActivity(newOwnerActivity);
        }
        // An empty ColorDrawable is transparent, so only the content view's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.setCancelable(true);
    }

    /**
     * 设置message
     *
     * @param msg 消息内容
     */
    public void setMessage(String msg) {
        ((TextView) contentView.findViewById(R.id.tv_msg)).setText(msg);
    }

    /**
     * 展示
     *
     * @param msg 消息内容
     */
    public void showMessage(String msg) {
        if (dialog == null) {
            initDialog();
        }
        if (!StringUtils.isEmpty(msg)) {
            setMessage(msg);
        }
        // A call while the dialog is already showing still updates the message above but skips the
        // show and sizing below.
        if (isShowing()) {
            return;
        }
        // The content view and size are applied after show. The text is set again with msg
        // unconditionally, so a null or empty msg clears it here. The window becomes a 150dp
        // square in the center and ignores touches outside it.
        try {
            dialog.show();
            ((TextView) contentView.findViewById(R.id.tv_msg)).setText(msg);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = layoutParams.height = ResourceUtil.getDimenPixelRes(R.dimen.dimen_150dp);
            layoutParams.gravity = Gravity.CENTER;
            dialog.setContentView(contentView);
            dialog.getWindow().setAttributes(layoutParams);
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showWithCancelable(String msg, boolean cancelable) {
        if (dialog == null) {
            initDialog();
        }
        // Set before showMessage so the choice applies to the instance being shown, including one
        // just rebuilt.
        dialog.setCancelable(cancelable);
        showMessage(msg);
    }

    /**
     * 判断对话框是否展示
     *
     * @return boolean
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        if (isShowing()) {
            // The dialog's context wraps the Activity it was built with; dismissal is skipped when
            // that Activity is finishing or destroyed.
            Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    dialog.dismiss();
                }
            } else {
                dialog.dismiss();
            }
        }
        // Cleared even when the dialog was not showing, so getDialog returns null until the next
        // show.
        dialog = null;
    }

    /**
     * 返回dialog实例
     *
     * @return dialog
     */
    public Dialog getDialog() {
        return dialog;
    }

}
