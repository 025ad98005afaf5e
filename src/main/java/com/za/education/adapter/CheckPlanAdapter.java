/*
 * Binds CheckPlan rows in a grouped card list with rounded first and last rows and a divider under
 * every row except the last. Each row shows the task name with an optional description, the date
 * range and a colored status; a click reports the row position.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.CheckPlan;

public class CheckPlanAdapter extends BaseRecyclerAdapter<CheckPlan> {
    public CheckPlanAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, CheckPlan item) {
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
        // A description is added in parentheses only when it is non-empty; for example, name A
        // with description B shows "A(B)".
        holder.setText(R.id.tv_name, item.getTaskName() + (StringUtils.isEmpty(item.getDesc()) ? "" : "(" + item.getDesc() + ")"));
        // The start and end times are joined with 至 exactly as stored; no date formatting is
        // applied.
        holder.setText(R.id.tv_date, item.getStartTime() + "至" + item.getEndTime());
        holder.setText(R.id.tv_status, item.getFormatStatus());
        // Status 0 is shown in orange-red, and any other status in aquamarine.
        holder.setTextColor(R.id.tv_status, item.getStatus() == 0 ? R.color.orangered : R.color.mediumaquamarine);
        holder.setTag(R.id.item, item);
        holder.setClickListener(R.id.item, position, clickListener);
    }
}
