/*
 * Builds a bottom-anchored detail sheet for one district area that does not dim what lies behind
 * it, all in the constructor from a DistrictArea. The evaluation decides what the upper block
 * shows. Without one, the name line and the risk block are hidden. With one, the enterprise name
 * from the system record and the dynamic risk value and level are written as labelled lines. Below
 * that come the four per-level counts, labelled with their grade and counted in 家, and then the
 * content is attached at full screen width.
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
import com.za.education.bean.DistrictArea;

public class DistrictAreaDetailDialog extends Dialog {

    public DistrictAreaDetailDialog(Context context, int dlg, DistrictArea community, DialogInterface.OnDismissListener onDismissListener) {
        super(context, dlg);
        Activity ownerActivity = null;
        if (context instanceof Activity) {
            ownerActivity = (Activity) context;
        }
        // Only an Activity context becomes the owner; other contexts leave the dialog without one.
        if (ownerActivity != null) {
            setOwnerActivity(ownerActivity);
        }
        // 设置背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Assignment overwrites every existing window flag with this one value instead of adding
        // to them.
        lp.flags = 2;
        // Zero dim amount keeps the content behind the sheet at full brightness.
        lp.dimAmount = 0f;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);// 底部弹出
        window.setAttributes(lp);
        // 设置内容
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View contentView = layoutInflater.inflate(R.layout.act_district_area_marker_detail, null);
        // 街道名称
        TextView tvName = (TextView) contentView.findViewById(R.id.tv_name);

        LinearLayout llRiskDanger = (LinearLayout) contentView.findViewById(R.id.ll_riskDanger);
        // 风险值
        TextView tvRiskDangerValue = (TextView) contentView.findViewById(R.id.tv_riskDangerValue);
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
        // A null evaluation also hides tvName, even though the name comes from getSystem() and not
        // from the evaluation. The else branch dereferences getSystem(), so a district that has an
        // evaluation is expected to carry a system record as well.
        if (community.getEvaluation() == null) {
            tvName.setVisibility(View.GONE);
            llRiskDanger.setVisibility(View.GONE);
        } else {
            tvName.setText("街道名称：" + community.getSystem().getEnterpriseName());
            tvRiskDangerValue.setText("动态风险值：" + community.getEvaluation().getRiskDanger());
            tvRiskDangerLevel.setText("动态风险等级：" + community.getEvaluation().getRiskDangerLevel());
        }
        // A null or empty count map leaves all four lines at their layout text. Otherwise a level
        // missing from the map reads 0家. Example: a map holding only 较大风险 mapped to 2 gives
        // 较大风险(II级)：2家, and the other three lines show 0家.
        if (community.getRiskDangerCount() != null && community.getRiskDangerCount().size() > 0) {
            if (community.getRiskDangerCount().get("重大风险") == null) {
                tvHighCount.setText("重大风险(I级)：0家");
            } else {
                tvHighCount.setText("重大风险(I级)：" + community.getRiskDangerCount().get("重大风险") + "家");
            }
            if (community.getRiskDangerCount().get("较大风险") == null) {
                tvMiddleCount.setText("较大风险(II级)：0家");
            } else {
                tvMiddleCount.setText("较大风险(II级)：" + community.getRiskDangerCount().get("较大风险") + "家");
            }
            if (community.getRiskDangerCount().get("一般风险") == null) {
                tvLowCount.setText("一般风险(III级)：0家");
            } else {
                tvLowCount.setText("一般风险(III级)：" + community.getRiskDangerCount().get("一般风险") + "家");
            }
            if (community.getRiskDangerCount().get("低风险") == null) {
                tvTinyCount.setText("低风险(IV级)：0家");
            } else {
                tvTinyCount.setText("低风险(IV级)：" + community.getRiskDangerCount().get("低风险") + "家");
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
        // Full screen width plus bottom gravity makes the sheet span the whole bottom edge.
        addContentView(contentView, wl);
    }
}
