/*
 * Binds one history record of place checks to a row showing its update time, its check source in
 * brackets and the first handler's name. Two links, one for the result document and one for the
 * correction document, appear only when the record carries a non-blank URL for them. The row and
 * both links share one click listener and carry the same record as their tag, so the listener can
 * tell them apart by view id and read the record from the tag.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.PlaceHistoryList;

public class PlaceHistoryAdapter extends BaseRecyclerAdapter<PlaceHistoryList> {

    public PlaceHistoryAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, PlaceHistoryList history) {
        TextView checkName = (TextView) holder.findView(R.id.tv_check_name);
        TextView checkType = (TextView) holder.findView(R.id.tv_check_type);
        TextView checkTime = (TextView) holder.findView(R.id.tv_check_time);
        TextView resultInstrument = (TextView) holder.findView(R.id.tv_record);
        TextView correctInstrument = (TextView) holder.findView(R.id.tv_deadline);
        checkTime.setText(history.getUpdateTime());
        checkType.setText("【" + history.getCheckSource() + "】");
        // Only the first checker name is shown. An empty list clears the text so a recycled row
        // does not keep an earlier name, and the list itself must be non-null because size() is
        // read.
        if (history.getCheckerNames().size() > 0) {
            checkName.setText("处理人：" + history.getCheckerNames().get(0));
        } else {
            checkName.setText("");
        }
        // Visibility is set in both branches because rows are recycled; a row hidden for one
        // record must be shown again for the next.
        if (StringUtils.isBlank(history.getResultInstrumentUrl())) {
            resultInstrument.setVisibility(View.GONE);
        } else {
            resultInstrument.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isBlank(history.getCorrectInstrumentUrl())) {
            correctInstrument.setVisibility(View.GONE);
        } else {
            correctInstrument.setVisibility(View.VISIBLE);
        }
        // All three targets report the same position, so the handler relies on the clicked view's
        // id to choose between opening the row, the result document or the correction document.
        holder.setClickListener(R.id.item, position, clickListener);
        holder.setClickListener(R.id.tv_record, position, clickListener);
        holder.setClickListener(R.id.tv_deadline, position, clickListener);
        holder.setTag(R.id.item, history);
        holder.setTag(R.id.tv_record, history);
        holder.setTag(R.id.tv_deadline, history);

    }
}
