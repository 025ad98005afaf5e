/*
 * Binds each Accident to a row and picks the row background from its position, so the rows read as
 * one rounded card. The first row gets top corners, the last gets bottom corners, rows in between
 * are plain, and a lone row gets all four corners. The divider is hidden on the last row. The item
 * view is tagged with its Accident and given the shared click listener with its position.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Accident;

public class AccidentAdapter extends BaseRecyclerAdapter<Accident> {
    public AccidentAdapter(Context context, int layoutResourceId) {
        super(context, layoutResourceId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int i, Accident accident) {
        if (dataList.size() > 1) {
            if (i == 0) {
                holder.setBackground(R.id.item, R.drawable.bg_view_with_top_conner_selector);
            } else if (i == dataList.size() - 1) {
                holder.setBackground(R.id.item, R.drawable.bg_view_with_bottom_conner_selector);
            } else {
                holder.setBackground(R.id.item, R.drawable.bg_view_selector);
            }
        } else {
            holder.setBackground(R.id.item, R.drawable.bg_view_with_conner_selector);
        }
        holder.setVisibility(R.id.v_line, i == dataList.size() - 1 ? View.GONE : View.VISIBLE);

        holder.setText(R.id.tv_type, accident.getType());
        holder.setText(R.id.tv_date, accident.getAccidentDate());
        holder.setTag(R.id.item, accident);
        holder.setClickListener(R.id.item, i, clickListener);
    }
}
