/*
 * Binds single-line rows with a check box that is ticked only when the item's id equals 1. Taps go
 * to clickListener with the item as the row's tag, and the divider is hidden under the last row.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.SimpleItem;

public class SimpleItemAdapter2 extends BaseRecyclerAdapter<SimpleItem> {

  public SimpleItemAdapter2(Context context, int resId, boolean hasSubItem) {
    super(context, resId);
  }

  @Override public void bindItem(BaseViewHolder holder, int position, SimpleItem item) {
    holder.setText(R.id.tv_name, item.getValue());
    CheckBox checkBox = holder.findView(R.id.cb_check);
    // Both branches set the box, since a recycled row would otherwise keep its previous check
    // state.
    if (item.getId() == 1) checkBox.setChecked(true);else checkBox.setChecked(false);

    holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
    holder.setClickListener(R.id.item, position, clickListener);
    holder.setTag(R.id.item, item);
  }
}
