/*
 * Shows supervision records by district, with the district source as the name, the risk factor as
 * the description, and the parent status with a color supplied by the record. The card corners
 * follow position, the last divider is hidden, and the record is tagged on the row for the click
 * listener.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Supervision;

public class SupervisionDistrictAdapter extends BaseRecyclerAdapter<Supervision> {

    public SupervisionDistrictAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position, Supervision supervision) {
        // Multi-row lists get a top-rounded first row, a bottom-rounded last row and square rows
        // between. A single row is rounded on all corners.
        if (dataList.size() > 1) {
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
        // The divider is hidden only under the last row.
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);

        holder.setText(R.id.tv_desc,supervision.getRiskFactor());
        holder.setText(R.id.tv_name,supervision.getDistrictSource());
        holder.setText(R.id.tv_status,supervision.getParentSuperviseStatus());
        // The color comes from the record, so different statuses can be told apart here.
        holder.setTextColor(R.id.tv_status,supervision.getParentStatusColor());
        holder.setClickListener(R.id.item,position,clickListener);
        holder.setTag(R.id.item,supervision);
    }

}
