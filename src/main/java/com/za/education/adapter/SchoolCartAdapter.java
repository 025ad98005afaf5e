/*
 * Lists vehicles as rows of one rounded card, each showing the plate number and the model of a
 * SchoolCart. Taps go to the inherited click listener and long presses go to the inherited touch
 * listener, both with the row position. The cart is stored as the row's tag so the handlers can
 * read it.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.SchoolCart;

public class SchoolCartAdapter extends BaseRecyclerAdapter<SchoolCart> {

    public SchoolCartAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, SchoolCart cart) {
        // Top corners go on the first row, bottom corners on the last and none on the rows
        // between; a single row gets full corners.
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
        // The divider is hidden under the last row so that no line sits at the card's bottom edge.
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_name, "车牌号：" + cart.getCarNo());
        holder.setText(R.id.tv_type, "车辆型号：" + cart.getCarModel());
        holder.setTag(R.id.item, cart);
        holder.setClickListener(R.id.item, position, clickListener);
        holder.setLongClickListener(R.id.item, position, touchListener);
    }
}
