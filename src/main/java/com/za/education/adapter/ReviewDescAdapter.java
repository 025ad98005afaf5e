/*
 * Lists review records with address, due date, place name and overall status, colouring the status
 * by its value. Row corners depend on position and each row passes its Review tag to clickListener
 * when tapped.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Review;

public class ReviewDescAdapter extends BaseRecyclerAdapter<Review> {
    public ReviewDescAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, Review data) {
        // First of several rows gets top corners, last gets bottom corners, middle rows none; a
        // single row is fully rounded.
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

        // The divider line is hidden only on the last row.
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_businessAddress, data.getBusinessAddress());
        holder.setText(R.id.tv_date, "到期日：" + data.getMinCorrectDeadline());
        // The place name goes into the description view here, not into a dedicated place-name
        // view.
        holder.setText(R.id.tv_desc, data.getPlaceName());
        holder.setText(R.id.tv_status, data.getAllCheckStatus());
        // "待复查" (awaiting recheck) is orange-red, "已延期" (postponed) uses the hint colour, "已整改"
        // (rectified) is aquamarine, and any other status, null included, falls back to the hint
        // colour.
        if ("待复查".equals(data.getAllCheckStatus())) {
            holder.setTextColor(R.id.tv_status, R.color.orangered);
        }else if ("已延期".equals(data.getAllCheckStatus())) {
            holder.setTextColor(R.id.tv_status, R.color.colorTextHint);
        }
        else if ("已整改".equals(data.getAllCheckStatus())) {
            holder.setTextColor(R.id.tv_status, R.color.mediumaquamarine);
        }
        else{
            holder.setTextColor(R.id.tv_status, R.color.colorTextHint);
        }

        // Taps pass through clickListener; the Review tag identifies the row.
        holder.setTag(R.id.item, data);
        holder.setClickListener(R.id.item, position, clickListener);
    }
}
