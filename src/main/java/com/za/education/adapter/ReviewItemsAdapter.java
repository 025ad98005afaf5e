/*
 * Shows recheck summaries: place, recheck time, system and community, category, address, the
 * recheck user and counts of rectified, postponed and reported hazards. A tap goes to
 * clickListener with the ReviewItems as the row tag.
 */
package com.za.education.adapter;

import android.content.Context;

import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.ReviewItems;

public class ReviewItemsAdapter extends BaseRecyclerAdapter<ReviewItems> {
    public ReviewItemsAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, ReviewItems data) {
        holder.setText(R.id.tv_placeName, data.getPlaceName());
        // The time is prefixed with "复查时间：" (recheck time).
        holder.setText(R.id.tv_date, "复查时间：" + data.getRecheckTime());
        // System and community names are joined by a hyphen: "A" and "B" give "A-B"; a null part
        // prints as "null" through string concatenation.
        holder.setText(R.id.tv_communityName, data.getPlaceSystemName() + "-" + data.getPlaceCommunityName());
        holder.setText(R.id.tv_placeType, data.getSecondCategory());
        holder.setText(R.id.tv_businessAddress, data.getBusinessAddress());
        holder.setText(R.id.tv_operatorName, data.getRecheckUserName());

        // The type label starts with the place name from AppDataStore, followed by "类型：" (type).
        holder.setText(R.id.tv_type, AppDataStore.getInstance().getPlaceName() + "类型：");
        // Each hazard count is turned into text with String.valueOf before it is shown.
        holder.setText(R.id.tv_correctNumber, String.valueOf(data.getOkDangerNum()));
        holder.setText(R.id.tv_postponeNumber, String.valueOf(data.getDelayDangerNum()));
        holder.setText(R.id.tv_reportNumber, String.valueOf(data.getReportDangerNum()));

        holder.setClickListener(R.id.item, position, clickListener);
        holder.setTag(R.id.item, data);
    }
}
