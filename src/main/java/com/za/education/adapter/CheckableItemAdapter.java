/*
 * Binds SimpleItem rows with a name and a checkbox, storing the item as the row tag and forwarding
 * taps through the base adapter's clickListener.
 */
package com.za.education.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.SimpleItem;

public class CheckableItemAdapter extends BaseRecyclerAdapter<SimpleItem> {
    public CheckableItemAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, SimpleItem item) {
        holder.setText(R.id.tv_name, item.getValue());
        CheckBox cb = holder.findView(R.id.cb_check);
        // Id 1 marks the checked row; every other id shows unchecked, and both branches run so a
        // recycled row is always reset.
        if(item.getId() == 1){
            cb.setChecked(true);
        }else{
            cb.setChecked(false);
        }
        holder.setTag(R.id.item, item);
        holder.setClickListener(R.id.item, position, clickListener);
    }
}
