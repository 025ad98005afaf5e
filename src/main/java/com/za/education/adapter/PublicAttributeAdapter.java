/*
 * Binds attribute rows showing an attribute name and a 数量 quantity line. They use position-based
 * corner backgrounds and hide the divider on the last row. Row taps go to longClickListener rather
 * than clickListener, and long presses reach touchListener only when the adapter was built
 * selectable. replaceItem swaps an entry by index and redraws the list.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.PublicAttribute;

public class PublicAttributeAdapter extends BaseRecyclerAdapter<PublicAttribute> {

  private boolean selectable;

  public PublicAttributeAdapter(Context context, int resId, boolean selectable) {
    super(context, resId);
    this.selectable = selectable;
  }

  @Override
  public void bindItem(BaseViewHolder holder, int position, PublicAttribute item) {
    if (dataList.size() > 1) {
      if (position == 0) {
        holder.setBackground(R.id.item, R.drawable.bg_view_with_top_conner_selector);
      } else if (position == dataList.size() - 1) {
        holder.setBackground(R.id.item, R.drawable.bg_view_with_bottom_conner_selector);
      } else {
        holder.setBackground(R.id.item, R.drawable.bg_view_selector);
      }
    } else {
      holder.setBackground(R.id.item, R.drawable.bg_view_with_conner_selector);
    }

    holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
    holder.setText(R.id.tv_name, item.getAttributeName());
    holder.setText(R.id.tv_code, "数量：" + item.getValue());
    // Row taps are sent to the inherited longClickListener field; the item is stored as the row's
    // tag for that handler.
    holder.setClickListener(R.id.item, position, longClickListener);
    // Without selectable, no long-press listener is attached.
    holder.setLongClickListener(R.id.item, position, selectable ? touchListener : null);
    holder.setTag(R.id.item, item);
  }

  /**
   * pos must be an existing index, since List.set throws on out-of-range values.
   */
  public void replaceItem(int pos, PublicAttribute equipment) {
    dataList.set(pos, equipment);
    notifyDataSetChanged();
  }

}
