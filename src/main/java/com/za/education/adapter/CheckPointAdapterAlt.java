/*
 * Renders check template points as a selectable list labelled by risk part, with the selection
 * state kept on the points in dataList. Tapping a row passes the point stored in its tag to
 * clickListener, and toggleSelect, selectAll and deselectAll change the selection, set status to
 * 1, derive checkStatus from the new selection and redraw. getSelectedPoints gathers what is
 * selected.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.CheckTemplatePoint;

import java.util.ArrayList;

public class CheckPointAdapterAlt extends BaseRecyclerAdapter<CheckTemplatePoint> {
    public CheckPointAdapterAlt(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, CheckTemplatePoint data) {
        // Four points give top corners at row 0, bottom corners at row 3 and plain rows between;
        // one point is fully rounded.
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

        // Last row: no divider.
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_name, data.getRiskPart());
        holder.setImageResource(R.id.iv_status, data.isSelected() ? R.mipmap.ic_checked : R.drawable.ic_unchecked);
        holder.setClickListener(R.id.item, position, clickListener);
        holder.setTag(R.id.item, data);
    }

    /**
     * 选中
     */
    public void toggleSelect(CheckTemplatePoint item) {
        for(CheckTemplatePoint point:dataList){
            // The first point whose id is == to the given one is flipped and the loop ends; an
            // unknown id leaves all points unchanged.
            if (item.getId()==point.getId()) {
                point.setSelected(!point.isSelected());

                point.setStatus(1);
                // After the flip: selected gives checkStatus -1, cleared gives 0; status is always
                // set to 1.
                point.setCheckStatus(point.isSelected() ? -1 : 0);
                break;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 获取选中
     */
    public ArrayList<CheckTemplatePoint> getSelectedPoints(){
        // The returned list shares its point objects with the adapter.
        ArrayList<CheckTemplatePoint> selectedPoints=new ArrayList<>();
        for(CheckTemplatePoint point:dataList){
            if (point.isSelected()) {
                selectedPoints.add(point);
            }
        }

        return selectedPoints;
    }

    public void selectAll(){
        for(CheckTemplatePoint point:dataList){
            point.setSelected(true);
            point.setStatus(1);
            // Since selected was just set to true, this always stores -1; deselectAll below always
            // stores 0.
            point.setCheckStatus(point.isSelected() ? -1 : 0);
        }

        notifyDataSetChanged();
    }

    public void deselectAll(){
        for(CheckTemplatePoint point:dataList){
            point.setSelected(false);
            point.setStatus(1);
            point.setCheckStatus(point.isSelected() ? -1 : 0);
        }

        notifyDataSetChanged();
    }
}
