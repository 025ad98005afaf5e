/*
 * Binds supervision records to card rows showing risk factor, street source, parent status and
 * exec type. The status is always drawn in orangered. Corners follow the row's position, the last
 * divider is hidden, and the record is tagged for the shared click listener.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Supervision;

public class SupervisionStatusAdapter extends BaseRecyclerAdapter<Supervision> {

    public SupervisionStatusAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position, Supervision supervision) {
        // If there are two or more rows, the first gets rounded top corners, the last gets rounded
        // bottom corners and the rest are square. A single row uses the fully rounded shape.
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
        // Only the last row hides its divider.
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);

        holder.setText(R.id.tv_riskFactor,supervision.getRiskFactor());
        holder.setText(R.id.tv_desc,supervision.getStreetSource());
        holder.setText(R.id.tv_status,supervision.getParentSuperviseStatus());

        // The status color is fixed as orangered for every record, unlike the district list, which
        // takes the color from the record.
        holder.setTextColor(R.id.tv_status,R.color.orangered);
        holder.setText(R.id.tv_supervise_type,supervision.getExecType());
        holder.setTag(R.id.item,supervision);
        holder.setClickListener(R.id.item,position,clickListener);
    }

}
