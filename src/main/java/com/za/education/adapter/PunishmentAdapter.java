/*
 * Binds read-only punishment rows with the reason and a formatted punishment date, inside
 * position-shaped card backgrounds. Rows respond only to taps, which go to clickListener with the
 * item as the row's tag. No long-press handler is attached.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Punishment;

public class PunishmentAdapter extends BaseRecyclerAdapter<Punishment> {

  public PunishmentAdapter(Context context, int resId) {
    super(context, resId);
  }

  @Override
  public void bindItem(BaseViewHolder holder, int position, Punishment item) {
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

    // The divider is hidden only under the last row.
    holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
    holder.setText(R.id.tv_reason, item.getReason());
    holder.setText(R.id.tv_date, item.getFormatPunishDate());
    holder.setTag(R.id.item, item);
    holder.setClickListener(R.id.item, position, clickListener);
  }

}
