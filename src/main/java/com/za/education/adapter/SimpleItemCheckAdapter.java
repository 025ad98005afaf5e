/*
 * Shows simple items as rows with a label and a check box whose state comes from the item's id.
 * Each item is tagged on its row for the shared click listener.
 */
package com.za.education.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.SimpleItem;

public class SimpleItemCheckAdapter extends BaseRecyclerAdapter<SimpleItem> {

    public SimpleItemCheckAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, SimpleItem simpleItem) {
        holder.setText(R.id.tv_name, simpleItem.getValue());
        CheckBox checkBox = (CheckBox) holder.findView(R.id.cb_check);
        // An id of exactly 1 means checked and any other id means unchecked. The box is set
        // explicitly both ways so a recycled row does not keep a stale tick.
        if (simpleItem.getId() == 1) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        holder.setTag(R.id.item, (Object) simpleItem);
        holder.setClickListener(R.id.item, position, clickListener);
    }
}
