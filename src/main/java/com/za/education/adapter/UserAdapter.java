/*
 * Binds users to card rows with name, formatted position and avatar, and keeps a selected flag on
 * each user bean. The helpers toggle, set or clear these flags and redraw, and the query methods
 * read them back. A check icon appears only in mode 2 when the adapter is selectable, and
 * non-selectable adapters disable every row.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.User;

import java.util.ArrayList;

public class UserAdapter extends BaseRecyclerAdapter<User> {

    /**
     * Sets whether rows are enabled and, in mode 2, whether the check icon is visible.
     */
    private boolean selectable;
    /**
     * Only mode 2 shows the check icon. Other values hide it.
     */
    private int mode;

    public UserAdapter(Context context, int layoutId,boolean selectable,int mode) {
        super(context, layoutId);
        this.selectable = selectable;
        this.mode = mode;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position, User teacher) {
        // The first of several rows is top-rounded, the last is bottom-rounded and the middle rows
        // are square. A lone row is rounded on all sides.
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
        holder.setText(R.id.tv_name, teacher.getName());
        // The description view is hidden when the formatted position is empty, so no blank line is
        // left under the name.
        holder.setVisibility(R.id.tv_desc,StringUtils.isEmpty(teacher.getFormatPosition())?View.GONE:View.VISIBLE);
        holder.setText(R.id.tv_desc, teacher.getFormatPosition());
        // A non-empty avatar is loaded as an image. Otherwise the default small avatar is set,
        // which also replaces any image left on a recycled row.
        if (!StringUtils.isEmpty(teacher.getAvatar())) {
            holder.loadImage(R.id.iv_avatar, teacher.getAvatar());
        } else {
            holder.setImageResource(R.id.iv_avatar, R.drawable.ic_default_small_avatar);
        }
        // In mode 2 the icon shows checked or unchecked from the user's flag, provided the adapter
        // is selectable. In any other mode the icon stays hidden.
        if(mode == 2) {
            holder.setVisibility(R.id.iv_status, selectable ? View.VISIBLE : View.GONE);
            holder.setImageResource(R.id.iv_status, teacher.isSelected()?R.mipmap.ic_checked:R.drawable.ic_unchecked);
        }else{
            holder.setVisibility(R.id.iv_status, View.GONE);
        }

        // A non-selectable adapter disables every row, so taps are not delivered although the
        // listener is attached.
        holder.setEnabled(R.id.item,selectable);
        holder.setClickListener(R.id.item, position, clickListener);
        holder.setTag(R.id.item, teacher);
    }

    /**
     * Flips the flag on the first list entry whose id matches, not on the passed object, and then
     * redraws all rows. With no match nothing flips, but the list is still redrawn.
     */
    public void toggleSelection(User user){
        for (User teacher: dataList) {
            if(user.getId()==teacher.getId()){
                teacher.setSelected(!teacher.isSelected());
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list holding the same user objects, so adding to it or removing from it does
     * not change the adapter's data.
     */
    public ArrayList<User> getAllUsers(){
        ArrayList<User> patrols = new ArrayList<>();
        for (User teacher: dataList) {
            patrols.add(teacher);
        }
        return patrols;
    }


    /**
     * Returns true as soon as one selected user is found, and false for an empty list.
     */
    public boolean hasSelection(){
        boolean isSelected = false;
        for (User teacher: dataList) {
            if(teacher.isSelected()){
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }

    /**
     * An empty list reports false, so select-all never appears checked with no users. The loop
     * stops at the first unselected user.
     */
    public boolean isAllSelected(){
        if(dataList.size()==0){
            return false;
        }
        boolean isAllSelected = true;
        for (User teacher: dataList) {
            if(!teacher.isSelected()){
                isAllSelected = false;
                break;
            }
        }
        return isAllSelected;
    }

    public void selectAll(){
        for (User teacher: dataList) {
            teacher.setSelected(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the selected user objects in list order. It is empty when none are
     * selected.
     */
    public ArrayList<User> getSelectedUsers(){
        ArrayList<User> teachers = new ArrayList<>();
        for (User teacher: dataList) {
            if(teacher.isSelected()){
                teachers.add(teacher);
            }
        }
        return teachers;
    }

    /**
     * Clears every flag and redraws, so all icons show unchecked in mode 2.
     */
    public void clearSelection(){
        for (User teacher: dataList) {
            teacher.setSelected(false);
        }
        notifyDataSetChanged();
    }
}
