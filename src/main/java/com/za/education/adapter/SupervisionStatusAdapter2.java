/*
 * Lists supervision records as clickable rows of a rounded card showing risk factor, street
 * source, supervision status and execution type, and tags each row with its Supervision. The
 * status is drawn in the hint colour; apart from that colour, the binding matches
 * SupervisionHighlightAdapter.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Supervision;

public class SupervisionStatusAdapter2 extends BaseRecyclerAdapter<Supervision> {

    public SupervisionStatusAdapter2(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, Supervision supervision) {
        //设置背景
        if (dataList.size() > 1) {
            // In a 2-item list the first row gets top corners and the second gets bottom corners;
            // a 1-item list gets all corners.
            if (position == 0) {
                holder.setBackground(R.id.item, R.drawable.bg_view_with_top_conner_selector);
            } else if (position == dataList.size() - 1) {
                holder.setBackground(R.id.item, R.drawable.bg_view_with_bottom_conner_selector);
            } else {
                holder.setBackground(R.id.item, R.drawable.bg_view_selector);
            }
        } else {
            holder.setBackground(R.id.item, R.drawable.bg_view_with_conner_selector);
        }
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_riskFactor, supervision.getRiskFactor());
        holder.setText(R.id.tv_desc, supervision.getStreetSource());
        holder.setText(R.id.tv_status, supervision.getSuperviseStaus());
        // The hint colour is applied whatever the status text says.
        holder.setTextColor(R.id.tv_status, R.color.colorTextHint);
        holder.setText(R.id.tv_supervise_type, supervision.getExecType());
        holder.setTag(R.id.item, supervision);
        holder.setClickListener(R.id.item, position, clickListener);
    }
}
