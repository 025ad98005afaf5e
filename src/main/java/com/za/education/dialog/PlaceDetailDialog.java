/*
 * Provides a bottom-anchored detail sheet for one place that does not dim the screen behind it,
 * and that can be shown before its data is ready. The constructor inflates the layout, keeps a
 * reference to every field view and turns the loading row on. bind later copies an AreaPlace into
 * those stored views and only then hides the loading row. The caller can show the dialog first and
 * call bind once the place data arrives.
 */
package com.za.education.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.ScreenUtils;
import com.za.education.R;
import com.za.education.bean.AreaPlace;

public class PlaceDetailDialog extends Dialog {

    /**
     * Loading row: visible from construction until bind reaches its last line.
     */
    private LinearLayout progressBar;
    private TextView nameText;
    private TextView typeText;
    private TextView businessNameText;
    private TextView communityNameText;
    private TextView businessAddressText;
    private TextView dutyText;
    private TextView dutyMobileText;
    private TextView controlLayerText;
    /**
     * A plain View used as a colour swatch; bind sets its background instead of text.
     */
    private View riskColorView;
    private TextView riskLevelText;

    public PlaceDetailDialog(Context context, int dlg,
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
        // Assignment replaces every existing window flag with this one value.
        lp.flags = 2;
        lp.dimAmount = 0f;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);// 底部弹出
        window.setAttributes(lp);
        // 设置内容
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View contentView = layoutInflater.inflate(R.layout.act_area_marker_place_detail, null);
        progressBar = (LinearLayout) contentView.findViewById(R.id.ll_progressBar);
        // Made visible here so the sheet reads as loading until bind runs.
        progressBar.setVisibility(View.VISIBLE);
        nameText = (TextView) contentView.findViewById(R.id.tv_name);
        typeText = (TextView) contentView.findViewById(R.id.tv_type);
        dutyText = (TextView) contentView.findViewById(R.id.tv_duty);
        dutyMobileText = (TextView) contentView.findViewById(R.id.tv_dutyMobile);
        controlLayerText = (TextView) contentView.findViewById(R.id.tv_controlLayer);
        businessNameText = (TextView) contentView.findViewById(R.id.tv_businessName);
        communityNameText = (TextView) contentView.findViewById(R.id.tv_communityName);
        riskColorView = contentView.findViewById(R.id.tv_riskDangerLevelColor);
        riskLevelText = (TextView) contentView.findViewById(R.id.tv_riskDangerLevel);
        businessAddressText = (TextView) contentView.findViewById(R.id.tv_businessAddress);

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

    /**
     * Can be called more than once. Each call overwrites the seven text fields, but the evaluation
     * fields change only when the new place has an evaluation. A place without one therefore keeps
     * the control layer, colour and risk level from an earlier bind, or the layout defaults.
     */
    public void bind(AreaPlace placeBean) {
        nameText.setText(placeBean.getName());
        typeText.setText(placeBean.getSecondCategory());
        businessNameText.setText(placeBean.getBusinessName());
        communityNameText.setText(placeBean.getCommunityName());
        businessAddressText.setText(placeBean.getBusinessAddress());
        dutyText.setText(placeBean.getSecurityName());
        dutyMobileText.setText(placeBean.getSecurityMobile());
        if (placeBean.getEvaluation() != null) {
            controlLayerText.setText(placeBean.getEvaluation().getControlLayer());
            // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on anything else. A throw here skips the remaining lines,
            // so the loading row stays visible.
            riskColorView.setBackgroundColor(Color.parseColor(placeBean.getEvaluation().getColor()));
            riskLevelText.setText(placeBean.getEvaluation().getRiskLevel());
        }
        // Hidden last, so the loading row goes away only after every field has been written.
        progressBar.setVisibility(View.GONE);
    }
}
