/*
 * Binds emergency plans to card rows that show the plan name and company. It chooses each row's
 * rounded background from its position and hides the divider below the last row. The bean rides on
 * the row as a tag so the click listener, which also gets the position, can identify the plan.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.EmergencyPlan;

public class EmergencyPlanAdapter extends BaseRecyclerAdapter<EmergencyPlan> {

    public EmergencyPlanAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, EmergencyPlan emergencyPlan) {
        // If the list has more than one item, the ends get top and bottom rounding and the middle
        // rows stay square. A single item is rounded on every corner.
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
        // The divider is shown on every row except the last.
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_name, emergencyPlan.getName());
        holder.setText(R.id.tv_company, emergencyPlan.getCompany());
        holder.setTag(R.id.item, emergencyPlan);
        holder.setClickListener(R.id.item, position, clickListener);
    }

}
