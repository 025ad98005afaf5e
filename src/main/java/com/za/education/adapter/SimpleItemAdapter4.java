/*
 * Binds SimpleItem rows to a name and a check box, and forwards row taps to the shared listener
 * with the item as the row's tag.
 */
package com.za.education.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.SimpleItem;

public class SimpleItemAdapter4 extends BaseRecyclerAdapter<SimpleItem> {

    public SimpleItemAdapter4(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, SimpleItem simpleItem) {
        holder.setText(R.id.tv_name, simpleItem.getValue());
        CheckBox checkBox= (CheckBox) holder.findView(R.id.cb_check);
        // The check state comes from the item id, not from a selection flag: id 1 is checked and
        // any other id, such as 0 or 2, is unchecked. Both branches set the box, so a recycled row
        // is always reset.
        if (simpleItem.getId()==1){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
        holder.setTag(R.id.item, simpleItem);
        holder.setClickListener(R.id.item, position, clickListener);
    }
}
