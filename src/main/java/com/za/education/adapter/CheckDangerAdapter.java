/*
 * Binds each CorrectDangers record to one row of a recycler list. The row shows the risk part, the
 * hazard description, the distribution status with its matching color, the checker and check date,
 * and the danger source. The base adapter's click listener is wired to the row, and the item is
 * stored as the row's tag.
 */
package com.za.education.adapter;

import android.content.Context;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.CorrectDangers;

public class CheckDangerAdapter extends BaseRecyclerAdapter<CorrectDangers> {

    public CheckDangerAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, int position, CorrectDangers item) {
        viewHolder.setText(R.id.tv_title, item.getRiskPart());

        viewHolder.setText(R.id.tv_desc, "隐患描述：" + item.getRiskFactor());

        viewHolder.setText(R.id.tv_status, item.getFormatDistributeStatus());

        viewHolder.setTextColor(R.id.tv_status,
                item.getFormatDistributeStatusColor());

        // The checker's name and the check date share one text view, separated by a vertical bar.
        viewHolder.setText(R.id.tv_check_name, "检查人员："+item.getCheckOperator()+" | 检查日期："+item.getCheckDate());

        viewHolder.setText(R.id.danger_form, item.getFormatDangerFrom());


        viewHolder.setClickListener(R.id.item, position, clickListener);
        viewHolder.setTag(R.id.item, item);
    }

}
