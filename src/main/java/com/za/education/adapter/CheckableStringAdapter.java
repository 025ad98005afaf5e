/*
 * Shows plain strings as rounded list rows whose enabled state is switched as a whole by
 * setCheckVisible. Each row carries its string as the tag and forwards taps to clickListener.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;

public class CheckableStringAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Applied to every row as its enabled state; starts true.
     */
    private boolean checkVisible = true;

    public CheckableStringAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, String data) {
        // Row 0 of several gets top corners, the last gets bottom corners, others none; a single
        // row is rounded all round.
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
        // Every row takes the same enabled state from checkVisible.
        holder.setEnabled(R.id.item, checkVisible);
        holder.setText(R.id.tv_name, data);
        holder.setTag(R.id.item, data);
        holder.setClickListener(R.id.item, position, clickListener);
    }

    public void setCheckVisible(boolean visible) {
        this.checkVisible = visible;
        // Redraws all rows so the new enabled state reaches rows already shown.
        notifyDataSetChanged();
    }
}
