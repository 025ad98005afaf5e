/*
 * Renders simple items as option rows. Action 2 gets an emphasised color, a tick marks the option
 * whose value equals the one passed in, and the divider is hidden under the last row. The selected
 * item is fixed when the adapter is constructed.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.SimpleItem;

public class SimpleItemSelectAdapter extends BaseRecyclerAdapter<SimpleItem> {

    private SimpleItem selectedItem;

    public SimpleItemSelectAdapter(Context context, int layoutId,SimpleItem selectedItem) {
        super(context, layoutId);
        this.selectedItem = selectedItem;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, SimpleItem simpleItem) {
        holder.setText(R.id.tv_display, simpleItem.getValue());
        // An action of 2 uses the orangered color. Every other action uses the hint color.
        if(simpleItem.getAction() == 2){
            holder.setTextColor(R.id.tv_display, R.color.orangered);
        }else{
            holder.setTextColor(R.id.tv_display, R.color.colorTextHint);
        }
        // The match is by value text, not identity, and a null selectedItem shows no tick on any
        // row.
        holder.setVisibility(R.id.iv_selected, null!=selectedItem && simpleItem.getValue().equals(selectedItem.getValue())?View.VISIBLE:View.GONE);
        // The last row has no divider.
        holder.setVisibility(R.id.view_line,position==dataList.size()-1?View.GONE:View.VISIBLE);
        holder.setClickListener(R.id.item, position, clickListener);
        holder.setTag(R.id.item, (Object) simpleItem);
    }

}
