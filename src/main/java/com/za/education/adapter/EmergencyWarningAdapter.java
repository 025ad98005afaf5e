/*
 * Lists emergency warnings as rows with creation time and title. The rows form a rounded card
 * whose corners depend on position, with no divider under the last one. Each row carries its
 * warning as a tag and reports clicks with its position.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.EmergencyWarning;

public class EmergencyWarningAdapter extends BaseRecyclerAdapter<EmergencyWarning> {

    public EmergencyWarningAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, EmergencyWarning emergencyWarning) {
        // More than one row gives a top-rounded first row, a bottom-rounded last row and square
        // rows between. A single row takes the fully rounded background.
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
        // Only the last row hides its divider line.
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);

        holder.setText(R.id.tv_date,emergencyWarning.getCreateTime());
        // The warning title is shown in tv_desc.
        holder.setText(R.id.tv_desc,emergencyWarning.getTitle());
        holder.setClickListener(R.id.item,position,clickListener);
        holder.setTag(R.id.item, emergencyWarning);
    }

}
