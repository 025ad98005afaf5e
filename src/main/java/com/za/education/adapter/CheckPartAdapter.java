/*
 * Lists check parts as one rounded card of tappable rows, each showing the part's name and a
 * checked or unchecked icon. Selection is stored on the CheckPart objects themselves.
 * toggleSelection flips one part, and hasSelected and getSelectedParts read those flags back from
 * the inherited dataList. The editable flag only enables or disables each row, and clicks are
 * forwarded with the row position while the part is stored as the row's tag.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.CheckPart;

import java.util.ArrayList;

public class CheckPartAdapter extends BaseRecyclerAdapter<CheckPart> {

    private boolean editable;

    public CheckPartAdapter(Context context, int layoutId, boolean editable) {
        super(context, layoutId);
        this.editable = editable;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, CheckPart part) {
        // With several rows, the first gets top corners, the last gets bottom corners and the rows
        // between get none; a single row gets corners all round.
        if (dataList.size() > 1) {
            if (position == 0) {
                holder.setBackground(R.id.item, R.drawable.bg_view_with_top_conner_selector);
            } else if (position == dataList.size() - 1) {
                holder.setBackground(R.id.item, R.drawable.bg_view_with_bottom_conner_selector);
            } else {
                holder.setBackground(R.id.item, R.drawable.bg_view_selector);
            }
        } else holder.setBackground(R.id.item, R.drawable.bg_view_with_conner_selector);

        // The divider is hidden under the last row, so no line is drawn at the card's bottom edge.
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);

        holder.setText(R.id.tv_name, part.getRiskPart());
        holder.setImageResource(R.id.iv_status, part.isSelected() ? R.mipmap.ic_checked : R.drawable.ic_unchecked);
        holder.setEnabled(R.id.item, editable);
        holder.setClickListener(R.id.item, position, clickListener);
        holder.setTag(R.id.item, part);
    }

    /**
     * Matches by id rather than by reference, so any object carrying the same id can be passed;
     * only the first matching part is flipped, and then the whole list is redrawn.
     */
    public void toggleSelection(CheckPart template) {
        for (CheckPart item : dataList) {
            if (template.getId() == item.getId()) {
                item.setSelected(!item.isSelected());
                break;
            }
        }
        notifyDataSetChanged();
    }

    public boolean hasSelected() {
        for (CheckPart item : dataList) {
            if (item.isSelected())
                return true;
        }
        return false;
    }

    /**
     * Returns a new list that holds the same part objects, in list order, and is empty when
     * nothing is selected.
     */
    public ArrayList<CheckPart> getSelectedParts() {
        ArrayList<CheckPart> templates = new ArrayList<>();
        for (CheckPart item : dataList) {
            if (item.isSelected())
                templates.add(item);
        }
        return templates;
    }
}
