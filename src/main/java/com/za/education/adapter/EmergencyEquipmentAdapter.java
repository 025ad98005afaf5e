/*
 * Fills list rows with emergency equipment: name, company, and amount with its unit. Each row gets
 * a rounded background that depends on its position, and the divider is hidden under the last row.
 * The bean is stored as the row's tag so the shared click listener can get it back along with the
 * position.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.EmergencyEquipment;

public class EmergencyEquipmentAdapter extends BaseRecyclerAdapter<EmergencyEquipment> {

    public EmergencyEquipmentAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, EmergencyEquipment emergencyEquipment) {
        // The first of several rows gets rounded top corners, the last gets rounded bottom
        // corners, and the middle rows get none. A lone row is rounded on all sides, so three rows
        // come out top, plain, bottom.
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
        // The divider is hidden only under the final row, which for a one-row list is position 0.
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_name, emergencyEquipment.getName());
        holder.setText(R.id.tv_businessName, emergencyEquipment.getCompany());
        // Amount and unit are joined with no separator between them.
        holder.setText(R.id.tv_totalCount, emergencyEquipment.getAmount() + emergencyEquipment.getUnit());
        holder.setTag(R.id.item, emergencyEquipment);
        holder.setClickListener(R.id.item, position, clickListener);
    }

}
