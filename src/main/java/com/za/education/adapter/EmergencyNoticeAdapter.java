/*
 * Shows emergency notices as rows, each with its creation time and content. The rows form a
 * rounded card by position, the last row has no divider, and the bean is attached as a tag for the
 * shared click listener.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.EmergencyNotice;

public class EmergencyNoticeAdapter extends BaseRecyclerAdapter<EmergencyNotice> {

    public EmergencyNoticeAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, EmergencyNotice emergencyNotice) {
        // The corner style follows the row's place in the list. With two or more rows, position 0
        // is top-rounded, the last is bottom-rounded and the others are square. One row alone is
        // fully rounded.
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
        // Only the last row drops its divider, so the card has no trailing line.
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);

        holder.setText(R.id.tv_date,emergencyNotice.getCreateTime());
        holder.setText(R.id.tv_desc,emergencyNotice.getContent());
        holder.setTag(R.id.item, emergencyNotice);
        holder.setClickListener(R.id.item,position,clickListener);
    }

}
