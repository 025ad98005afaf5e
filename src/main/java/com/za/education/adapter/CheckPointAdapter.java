/*
 * Lists check template points by risk part with a check icon and keeps their selection inside
 * dataList. A row tap sends the point, held as the row tag, to clickListener; toggleSelect flips
 * one point, while selectAll and deselectAll set every point, and each of these sets status to 1,
 * derives checkStatus and redraws the list. getSelectedPoints collects the selected points from
 * the same list.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.CheckTemplatePoint;

import java.util.ArrayList;

public class CheckPointAdapter extends BaseRecyclerAdapter<CheckTemplatePoint> {
    public CheckPointAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, CheckTemplatePoint data) {
        // With three points, row 0 gets top corners, row 2 bottom corners and row 1 a plain
        // background; a lone point is rounded on all sides.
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

        // The divider shows under every row except the last.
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
            // Matching uses == on the ids and breaks at the first hit; if nothing matches, only
            // the redraw happens.
            if (item.getId()==point.getId()) {
                point.setSelected(!point.isSelected());

                // checkStatus is read after the flip, so a point just selected gets -1 and one
                // just cleared gets 0; status is 1 either way.
                point.setStatus(1);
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
        // Holds references to the adapter's own points, not copies.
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
            // Selection is set first, so checkStatus here is always -1; in deselectAll it is
            // always 0.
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
