/*
 * Binds CheckPlace rows for multiple selection, with a checked or unchecked icon taken from each
 * item's selected flag. toggleSelected flips the flag by id and rebinds, and getSelectedPlaces
 * collects the flagged items in list order. Backgrounds follow the grouped-card pattern, with
 * rounded first and last rows.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.CheckPlace;

import java.util.Stack;

public class CheckPlaceSelectAdapter extends BaseRecyclerAdapter<CheckPlace> {
    /**
     * A value of 1 shows the company-community line; any other value hides it.
     */
    private int mode;

    public CheckPlaceSelectAdapter(Context context, int layoutId, int mode) {
        super(context, layoutId);
        this.mode = mode;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position, final CheckPlace item) {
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
        // The divider is hidden only under the last row.
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        holder.setVisibility(R.id.tv_community, mode == 1 ? View.VISIBLE : View.GONE);
        // The count label shows only when the count is positive; for example, 3 gives "已查：3次", and
        // 0 leaves the label blank.
        holder.setText(R.id.tv_checkStatus, item.getCheckCount() > 0 ? ("已查：" + item.getCheckCount() + "次") : "");
        holder.setText(R.id.tv_name, item.getName());
        if (mode == 1) {
            holder.setText(R.id.tv_community, item.getCompanyName() + "-" + item.getCommunityName());
        }
        holder.setText(R.id.tv_desc, item.getCategory() + "-" + item.getAddress());
        holder.setText(R.id.tv_recentCheckTime, "最近一次检查时间：" + item.getRecentCheckTime());
        // The prefixed text is always set, but the view is hidden when no recent check time
        // exists.
        holder.setVisibility(R.id.tv_recentCheckTime, StringUtils.isEmpty(item.getRecentCheckTime()) ? View.GONE : View.VISIBLE);
        holder.setImageResource(R.id.iv_status, item.isSelected() ? R.mipmap.ic_checked : R.drawable.ic_unchecked);
        holder.setTag(R.id.item, item);
        holder.setClickListener(R.id.item, position, clickListener);
    }

    /**
     * Only the first item with a matching id is flipped. An unknown id changes nothing but still
     * triggers a full refresh.
     */
    public void toggleSelected(int id) {
        for (CheckPlace item : dataList) {
            if (item.getId() == id) {
                item.setSelected(!item.isSelected());
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Items are appended with add, so the stack holds them in list order, and pop() returns the
     * last selected item first.
     */
    public Stack<CheckPlace> getSelectedPlaces() {
        Stack<CheckPlace> places = new Stack<>();
        for (CheckPlace item : dataList) {
            if (item.isSelected()) {
                places.add(item);
            }
        }
        return places;
    }
}
