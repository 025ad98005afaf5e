/*
 * Binds places under check into card rows showing the name, second category with address, and a
 * status chosen from the check flag. Rows that are not yet checked are disabled and hide the
 * hazard count. The bean is tagged on each row for the shared click listener, which also gets the
 * position.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.PlaceCheckDangers;

public class PlaceCheckDangersAdapter extends BaseRecyclerAdapter<PlaceCheckDangers> {

    public PlaceCheckDangersAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position, PlaceCheckDangers placeCheckDanger) {
        // In a multi-row list the first row is top-rounded, the last is bottom-rounded and the
        // others are square. A single row is rounded on every corner.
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

        // The divider is hidden only below the last row.
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);

        holder.setText(R.id.tv_name, placeCheckDanger.getName());
        // Joined with a hyphen as "category-address".
        holder.setText(R.id.tv_address, placeCheckDanger.getSecondCategory() + "-" + placeCheckDanger.getBusinessAddress());
        // A checkStatus of 1 shows "hazards found: N" and "checked" in the color_67C23A color and
        // enables the row. Any other value hides the count, shows "pending" in color_FF5624 and
        // disables the row, so Android ignores taps on it even though the listener is still
        // attached.
        if (placeCheckDanger.getCheckStatus()==1) {
            holder.setVisibility(R.id.tv_danger,View.VISIBLE);
            holder.setText(R.id.tv_danger, "发现隐患数："+placeCheckDanger.getDangerCount());
            holder.setTextColor(R.id.tv_danger, R.color.color_67C23A);
            holder.setTextColor(R.id.tv_status, R.color.color_67C23A);
            holder.setText(R.id.tv_status, "已查");
            holder.setEnabled(R.id.item,true);
        }else{
            holder.setVisibility(R.id.tv_danger,View.GONE);
            holder.setTextColor(R.id.tv_status, R.color.color_FF5624);
            holder.setText(R.id.tv_status, "待查");
            holder.setEnabled(R.id.item,false);
        }
        holder.setClickListener(R.id.item, position, clickListener);
        holder.setTag(R.id.item, placeCheckDanger);

    }

}
