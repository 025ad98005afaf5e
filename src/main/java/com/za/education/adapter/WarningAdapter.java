/*
 * Binds warnings to clickable rows showing formatted status, message title and send time, and tags
 * each row with its Warning. The status badge's border and text colour depend on the read flag.
 */
package com.za.education.adapter;

import android.content.Context;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Warning;

public class WarningAdapter extends BaseRecyclerAdapter<Warning> {

    public WarningAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, Warning warning) {
        holder.setText(R.id.tv_status, warning.getFormatStatus());
        // Unread warnings get a red border and red text, read ones a green border and green text.
        // Both are set on every bind so reused rows do not keep the old style.
        if (!warning.isRead()) {
            holder.setBackground(R.id.tv_status, R.drawable.bg_red_corner_border);
            holder.setTextColor(R.id.tv_status, R.color.color_RED_FF5253);
        } else {
            holder.setBackground(R.id.tv_status, R.drawable.bg_green_corner_border);
            holder.setTextColor(R.id.tv_status, R.color.color_GREEN_0A9169);
        }
        // getWarningMessage must be non-null, since its title is read directly.
        holder.setText(R.id.tv_name, warning.getWarningMessage().getTitle());
        holder.setText(R.id.tv_time, warning.getFormatSendTime());
        holder.setClickListener(R.id.item, position, clickListener);
        holder.setTag(R.id.item, warning);
    }
}
