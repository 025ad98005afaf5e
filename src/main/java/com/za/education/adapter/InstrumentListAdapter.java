/*
 * Binds inspection document summaries into card rows: a type label colored per item, the place
 * name, the update time and a description line joining the checkers and the document number.
 * Backgrounds follow the same positional rounding as the other card adapters, with flatTop
 * squaring off the first row of a multi-row list. The item is stored as the row tag for the click
 * listener.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.InstrumentList;

public class InstrumentListAdapter extends BaseRecyclerAdapter<InstrumentList> {

    private boolean flatTop;

    public InstrumentListAdapter(Context context, int layoutId, boolean flatTop) {
        super(context, layoutId);
        this.flatTop = flatTop;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, InstrumentList item) {
        if (dataList.size() > 1) {
            if (position == 0) {
                // Example with flatTop true and three rows: positions 0 and 1 get the plain
                // selector and position 2 gets the bottom corners.
                if (flatTop) {
                    holder.setBackground(R.id.item, R.drawable.bg_view_selector);
                } else {
                    holder.setBackground(R.id.item, R.drawable.bg_view_with_top_conner_selector);
                }
            } else if (position == dataList.size() - 1) {
                holder.setBackground(R.id.item, R.drawable.bg_view_with_bottom_conner_selector);
            } else {
                holder.setBackground(R.id.item, R.drawable.bg_view_selector);
            }
        } else {
            holder.setBackground(R.id.item, R.drawable.bg_view_with_conner_selector);
        }

        // Hides the divider only under the last row.
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_name, item.getFormatInstrumentType());
        // The color getter must return a color resource id, since setTextColor resolves it
        // through ResourceUtil.
        holder.setTextColor(R.id.tv_name, item.getFormatInstrumentTypeColor());
        holder.setText(R.id.tv_title, item.getPlaceName());
        holder.setText(R.id.tv_date, item.getUpdateTime());
        // Plain string concatenation, so a null checkers value or document number shows as the
        // text null.
        holder.setText(R.id.tv_desc, "检查人员：" + item.getCheckers() + " | 文书编号：" + item.getInstrumentNo());
        holder.setClickListener(R.id.item, position, clickListener);
        holder.setTag(R.id.item, item);
    }

}
