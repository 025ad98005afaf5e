/*
 * Binds insurance policy rows into a rounded card list: category name, application time and a
 * status label. The background is picked by position and the divider is hidden under the last row.
 * The policy is stored as the row tag so the shared click listener can read it.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Insurance;

public class InsuranceAdapter extends BaseRecyclerAdapter<Insurance> {

    public InsuranceAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, Insurance item) {
        // Two or more rows get top, plain and bottom backgrounds by position; one row gets all
        // corners rounded.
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
        holder.setText(R.id.tv_name, item.getInsuranceCategoryName());
        holder.setText(R.id.tv_date, item.getApplyTime());
        // The status label is a fixed literal, not read from the item, so every row shows the same
        // status.
        holder.setText(R.id.tv_status, "保障中");
        holder.setClickListener(R.id.item, position, clickListener);
        holder.setTag(R.id.item, item);
    }

}
