package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.School;

import java.util.ArrayList;

/**
 * Binds schools to card rows and keeps a per-school selected flag on the beans themselves. Helpers
 * change the flag and redraw, and callers then read it with isAllSelected or getSelectedSchools. A
 * selection icon appears only in mode 2 when the adapter is selectable, and non-selectable
 * adapters disable every row.
 */
public class SchoolAdapter extends BaseRecyclerAdapter<School> {

    /**
     * Sets the enabled state of every row and, in mode 2, whether the selection icon is shown.
     */
    private boolean selectable;
    /**
     * Only the value 2 turns on the selection icon. Any other mode hides it.
     */
    private int mode;

    public SchoolAdapter(Context context, int layoutId,boolean selectable,int mode) {
        super(context, layoutId);
        this.selectable = selectable;
        this.mode = mode;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position, School school) {
        // The first of several rows is top-rounded, the last is bottom-rounded and the middle rows
        // are square. A single row is fully rounded.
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
        holder.setText(R.id.tv_name, school.getPlaceName());
        holder.setText(R.id.tv_desc, school.getSecondCategory() + "-" + school.getBusinessAddress());
        // In mode 2 the icon switches between the checked and unchecked images according to the
        // school's flag. Outside mode 2 it is always hidden.
        if(mode == 2) {
            holder.setVisibility(R.id.iv_status, selectable ? View.VISIBLE : View.GONE);
            holder.setImageResource(R.id.iv_status, school.isSelected()?R.mipmap.ic_checked:R.drawable.ic_unchecked);
        }else{
            holder.setVisibility(R.id.iv_status, View.GONE);
        }
        // When selectable is false every row is disabled, so taps are not delivered even though a
        // listener is set.
        holder.setEnabled(R.id.item,selectable);
        holder.setClickListener(R.id.item, position, clickListener);
        holder.setTag(R.id.item, school);
    }

    /**
     * Finds the first list entry with the same placeId and copies the given school's selected flag
     * onto it, so the list's own bean changes even if the caller holds a different instance. The
     * whole list is redrawn even when no entry matches.
     */
    public void updateSelection(School currentSchool){
        for (School school: dataList ) {
            if(currentSchool.getPlaceId()==school.getPlaceId()){
                school.setSelected(currentSchool.isSelected());
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * An empty list counts as not all selected, so select-all state is never reported for nothing.
     * Returns false at the first unselected school.
     */
    public boolean isAllSelected(){
        if(dataList.size()==0){
            return false;
        }
        for (School school: dataList) {
            if(!school.isSelected()){
                return false;
            }
        }
        return true;
    }

    public void selectAll(){
        for (School school: dataList) {
            school.setSelected(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list holding the same bean objects that are selected, in list order. It is
     * empty when none are selected.
     */
    public ArrayList<School> getSelectedSchools(){
        ArrayList<School> schools = new ArrayList<>();
        for (School school: dataList) {
            if(school.isSelected()){
                schools.add(school);
            }
        }
        return schools;
    }

    /**
     * Clears every flag and redraws, so the icons in mode 2 go back to unchecked.
     */
    public void clearSelection(){
        for (School school: dataList) {
            school.setSelected(false);
        }
        notifyDataSetChanged();
    }
}
