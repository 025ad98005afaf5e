/*
 * Binds emergency team members to card rows showing name with position, company and team type. The
 * background corners follow the row's position and the last row has no divider. The bean is tagged
 * on the row for the shared click listener.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.EmergencyTeam;

public class EmergencyTeamAdapter extends BaseRecyclerAdapter<EmergencyTeam> {

    public EmergencyTeamAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, EmergencyTeam emergencyTeam) {
        // With several rows the first and last get rounded top and bottom corners respectively,
        // and the middle rows are square. A single row is rounded all around, so two rows give top
        // then bottom.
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
        // Hides the separator only on the final row.
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        // Name and position are joined with a hyphen, e.g. "Li-Leader".
        holder.setText(R.id.tv_name, emergencyTeam.getName() + "-" + emergencyTeam.getPosition());
        holder.setText(R.id.tv_businessName, emergencyTeam.getCompany());
        holder.setText(R.id.tv_type, emergencyTeam.getTeamType());
        holder.setTag(R.id.item, emergencyTeam);
        holder.setClickListener(R.id.item, position, clickListener);
    }

}
