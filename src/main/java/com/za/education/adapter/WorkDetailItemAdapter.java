/*
 * Binds work detail entries to numbered rows showing executor, organization, a colored status and
 * a work description. The status text and color come from the entry's formatted getters. The entry
 * is tagged on its row for the shared click listener.
 */
package com.za.education.adapter;

import android.content.Context;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.WorkDetailItem;

public class WorkDetailItemAdapter extends BaseRecyclerAdapter<WorkDetailItem> {

    public WorkDetailItemAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, WorkDetailItem workDetailItem) {
        // Numbers are 1-based, so position 0 shows "1".
        holder.setText(R.id.tv_number,String.valueOf(position+1));
        // The labels read "Executor:", "Executing organization:" and "Work description:".
        holder.setText(R.id.tv_title,"执行人:"+workDetailItem.getExecUserName());
        holder.setText(R.id.tv_company,"执行组织:"+workDetailItem.getOrgName());
        holder.setText(R.id.tv_status,workDetailItem.getFormatStatus());
        // The status color comes from the entry, so each status can have its own color.
        holder.setTextColor(R.id.tv_status,workDetailItem.getFormatColor());

        holder.setText(R.id.tv_content,"工作描述："+workDetailItem.getItem());

        holder.setTag(R.id.item,workDetailItem);

        holder.setClickListener(R.id.item,position,clickListener);
    }

}
