/*
 * Renders SimpleItem options as a single-choice list and marks with a check icon the row whose
 * value equals the preselected item's value. Items with action 2 are drawn orange-red and all
 * others in the hint color. The divider is hidden under the last row.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.SimpleItem;

public class SelectableItemAdapter extends BaseRecyclerAdapter<SimpleItem> {
    /**
     * Set only in the constructor; null means no row shows the check icon. Matching is by value
     * text, so every row sharing that value is marked.
     */
    private SimpleItem selectedItem;

    public SelectableItemAdapter(Context context, int itemLayoutId, SimpleItem selectedItem) {
        super(context, itemLayoutId);
        this.selectedItem = selectedItem;
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, int position, SimpleItem item) {
        viewHolder.setText(R.id.tv_display, item.getValue());
        if (item.getAction() == 2){
            viewHolder.setTextColor(R.id.tv_display, R.color.orangered);
        } else {
            viewHolder.setTextColor(R.id.tv_display, R.color.colorTextHint);
        }
        viewHolder.setVisibility(R.id.iv_selected, (selectedItem != null
                && item.getValue().equals(selectedItem.getValue())) ? View.VISIBLE : View.GONE);

        viewHolder.setVisibility(R.id.view_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);

        viewHolder.setClickListener(R.id.item, position, clickListener);
        viewHolder.setTag(R.id.item, item);
    }
}
