/*
 * Binds supervision records to card rows showing risk factor, street source, parent supervise
 * status and exec type. The status always uses the hint color. The background corners depend on
 * the row's position, the last divider is hidden, and the record is tagged for the shared click
 * listener.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Supervision;

public class SupervisionAdapter extends BaseRecyclerAdapter<Supervision> {

    public SupervisionAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position, Supervision supervision) {
        // With more than one row, position 0 is top-rounded, the last row is bottom-rounded and
        // the rest are square. One row alone is rounded all around.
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
        // Only the final row hides the separator.
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);

        holder.setText(R.id.tv_riskFactor,supervision.getRiskFactor());
        holder.setText(R.id.tv_desc,supervision.getStreetSource());
        holder.setText(R.id.tv_status,supervision.getParentSuperviseStatus());

        // The status color is fixed here instead of coming from the record, so every status looks
        // the same in this list.
        holder.setTextColor(R.id.tv_status,R.color.colorTextHint);
        holder.setText(R.id.tv_supervise_type,supervision.getExecType());
        holder.setTag(R.id.item,supervision);
        holder.setClickListener(R.id.item,position,clickListener);
    }

}
