/*
 * Fills one recycler row per CheckPlace with its name, category, address, company and community,
 * an optional start-check time, and a status badge. The badge text, background and color depend on
 * the check status and on whether a result instrument number is present. Rows whose formatted
 * status is "已检查" get no long-click listener; all other rows get the base adapter's touchListener.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.CheckPlace;
import com.za.education.listener.ItemViewListener;

public class CheckPlaceAdapter3 extends BaseRecyclerAdapter<CheckPlace> {

    public CheckPlaceAdapter3(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, int position, CheckPlace item) {

        viewHolder.setText(R.id.tv_name, item.getName());

        viewHolder.setText(R.id.tv_type, item.getCategory());

        viewHolder.setText(R.id.tv_address, item.getAddress());

        viewHolder.setText(R.id.tv_company, item.getCompanyName()+"-"+item.getCommunityName());

        // The date and its title are shown only when the check status is 1 and a start time
        // exists. Otherwise both are hidden, so a recycled row never keeps the date of a place it
        // showed earlier.
        if (item.getCheckStatus() == 1 && !StringUtils.isEmpty(item.getStartCheckTime())) {
            viewHolder.setVisibility(R.id.tv_date, View.VISIBLE);
            viewHolder.setVisibility(R.id.tv_date_title, View.VISIBLE);

            viewHolder.setText(R.id.tv_date, item.getStartCheckTime());
        } else {
            viewHolder.setVisibility(R.id.tv_date, View.GONE);
            viewHolder.setVisibility(R.id.tv_date_title, View.GONE);
        }

        viewHolder.setText(R.id.tv_status, item.getFormatCheckStatus());
        viewHolder.setBackground(R.id.tv_status, item.getStatusResource());
        // Status 0 uses grey text. Any other status uses white when a result instrument number is
        // set, and near-black when it is not.
        if (item.getCheckStatus() == 0) {
            viewHolder.setTextColor(R.id.tv_status, R.color.color_808080);
        } else {
            if (!StringUtils.isEmpty(item.getResultInstrumentNo())) {
                viewHolder.setTextColor(R.id.tv_status, R.color.white);
            } else {
                viewHolder.setTextColor(R.id.tv_status, R.color.color_1A1A1A);
            }
        }

        viewHolder.setTag(R.id.item, item);
        // Rows are recycled, so both branches set the long-click listener and each binding decides
        // it afresh.
        if (item.getFormatCheckStatus().equals("已检查")){
            viewHolder.setLongClickListener(R.id.item, position, (ItemViewListener) null);
        } else {
            viewHolder.setLongClickListener(R.id.item, position, touchListener);
        }
        viewHolder.setClickListener(R.id.item, position, clickListener);
    }

}
