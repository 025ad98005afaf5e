/*
 * Binds school equipment rows that show a type and a 地点 location line. They use position-based
 * corner backgrounds and hide the divider on the last row. Every row gets both a click and a
 * long-press listener, with the item as the row's tag. replaceItem swaps an entry by index and
 * redraws the whole list.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.EquipmentSchool;

public class EquipmentSchoolAdapter extends BaseRecyclerAdapter<EquipmentSchool> {

  public EquipmentSchoolAdapter(Context context, int resId) {
    super(context, resId);
  }

  @Override public void bindItem(BaseViewHolder holder, int position, EquipmentSchool item) {
    // A lone item rounds all corners; otherwise the first row rounds its top, the last its bottom,
    // and middle rows are square.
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
    holder.setText(R.id.tv_code, item.getType());
    holder.setText(R.id.tv_name, "地点：" + item.getAddress());
    holder.setClickListener(R.id.item, position, clickListener);
    holder.setLongClickListener(R.id.item, position, touchListener);
    holder.setTag(R.id.item, item);
  }

  /**
   * pos must be in range, since List.set throws on an out-of-range index.
   */
  public void replaceItem(int pos, EquipmentSchool equipmentSchool) {
    dataList.set(pos, equipmentSchool);
    notifyDataSetChanged();
  }
}
