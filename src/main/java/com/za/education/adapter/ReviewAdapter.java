/*
 * Lists review records with place, address, due date, rechecking staff and overall check status.
 * Row backgrounds follow list position, the status text is coloured by its value, and taps go to
 * clickListener with the Review as the row tag.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Review;

public class ReviewAdapter extends BaseRecyclerAdapter<Review> {
    public ReviewAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, Review data) {
        // Several rows: first gets top corners, last gets bottom corners, the rest are plain; one
        // row is rounded all round.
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
        holder.setText(R.id.tv_placeName, data.getPlaceName());
        holder.setText(R.id.tv_businessAddress, data.getBusinessAddress());
        // The due date is prefixed with the label "到期日：" (due date).
        holder.setText(R.id.tv_date, "到期日：" + data.getMinCorrectDeadline());
        holder.setText(R.id.tv_operatorName, data.getRecheckNames());
        holder.setText(R.id.tv_status, data.getAllCheckStatus());
        // Status colour: "待复查" (awaiting recheck) is orange-red, "已整改" (rectified) is aquamarine,
        // any other value, including null, uses the hint colour.
        if ("待复查".equals(data.getAllCheckStatus())) {
            holder.setTextColor(R.id.tv_status, R.color.orangered);
        }else if ("已整改".equals(data.getAllCheckStatus())) {
            holder.setTextColor(R.id.tv_status, R.color.mediumaquamarine);
        }else{
            holder.setTextColor(R.id.tv_status, R.color.colorTextHint);
        }

        // The Review is stored as the tag before the click listener is bound, so it is what the
        // click handler reads back.
        holder.setTag(R.id.item, data);
        holder.setClickListener(R.id.item, position, clickListener);
    }
}
