/*
 * Lists places as rows of a rounded card with an optional check icon, and tracks multi-selection
 * in each Place's selected flag. The selectable flag, fixed at construction, decides whether the
 * icon shows and whether the row is enabled. toggleSelection flips one place's flag and redraws.
 * getSelectedPlaces and hasSelection read the flags back from the current dataList.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Place;

import java.util.ArrayList;
import java.util.List;

public class PlaceAdapter extends BaseRecyclerAdapter<Place> {
    /**
     * Assigned only in the constructor. When false, every row is disabled and its check icon is
     * hidden.
     */
    private boolean selectable;

    public PlaceAdapter(Context context, int layoutId, boolean selectable) {
        super(context, layoutId);
        this.selectable = selectable;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, Place place) {
        //设置背景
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
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        // The icon image is chosen even when selectable is false; the visibility call below hides
        // it in that case.
        holder.setImageResource(R.id.iv_status, place.isSelected() ? R.mipmap.ic_checked : R.drawable.ic_unchecked);
        holder.setText(R.id.tv_name, place.getName());
        // Category and address are joined with a hyphen, so "School" and "Main St" show
        // "School-Main St".
        holder.setText(R.id.tv_desc, place.getCategory() + "-" + place.getAddress());

        holder.setVisibility(R.id.iv_status, selectable ? View.VISIBLE : View.GONE);
        holder.setEnabled(R.id.item, selectable);

        holder.setClickListener(R.id.item, position, clickListener);
        holder.setTag(R.id.item, place);
    }

    /**
     * Matches by id rather than by reference, so a Place taken from elsewhere flips the list's own
     * entry. Only the first match is flipped. An id missing from the list changes nothing but
     * still triggers a redraw.
     */
    public void toggleSelection(Place place) {
        for (Place item : dataList) {
            if (place.getId() == item.getId()) {
                item.setSelected(!item.isSelected());
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list in dataList order that holds the same Place objects. It is empty when
     * nothing is selected.
     */
    public List<Place> getSelectedPlaces() {
        List<Place> selectedPlaces = new ArrayList<>();
        for (Place place : dataList) {
            if (place.isSelected()) {
                selectedPlaces.add(place);
            }
        }
        return selectedPlaces;
    }

    /**
     * Stops at the first selected place, so it is cheaper than getSelectedPlaces when only
     * existence matters.
     */
    public boolean hasSelection() {
        for (Place place : dataList) {
            if (place.isSelected()) {
                return true;
            }
        }
        return false;
    }
}
