/*
 * Binds Task rows into a rounded card list showing name, creation time and status name. Each row's
 * background is chosen by its position and the divider under the last row is hidden. The task is
 * stored as the row tag before the click listener is attached, so handlers can read it back from
 * the view.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Task;

public class TaskAdapter extends BaseRecyclerAdapter<Task> {

    public TaskAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, Task item) {
        // With two or more tasks the first is top-rounded, the last bottom-rounded and the rest
        // plain; a lone task is rounded on all corners.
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
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_date, item.getCreateTime());
        holder.setText(R.id.tv_status, item.getStatusName());
        holder.setTag(R.id.item, item);
        holder.setClickListener(R.id.item, position, clickListener);
    }

}
