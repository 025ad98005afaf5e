/*
 * Binds work items to clickable rows showing type and title, creator, total and finished counts,
 * the person in charge, creation time and status, and tags each row with its WorkManage. The
 * status colour comes from the item itself.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.WorkManage;

public class WorkManageAdapter extends BaseRecyclerAdapter<WorkManage> {

    public WorkManageAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, WorkManage workManage) {
        // The type is bracketed before the title, so type "X" and title "Y" show "【X】Y".
        holder.setText(R.id.tv_title, "【" + workManage.getType() + "】" + workManage.getTitle());
        // The task-count row is made visible on every bind, whatever the item holds.
        holder.setVisibility(R.id.ll_task_num, View.VISIBLE);
        holder.setText(R.id.tv_create_name, workManage.getCreateUserName());
        // The count is suffixed with "项", so 3 shows "3项". The finished count below uses the same
        // format.
        holder.setText(R.id.tv_total_num, String.valueOf(workManage.getTotalNum()) + "项");
        holder.setText(R.id.tv_finish_num, String.valueOf(workManage.getFinishNum()) + "项");
        holder.setText(R.id.tv_person_name, workManage.getChargeUserName());
        holder.setText(R.id.tv_publish, workManage.getCreateTime());
        holder.setText(R.id.tv_status, workManage.getFormatStatus());
        // The colour value is supplied by getFormatColor, not chosen here.
        holder.setTextColor(R.id.tv_status, workManage.getFormatColor());
        holder.setTag(R.id.item, workManage);
        holder.setClickListener(R.id.item, position, clickListener);
    }
}
