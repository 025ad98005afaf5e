/*
 * Binds equipment rows showing identifier and breed inside a card whose corners follow the row's
 * position in the list. The selectable flag, fixed at construction, decides whether rows accept
 * long presses. Taps always go to clickListener, with the item as the row's tag. replaceItem swaps
 * an entry in place by index.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Equipment;

public class EquipmentAdapter extends BaseRecyclerAdapter<Equipment> {

  private boolean selectable;

  public EquipmentAdapter(Context context, int resId, boolean selectable) {
    super(context, resId);
    this.selectable = selectable;
  }

  @Override
  public void bindItem(BaseViewHolder holder, int position, Equipment item) {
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
    holder.setText(R.id.tv_code, item.getIdentifier());
    holder.setText(R.id.tv_name, item.getBreed());
    holder.setClickListener(R.id.item, position, clickListener);
    // With selectable false no long-press listener is passed, so rows ignore long presses.
    holder.setLongClickListener(R.id.item, position, selectable ? touchListener : null);
    holder.setTag(R.id.item, item);
  }

  /**
   * pos must be an existing index, since List.set throws otherwise; the whole list is redrawn, not
   * just that row.
   */
  public void replaceItem(int pos, Equipment equipment) {
    dataList.set(pos, equipment);
    notifyDataSetChanged();
  }

}
