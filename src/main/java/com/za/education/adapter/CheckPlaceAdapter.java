/*
 * Binds inspection places to rows of a rounded card showing name, address and a status label, and
 * tags each row with its CheckPlace. A place whose business status equals "迁出" is shown in the
 * hint colour with no click listener. Every other place shows its formatted check status in a
 * colour derived from its check data, and gets the shared click listener.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.CheckPlace;

public class CheckPlaceAdapter extends BaseRecyclerAdapter<CheckPlace> {

    public CheckPlaceAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, CheckPlace checkPlace) {
        //设置背景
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
        holder.setText(R.id.tv_name, checkPlace.getName());
        holder.setText(R.id.tv_address, checkPlace.getAddress());
        // The constant comes first so that a null business status falls to the normal branch
        // instead of throwing.
        if ("迁出".equals(checkPlace.getBusinessStatus())) {
            holder.setText(R.id.tv_status, "迁出");
            holder.setTextColor(R.id.tv_status, R.color.colorTextHint);
            // The listener is set to null explicitly rather than left alone, so a row view reused
            // from a clickable place loses the earlier listener.
            holder.setClickListener(R.id.item, position, null);
        } else {
            holder.setText(R.id.tv_status, checkPlace.getFormatCheckStatus());
            holder.setClickListener(R.id.item, position, clickListener);
            // Check status 0 gives orangered. Any other status gives darksalmon when the result
            // instrument number is empty, and mediumaquamarine when it is filled.
            holder.setTextColor(R.id.tv_status,
                    checkPlace.getCheckStatus() == 0 ? R.color.orangered :
                            StringUtils.isEmpty(checkPlace.getResultInstrumentNo()) ? R.color.darksalmon : R.color.mediumaquamarine);
        }
        holder.setTag(R.id.item, checkPlace);
    }
}
