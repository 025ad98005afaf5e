/*
 * Lists task plans as clickable rows of a rounded card, each tagged with its TaskPlan, showing a
 * one-based sequence number, the date range and the planned number of units to check.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.TaskPlan;

public class TaskPlanAdapter extends BaseRecyclerAdapter<TaskPlan> {

    public TaskPlanAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, TaskPlan taskPlan) {
        //设置背景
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
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        // The number is the one-based position, so the first row shows "1", not an id from the
        // plan.
        holder.setText(R.id.tv_identifier, String.valueOf(position + 1));
        // Start and end are joined with "至", so start A and end B show "A至B".
        holder.setText(R.id.tv_date, taskPlan.getStartTime() + "至" + taskPlan.getEndTime());
        // The count is wrapped in fixed text, so 12 gives "计划检查单位数量12家".
        holder.setText(R.id.tv_desc, "计划检查单位数量" + taskPlan.getCheckTotalCount() + "家");
        holder.setClickListener(R.id.item, position, clickListener);
        holder.setTag(R.id.item, taskPlan);
    }
}
