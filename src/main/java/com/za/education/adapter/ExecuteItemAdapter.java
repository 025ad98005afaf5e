/*
 * Binds execution items to rows showing title, name, creation time and a status whose text and
 * color come from the bean's formatted getters. The bean is tagged on the row for the shared click
 * listener.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.ExecuteItem;

public class ExecuteItemAdapter extends BaseRecyclerAdapter<ExecuteItem> {

    public ExecuteItemAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, ExecuteItem executeItem) {
        holder.setText(R.id.tv_title,executeItem.getTitle());

        // The ll_create section is hidden on every bind, whatever the item contains.
        holder.setVisibility(R.id.ll_create,View.GONE);

        holder.setText(R.id.tv_create_name,executeItem.getName());
        holder.setText(R.id.tv_publish,executeItem.getCreateTime());

        holder.setText(R.id.tv_status,executeItem.getFormatStatus());
        // Text color comes from the bean rather than being fixed here, so each status can have its
        // own color.
        holder.setTextColor(R.id.tv_status,executeItem.getFormatColor());

        holder.setTag(R.id.item,executeItem);
        holder.setClickListener(R.id.item,position,clickListener);
    }

}
