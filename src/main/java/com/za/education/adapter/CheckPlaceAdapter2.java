/*
 * Binds CheckPlace rows with the name, category, address and company-community text, plus a
 * check-status badge whose text and background come from the item. The start time appears only for
 * status 1. Long press is wired only for rows whose check status is 0.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.CheckPlace;
import com.za.education.listener.ItemViewListener;

public class CheckPlaceAdapter2 extends BaseRecyclerAdapter<CheckPlace> {

    public CheckPlaceAdapter2(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, CheckPlace item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_type, item.getCategory());
        holder.setText(R.id.tv_address, item.getAddress());
        holder.setText(R.id.tv_company, item.getCompanyName() + "-" + item.getCommunityName());
        // The start time and its title label are both shown only when the status is 1 and a time
        // is recorded.
        if (item.getCheckStatus() == 1 && !StringUtils.isEmpty(item.getStartCheckTime())) {
            holder.setVisibility(R.id.tv_date, View.VISIBLE);
            holder.setVisibility(R.id.tv_date_title, View.VISIBLE);
            holder.setText(R.id.tv_date, item.getStartCheckTime());
        } else {
            holder.setVisibility(R.id.tv_date, View.GONE);
            holder.setVisibility(R.id.tv_date_title, View.GONE);
        }
        holder.setText(R.id.tv_status, item.getFormatCheckStatus());
        holder.setBackground(R.id.tv_status, item.getStatusResource());
        // Status 0 uses grey text. Other statuses use white when resultInstrumentNo is set and
        // dark text when it is not.
        holder.setTextColor(R.id.tv_status, item.getCheckStatus() == 0 ? R.color.color_808080 : (!StringUtils.isEmpty(item.getResultInstrumentNo()) ? R.color.white : R.color.color_1A1A1A));
        holder.setTag(R.id.item, item);
        if (item.getCheckStatus() == 0) {
            holder.setLongClickListener(R.id.item, position, this.touchListener);
        } else {
            // A null listener is set explicitly so that a recycled view does not keep the
            // long-press handler from a status-0 row.
            holder.setLongClickListener(R.id.item, position, (ItemViewListener) null);
        }

        holder.setClickListener(R.id.item, position, this.clickListener);
    }
}
