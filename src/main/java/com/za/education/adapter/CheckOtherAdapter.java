/*
 * Binds CheckOther rows as a grouped card list with rounded edges on the first and last rows. The
 * title is the risk factor, and the status column shows a rectification label or a search icon.
 * Clicks and long presses go to the base adapter's listeners with the row position, and the item
 * is stored as the row's tag.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.CheckOther;

public class CheckOtherAdapter extends BaseRecyclerAdapter<CheckOther> {
    public CheckOtherAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, CheckOther item) {
        // With three rows, row 0 gets the top-rounded background, row 1 the plain one and row 2
        // the bottom-rounded one; a single row gets the all-corner background.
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

        holder.setText(R.id.tv_title, item.getRiskFactor());
        // The search icon is hidden first, so only the null-haveRisk branch below shows it.
        holder.setVisibility(R.id.iv_search, View.GONE);
        // A null haveRisk shows the search icon in place of a status. Otherwise haveEmend -1 or 1
        // picks the label, and any other value leaves the status hidden.
        if (item.getHaveRisk() == null) {
            holder.setText(R.id.tv_status, "");
            holder.setVisibility(R.id.iv_search, View.VISIBLE);
            holder.setVisibility(R.id.tv_status, View.GONE);
        } else if (item.getHaveEmend() == -1) {
            holder.setText(R.id.tv_status, "未整改");
            holder.setTextColor(R.id.tv_status, R.color.colorTextHint);
            holder.setVisibility(R.id.tv_status, View.VISIBLE);
        } else if (item.getHaveEmend() == 1) {
            holder.setText(R.id.tv_status, "已整改");
            holder.setTextColor(R.id.tv_status, R.color.colorTextHint);
            holder.setVisibility(R.id.tv_status, View.VISIBLE);
        } else {
            holder.setText(R.id.tv_status, "");
            holder.setVisibility(R.id.tv_status, View.GONE);
        }
        holder.setClickListener(R.id.item, position, clickListener);
        holder.setLongClickListener(R.id.item, position, touchListener);
        holder.setTag(R.id.item, item);
    }
}
