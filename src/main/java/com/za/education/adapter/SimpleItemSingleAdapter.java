package com.za.education.adapter;

import android.content.Context;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.SimpleItem;

/**
 * Shows simple items as single-choice rows in which the chosen item's label is colored orangered
 * and the others take the hint color. setSelectedItem changes the choice and redraws all rows.
 */
public class SimpleItemSingleAdapter extends BaseRecyclerAdapter<SimpleItem> {

    private SimpleItem selectedItem;

    public SimpleItemSingleAdapter(Context context, SimpleItem selectedItem) {
        super(context);
        this.selectedItem = selectedItem;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, SimpleItem simpleItem) {
        holder.setText(R.id.tv_name, simpleItem.getValue());
        // With no selected item the text color is not set here and is left as it is.
        if(null!=selectedItem) {
            // Rows are matched to the selection by id.
            holder.setTextColor(R.id.tv_name, simpleItem.getId() == selectedItem.getId() ? R.color.orangered : R.color.colorTextHint);
        }
        holder.setClickListener(R.id.item, position, clickListener);
        holder.setTag(R.id.item, (Object) simpleItem);
    }

    /**
     * Replacing the selection needs a full redraw, because both the old and the new row change
     * color.
     */
    public void setSelectedItem(SimpleItem selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }
}
