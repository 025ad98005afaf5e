/*
 * Turns emergency reports into card rows showing creation time, title and creator name. Each row's
 * background is rounded according to its position and the last row's divider is hidden. Clicks
 * reach the shared listener with the position, and the report is kept as the row's tag.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.EmergencyReport;

public class EmergencyReportAdapter extends BaseRecyclerAdapter<EmergencyReport> {

    public EmergencyReportAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, EmergencyReport emergencyReport) {
        // Row 0 of a multi-row list gets top rounding and the final row gets bottom rounding. Rows
        // in between are plain, and a one-row list uses the fully rounded shape.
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
        // The divider is hidden for position size − 1 so nothing is drawn below the last report.
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);

        holder.setText(R.id.tv_date,emergencyReport.getCreateTime());
        // The title is put into the tv_desc view.
        holder.setText(R.id.tv_desc,emergencyReport.getTitle());
        holder.setText(R.id.tv_reporter,emergencyReport.getCreatorName());
        holder.setTag(R.id.item, emergencyReport);
        holder.setClickListener(R.id.item,position,clickListener);
    }

}
