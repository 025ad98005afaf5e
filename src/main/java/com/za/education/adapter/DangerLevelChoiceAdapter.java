/*
 * Lists DangerLevel choices as rounded grouped rows, each with a title, a description and a
 * checked or unchecked icon. Single selection is kept in the items' selected flags. toggleSelect
 * changes those flags across the whole dataList and refreshes, and getSelected scans the same
 * flags to report the current choice.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.DangerLevel;

public class DangerLevelChoiceAdapter extends BaseRecyclerAdapter<DangerLevel> {

    public DangerLevelChoiceAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, DangerLevel item) {
        if (dataList.size() > 1) {
            if (position == 0) {
                holder.setBackground(R.id.item, R.drawable.bg_view_with_top_conner_selector);
            } else {
                if (position == dataList.size() - 1) {
                    holder.setBackground(R.id.item, R.drawable.bg_view_with_bottom_conner_selector);
                } else {
                    holder.setBackground(R.id.item, R.drawable.bg_view_selector);
                }
            }
        } else {
            // A lone item gets the background rounded on all corners, instead of the top, middle
            // or bottom variants.
            holder.setBackground(R.id.item, R.drawable.bg_view_with_conner_selector);
        }
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE); // 最后一项，分割线不显示

        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_desc, item.getContent());
        // The icon follows the item's flag on each bind, so a reused view shows the current state.
        holder.setImageResource(R.id.iv_status, item.isSelected() ? R.mipmap.ic_checked : R.drawable.ic_unchecked);
        holder.setClickListener(R.id.item, position, clickListener);
        holder.setTag(R.id.item, item);
    }

    /**
     * Matching is by title. The item with an equal title has its flag inverted, which lets a
     * second tap deselect it, and all other items are set unselected. For example, toggling C
     * while A is selected leaves C alone selected.
     */
    public void toggleSelect(DangerLevel level) {
        for (DangerLevel item : dataList) {
            if (level.getTitle().equals(item.getTitle())) {
                item.setSelected(!item.isSelected());
            } else {
                item.setSelected(false);
            }
        }
        // Redraws all rows because clearing other items changes their icons too.
        notifyDataSetChanged();
    }

    /**
     * Scans the whole list and keeps the last flagged item, or returns null if none is flagged.
     */
    public DangerLevel getSelected() {
        DangerLevel selected = null;
        for (DangerLevel item : dataList) {
            if (item.isSelected()) {
                selected = item;
            }
        }
        return selected;
    }
}
