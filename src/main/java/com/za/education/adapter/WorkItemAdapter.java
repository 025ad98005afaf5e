/*
 * Lists saved work items as numbered rows that name the executor and the work description. Tap and
 * long-press handlers receive the row position, and the item is stored as the row's tag for them
 * to read.
 */
package com.za.education.adapter;

import android.content.Context;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.SaveWorkItem;

public class WorkItemAdapter extends BaseRecyclerAdapter<SaveWorkItem> {

    public WorkItemAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, SaveWorkItem item) {
        // Numbering starts at 1, so position 0 shows "1".
        holder.setText(R.id.tv_number, String.valueOf(position + 1));
        // Only the first user's name is shown, with "等" added when there are more users. Each item
        // must have at least one user, because both branches read index 0.
        if (item.getUsers().size() > 1) {
            holder.setText(R.id.tv_title, "执行人：" + item.getUsers().get(0).getName() + "等");
        } else {
            holder.setText(R.id.tv_title, "执行人：" + item.getUsers().get(0).getName());
        }
        holder.setText(R.id.tv_content, "工作描述：" + item.getContent());
        holder.setTag(R.id.item, item);
        holder.setClickListener(R.id.item, position, clickListener);
        holder.setLongClickListener(R.id.item, position, touchListener);
    }
}
