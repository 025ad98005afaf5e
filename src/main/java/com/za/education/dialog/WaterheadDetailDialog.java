/*
 * Provides a bottom-anchored detail sheet for a single Common item that does not dim the screen
 * behind it, and that opens in a loading state and is filled in later. The constructor keeps the
 * type, name, address and community views, plus the nav and detail rows, and shows the loading
 * row. bind writes the item into those views, stores it as the tag of both rows and then hides the
 * loading row.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.ScreenUtils;
import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.bean.Common;

public class WaterheadDetailDialog extends Dialog {

    private LinearLayout progressBar;
    private TextView typeText;
    private TextView nameText;
    private TextView addressText;
    private TextView communityNameText;
    private LinearLayout navLayout;
    private LinearLayout detailLayout;

    public WaterheadDetailDialog(Context context, int dlg,
                                DialogInterface.OnDismissListener onDismissListener) {
        super(context, dlg);
        Activity ownerActivity = null;
        if (context instanceof Activity) {
            ownerActivity = (Activity) context;
        }
        if (ownerActivity != null) {
            setOwnerActivity(ownerActivity);
        }
        // 设置背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Assignment replaces every existing window flag with this value.
        lp.flags = 2;
        lp.dimAmount = 0f;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);// 底部弹出
        window.setAttributes(lp);
        // 设置内容
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View contentView = layoutInflater.inflate(R.layout.act_area_marker_waterhead_detail, null);
        progressBar = (LinearLayout) contentView.findViewById(R.id.ll_progressBar);
        // Stays visible until bind runs.
        progressBar.setVisibility(View.VISIBLE);
        typeText = (TextView) contentView.findViewById(R.id.tv_type);
        nameText = (TextView) contentView.findViewById(R.id.tv_name);
        addressText = (TextView) contentView.findViewById(R.id.tv_address);
        communityNameText = (TextView) contentView.findViewById(R.id.tv_communityName);
        navLayout = (LinearLayout) contentView.findViewById(R.id.ll_nav);
        detailLayout = (LinearLayout) contentView.findViewById(R.id.ll_detail);
        // 消失监听
        if (onDismissListener != null) {
            this.setOnDismissListener(onDismissListener);
        }
        this.setCancelable(true);

        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();// 布局宽高
        // 设置宽度
        wl.width = ScreenUtils.getScreenWidth(context);
        wl.gravity = Gravity.BOTTOM;
        addContentView(contentView, wl);
    }

    public void bind(Common commonBean) {
        // An empty category name is shown as 未知 instead of a blank; the other fields are copied as
        // they are.
        typeText.setText(StringUtils.isEmpty(commonBean.getCategoryName()) ? "未知" : commonBean.getCategoryName());
        nameText.setText(commonBean.getName());
        addressText.setText(commonBean.getAddress());
        communityNameText.setText(commonBean.getCommunityName());
        // Tagging both rows with the bean lets a click handler on either row get the current item
        // back with getTag(). A later bind replaces the tag.
        navLayout.setTag(commonBean);
        detailLayout.setTag(commonBean);
        // Hidden last, after every field and both tags are set.
        progressBar.setVisibility(View.GONE);
    }
}
