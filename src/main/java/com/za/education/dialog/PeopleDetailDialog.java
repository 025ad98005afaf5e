/*
 * Shows a bottom-anchored card that does not dim the screen behind it, for one User, with avatar,
 * name, phone and position. It also has a call row whose tap is handed to the caller's listener.
 * All content is set once in the constructor. Text rows whose value is empty are hidden, so the
 * card collapses around the fields that exist.
 */
package com.za.education.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.common.util.ScreenUtils;
import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.bean.User;
import com.za.education.util.ImageLoader;

public class PeopleDetailDialog extends Dialog {

    public PeopleDetailDialog(Context context, int dlg, User user,
                                    View.OnClickListener callClickListener,
                                    DialogInterface.OnDismissListener onDismissListener) {
        super(context, dlg);
        Activity ownerActivity = null;
        if (context instanceof Activity) {
            ownerActivity = (Activity) context;
        }
        if (ownerActivity != null) {
            // Ownership is set only when the context really is an Activity.
            setOwnerActivity(ownerActivity);
        }
        // 设置背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Assignment replaces all existing window flags with this single value.
        lp.flags = 2;
        lp.dimAmount = 0f;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);// 底部弹出
        window.setAttributes(lp);
        // 设置内容
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View contentView = layoutInflater.inflate(R.layout.act_area_marker_people_detail, null);
        ImageView ivAvatar = (ImageView) contentView.findViewById(R.id.iv_avatar);
        TextView tvName = (TextView) contentView.findViewById(R.id.tv_name);
        TextView tvPhone = (TextView) contentView.findViewById(R.id.tv_phone);
        TextView tvPosition = (TextView) contentView.findViewById(R.id.tv_position);
        LinearLayout llCall = (LinearLayout) contentView.findViewById(R.id.ll_call);
        // The dialog does nothing of its own on a call tap; the passed listener alone decides what
        // happens, including whether the dialog closes.
        llCall.setOnClickListener(callClickListener);
        // The default small avatar is passed for both drawable arguments, and Glide's CircleCrop
        // makes the loaded image round.
        ImageLoader.loadImage(user.getAvatar(), ivAvatar, R.drawable.ic_default_small_avatar, R.drawable.ic_default_small_avatar, new CircleCrop());
        // Each of the three text rows is checked on its own with StringUtils.isEmpty. An empty
        // value sets the view to GONE, so it takes no space instead of leaving a blank line.
        if (!StringUtils.isEmpty(user.getName())) {
            tvName.setText(user.getName());
        } else {
            tvName.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(user.getPhone())) {
            tvPhone.setText(user.getPhone());
        } else {
            tvPhone.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(user.getFormatPosition())) {
            tvPosition.setText(user.getFormatPosition());
        } else {
            tvPosition.setVisibility(View.GONE);
        }

        // 消失监听
        if (onDismissListener != null) {
            this.setOnDismissListener(onDismissListener);
        }
        this.setCancelable(true);

        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();// 布局宽高
        // 设置宽度
        wl.width = ScreenUtils.getScreenWidth(context);
        wl.gravity = Gravity.BOTTOM;
        // The content is as wide as the screen and sits at the bottom, matching the window gravity
        // set above.
        addContentView(contentView, wl);
    }


}
