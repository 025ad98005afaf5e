/*
 * Shows plain strings as list rows with rounded corners depending on position and a divider under
 * all but the last row. Each row carries its string as a tag, but no click listener is bound here.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;

public class StringAdapter extends BaseRecyclerAdapter<String> {
    public StringAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, String data) {
        // Three strings give top corners on row 0, bottom corners on row 2 and none on row 1; one
        // string is rounded all round.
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

        holder.setText(R.id.tv_name, data);

        // Only the tag is set; this adapter binds no click listener for the row.
        holder.setTag(R.id.item, data);
    }
}
