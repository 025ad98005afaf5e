/*
 * Binds Instrument records into card rows showing number, creation time, name and correction
 * deadline. Backgrounds are picked by position so the rows read as one rounded card, and flatTop
 * lets the first row of a multi-row list use the plain background instead. The deadline line is
 * hidden when empty, and the record is stored as the row tag for the shared click listener.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Instrument;

public class InstrumentAdapter extends BaseRecyclerAdapter<Instrument> {

    /**
     * When true, the first row of a multi-row list uses the plain background instead of
     * top-rounded corners.
     */
    private boolean flatTop;

    public InstrumentAdapter(Context context, int layoutId, boolean flatTop) {
        super(context, layoutId);
        this.flatTop = flatTop;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, Instrument item) {
        if (dataList.size() > 1) {
            if (position == 0) {
                // flatTop applies only with more than one row; a single row still gets all four
                // corners rounded.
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

        // Only the last row hides its divider, so dividers appear strictly between rows.
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_instrumentNo, item.getInstrumentNo());
        holder.setText(R.id.tv_date, item.getCreateTime());
        holder.setText(R.id.tv_name, item.getInstrumentName());
        holder.setText(R.id.tv_deadLineDate, item.getCorrectDeadline());
        // The text is set before hiding, so an empty deadline leaves a cleared, gone view rather
        // than stale text.
        holder.setVisibility(R.id.tv_deadLineDate, !StringUtils.isEmpty(item.getCorrectDeadline()) ? View.VISIBLE : View.GONE);

        holder.setClickListener(R.id.item, position, clickListener);
        holder.setTag(R.id.item, item);
    }

}
