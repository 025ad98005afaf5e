/*
 * Builds a bottom-anchored detail sheet for one community area that does not dim what lies behind
 * it, filling every field once in the constructor from the CommunityArea passed in. The
 * constructor ties the dialog to its Activity when there is one and sets up the window. It then
 * inflates the layout and copies the name, risk level and colour, person in charge and phone, then
 * the four per-level risk counts. Last, it attaches the content at full screen width. Nothing is
 * bound later, so showing a different community means building a new dialog.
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
import com.za.education.R;
import com.za.education.bean.CommunityArea;

public class CommunityAreaDetailDialog extends Dialog {


    public CommunityAreaDetailDialog(Context context, int dlg, CommunityArea community, DialogInterface.OnDismissListener onDismissListener) {
        super(context, dlg);
        Activity ownerActivity = null;
        if (context instanceof Activity) {
            ownerActivity = (Activity) context;
        }
        // Only an Activity context becomes the owner; with any other context the dialog is left
        // without an owner Activity.
        if (ownerActivity != null) {
            setOwnerActivity(ownerActivity);
        }
        // 设置背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Plain assignment replaces every flag the window already had with this single value
        // instead of adding to them.
        lp.flags = 2;
        // A dim amount of zero leaves whatever is behind the sheet undimmed.
        lp.dimAmount = 0f;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);// 底部弹出
        window.setAttributes(lp);
        // 设置内容
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View contentView = layoutInflater.inflate(R.layout.act_community_area_marker_detail, null);
        //小区名称
        TextView tvName = (TextView) contentView.findViewById(R.id.tv_name);

        LinearLayout llRiskDanger = (LinearLayout) contentView.findViewById(R.id.ll_riskDanger);
        // 风险等级
        TextView tvRiskDangerLevel = (TextView) contentView.findViewById(R.id.tv_riskDangerLevel);
        // 重大风险
        TextView tvHighCount = (TextView) contentView.findViewById(R.id.tv_riskDangerCountForHigh);
        // 较大风险
        TextView tvMiddleCount = (TextView) contentView.findViewById(R.id.tv_riskDangerCountForMiddle);
        // 一般风险
        TextView tvLowCount = (TextView) contentView.findViewById(R.id.tv_riskDangerCountForLow);
        // 低风险
        TextView tvTinyCount = (TextView) contentView.findViewById(R.id.tv_riskDangerCountForTiny);
        //	责任人
        TextView charger = (TextView) contentView.findViewById(R.id.tv_safety_person);
        // 电话
        TextView mobile = (TextView) contentView.findViewById(R.id.tv_safety_mobile);

        tvName.setText(community.getCommunityName());
        tvRiskDangerLevel.setText(community.getRiskDangerLevel());
        // setTextColor reads an int as a colour value, not as a resource id, so the bean must hand
        // over a resolved colour.
        tvRiskDangerLevel.setTextColor(community.getResultLevelColor());
        charger.setText(community.getLeadingName());
        mobile.setText(community.getLeadingMobile());
        // With a null or empty count map, all four count views keep the text the layout gives
        // them. Once the map has any entry, each level missing from it shows 0个. Example: a map
        // holding only 重大风险 mapped to 3 shows 3个 on that row and 0个 on the other three.
        if (community.getRiskDangerCount() != null && community.getRiskDangerCount().size() > 0) {
            if (community.getRiskDangerCount().get("重大风险") == null) {
                tvHighCount.setText("0个");
            } else {
                tvHighCount.setText(community.getRiskDangerCount().get("重大风险") + "个");
            }
            if (community.getRiskDangerCount().get("较大风险") == null) {
                tvMiddleCount.setText("0个");
            } else {
                tvMiddleCount.setText(community.getRiskDangerCount().get("较大风险") + "个");
            }
            if (community.getRiskDangerCount().get("一般风险") == null) {
                tvLowCount.setText("0个");
            } else {
                tvLowCount.setText(community.getRiskDangerCount().get("一般风险") + "个");
            }
            if (community.getRiskDangerCount().get("低风险") == null) {
                tvTinyCount.setText("0个");
            } else {
                tvTinyCount.setText(community.getRiskDangerCount().get("低风险") + "个");
            }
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
        // The width is the full screen width in pixels and the gravity repeats the window's bottom
        // gravity, so the sheet spans edge to edge along the bottom of the screen.
        addContentView(contentView, wl);
    }
}
