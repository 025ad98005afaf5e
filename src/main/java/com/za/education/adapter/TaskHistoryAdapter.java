/*
 * Shows task history entries as rows of a rounded card with the person's name and avatar, the
 * formatted creation time, the task action and an optional remark. bindItem sets no tag or click
 * listener.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.TaskHistory;

public class TaskHistoryAdapter extends BaseRecyclerAdapter<TaskHistory> {

    public TaskHistoryAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, TaskHistory taskHistory) {
        //设置背景
        if (dataList.size() > 1) {
            // The first of several rows gets top corners and the last gets bottom corners; a
            // single row gets all four.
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
        // The task object may be absent. Empty name and avatar values are then bound, so a reused
        // row does not keep the previous entry's person.
        if (taskHistory.getTaskObject() != null) {
            holder.setText(R.id.tv_name, taskHistory.getTaskObject().getName());
            holder.loadImage(R.id.iv_avatar, taskHistory.getTaskObject().getAvatar());
        } else {
            holder.setText(R.id.tv_name, "");
            holder.loadImage(R.id.iv_avatar, "");
        }

        holder.setText(R.id.tv_date, taskHistory.getFormatCreateTime());
        holder.setText(R.id.tv_status, taskHistory.getTaskAction());

        // The remark view is collapsed when the remark is empty, and is made visible again
        // otherwise because row views are reused.
        if (StringUtils.isEmpty(taskHistory.getRemark())) {
            holder.setVisibility(R.id.tv_desc, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_desc, View.VISIBLE);
            holder.setText(R.id.tv_desc, taskHistory.getRemark());
        }
    }
}
