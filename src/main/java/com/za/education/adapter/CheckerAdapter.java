/*
 * Shows Checker rows with a name and an avatar, plus, in select mode, a check icon that reflects
 * each item's selected flag. Selection is stored on the Checker objects themselves. toggleSelected
 * flips it by id, and the query methods scan the current data list.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Checker;

import java.util.ArrayList;
import java.util.List;

public class CheckerAdapter extends BaseRecyclerAdapter<Checker> {
    /**
     * Fixed at construction. When false, the status icon is hidden and the row is disabled.
     */
    private boolean selectMode;

    public CheckerAdapter(Context context, int itemLayoutId, boolean selectMode) {
        super(context, itemLayoutId);
        this.selectMode = selectMode;
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, int position, Checker item) {
        // With several rows, the first gets top corners, the last gets bottom corners and the
        // middle rows get none. A single row gets all corners. The divider is hidden under the
        // last row.
        if (dataList.size() > 1){
            if (position == 0){
                viewHolder.setBackground(R.id.item, R.drawable.bg_view_with_top_conner_selector);
            } else if (position == dataList.size() - 1){
                viewHolder.setBackground(R.id.item, R.drawable.bg_view_with_bottom_conner_selector);
            } else {
                viewHolder.setBackground(R.id.item, R.drawable.bg_view_selector);
            }
        } else {
            viewHolder.setBackground(R.id.item, R.drawable.bg_view_with_conner_selector);
        }

        viewHolder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);

        viewHolder.setText(R.id.tv_name, item.getName());
        // When the avatar text is empty, a bundled default image is shown instead of loading one.
        if (!StringUtils.isEmpty(item.getAvatar())) {
            viewHolder.loadImage(R.id.iv_avatar, item.getAvatar());
        } else {
            viewHolder.setImageResource(R.id.iv_avatar, R.drawable.ic_default_small_avatar);
        }

        viewHolder.setVisibility(R.id.iv_status, selectMode ? View.VISIBLE : View.GONE);
        viewHolder.setImageResource(R.id.iv_status, item.isSelected() ? R.mipmap.ic_checked : R.drawable.ic_unchecked);

        viewHolder.setEnabled(R.id.item, selectMode);

        viewHolder.setClickListener(R.id.item, position, clickListener);

        viewHolder.setTag(R.id.item, item);
    }

    /**
     * Flips the selection of the first entry whose id matches item's id, then redraws the whole
     * list. Nothing changes when no id matches.
     */
    public void toggleSelected(Checker item) {
        for (Checker checker : dataList) {
            if (item.getId() == checker.getId()) {
                checker.setSelected(!checker.isSelected());
                break;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Returns a new list holding the same Checker objects. Adding or removing entries in it leaves
     * the adapter untouched, but changing a Checker does not.
     */
    public ArrayList<Checker> getItemsCopy() {
        return new ArrayList<>(dataList);
    }

    public int getSelectedCount() {
        int count = 0;
        for (Checker c : dataList) {
            if (c.isSelected()) {
                count++;
            }
        }

        return count;
    }

    /**
     * Stops at the first selected entry. Returns false for an empty list.
     */
    public boolean hasSelection() {
        boolean hasSelection = false;
        for (Checker c : dataList) {
            if (c.isSelected()) {
                hasSelection = true;
                break;
            }
        }
        return hasSelection;
    }

    /**
     * Returns the selected entries in list order, as the same objects the adapter holds.
     */
    public List<Checker> getSelectedItems() {
        List<Checker> selectedItems = new ArrayList<>();
        for (Checker c : dataList) {
            if (c.isSelected()) {
                selectedItems.add(c);
            }
        }
        return selectedItems;
    }
}
