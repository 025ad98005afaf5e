/*
 * Binds CorrectDangers records to rows with the risk part, the hazard description, the item's
 * status text and color, and the danger source. One line joins the checker with the correction
 * deadline. Unlike the close and rectify lists, the status is shown as given, with no
 * substitution.
 */
package com.za.education.adapter;

import android.content.Context;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.CorrectDangers;

public class DeadlineDangerAdapter extends BaseRecyclerAdapter<CorrectDangers> {

    public DeadlineDangerAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, int position, CorrectDangers item) {
        viewHolder.setText(R.id.tv_title, item.getRiskPart());

        viewHolder.setText(R.id.tv_desc, "隐患描述：" + item.getRiskFactor());

        viewHolder.setText(R.id.tv_status, item.getStatus());

        viewHolder.setTextColor(R.id.tv_status,
                item.getFormatStatusColor());

        viewHolder.setText(R.id.tv_check_name, "检查人员："+item.getCheckOperator()+" | 到期日："+item.getCorrectDeadline());

        viewHolder.setText(R.id.danger_form, item.getFormatDangerFrom());


        viewHolder.setClickListener(R.id.item, position, clickListener);
        viewHolder.setTag(R.id.item, item);
    }

}
