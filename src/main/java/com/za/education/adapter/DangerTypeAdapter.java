/*
 * Shows DangerType items as a selectable list drawn as one rounded card, with a checked or
 * unchecked icon taken from each item's selected flag. toggleSelection flips flags and redraws the
 * whole list. getSelectedCount and getSelectedItems read the flags back, so selection lives in the
 * items themselves.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.DangerType;

import java.util.ArrayList;

public class DangerTypeAdapter extends BaseRecyclerAdapter<DangerType> {


    public DangerTypeAdapter(Context context, int layoutResourceId) {
        super(context, layoutResourceId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int i, DangerType dangerTypes) {
        // Backgrounds by position: top corners on the first row, bottom corners on the last, plain
        // in between, and all corners for a single item.
        if (dataList.size() > 1) {
            if (i == 0) {
                holder.setBackground(R.id.item, R.drawable.bg_view_with_top_conner_selector);
            } else if (i == dataList.size() - 1) {
                holder.setBackground(R.id.item, R.drawable.bg_view_with_bottom_conner_selector);
            } else {
                holder.setBackground(R.id.item, R.drawable.bg_view_selector);
            }
        } else {
            holder.setBackground(R.id.item, R.drawable.bg_view_with_conner_selector);
        }
        holder.setVisibility(R.id.v_line, i == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_title, dangerTypes.getTitle());
        holder.setImageResource(R.id.iv_status, dangerTypes.isSelected() ? R.mipmap.ic_checked : R.drawable.ic_unchecked);
        holder.setClickListener(R.id.item, i, clickListener);
        // The tag lets the click handler recover the tapped DangerType from the view.
        holder.setTag(R.id.item, dangerTypes);
    }
    public void toggleSelection(DangerType item){
        for (DangerType temp:dataList) {
            // Matches by title, so every item with an equal title flips, even if item itself is
            // not in the list. A null title on item throws.
            if(item.getTitle().equals(temp.getTitle())){
               temp.setSelected(!temp.isSelected());
            }
        }
        // Redraws every row, because any number of rows may have flipped.
        notifyDataSetChanged();
    }

    public int getSelectedCount(){
        int count=0;
        for (DangerType item:dataList) {
            if(item.isSelected()){
                count++;
            }
        }
        return count;
    }

    /**
     * Returns a new list on each call, holding the same DangerType objects as the adapter.
     */
    public ArrayList<DangerType> getSelectedItems(){
        ArrayList<DangerType> items=new ArrayList<>();
        for (DangerType item:dataList) {
            if(item.isSelected()){
                items.add(item);
            }
        }
        return items;
    }

}
