/*
 * Binds SimpleItem entries to rows showing a name taken from the value and a phone line built from
 * the tag.
 */
package com.za.education.adapter;

import android.content.Context;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.SimpleItem;

public class SimpleItemAdapter3 extends BaseRecyclerAdapter<SimpleItem> {
    public SimpleItemAdapter3(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, int position, SimpleItem item) {
        viewHolder.setText(R.id.tv_name, item.getValue());
        // The tag is cast to String, so a tag of any other type throws ClassCastException. A null
        // tag is printed as "null".
        viewHolder.setText(R.id.tv_phone, "电话："+(String) item.getTag());
        viewHolder.setClickListener(R.id.item, position, clickListener);
        viewHolder.setTag(R.id.item, item);
    }
}
