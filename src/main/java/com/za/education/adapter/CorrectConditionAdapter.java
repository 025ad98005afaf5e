/*
 * Binds one row per CorrectCondition: the place name, the earliest correction deadline, the second
 * category joined to the business address, and two danger counts, each followed by "条".
 */
package com.za.education.adapter;

import android.content.Context;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.CorrectCondition;

public class CorrectConditionAdapter extends BaseRecyclerAdapter<CorrectCondition> {

    public CorrectConditionAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, int position, CorrectCondition item) {

        viewHolder.setText(R.id.tv_name, item.getPlaceName());

        // When isEmpty reports the deadline empty, the field is set to an empty string rather than
        // showing the label alone.
        viewHolder.setText(R.id.tv_time, StringUtils.isEmpty(item.getMinCorrectDeadline())?"":"到期日："+item.getMinCorrectDeadline());

        viewHolder.setText(R.id.tv_address, item.getSecondCategory()+"-"+item.getBusinessAddress());

        viewHolder.setText(R.id.tv_number,item.getNoDangerNum()+"条");

        viewHolder.setText(R.id.tv_wait_number,item.getExecDangerNum()+"条");

        viewHolder.setClickListener(R.id.item, position, clickListener);
        viewHolder.setTag(R.id.item, item);
    }

}
