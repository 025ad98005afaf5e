/*
 * Renders help entries as a rounded card list: the background is picked by position so only the
 * outer corners are rounded, the divider is hidden under the last row, and the entry is stored as
 * the row tag for the click listener.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Help;

public class HelpAdapter extends BaseRecyclerAdapter<Help> {

    public HelpAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, Help item) {
        // Example with three entries: position 0 gets top corners, 1 the plain selector and 2
        // bottom corners; a single entry gets all four corners.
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
        holder.setText(R.id.tv_name, item.getName());
        holder.setTag(R.id.item, item);
        holder.setClickListener(R.id.item, position, clickListener);
    }
}
