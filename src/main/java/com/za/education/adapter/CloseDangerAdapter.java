/*
 * Binds CorrectDangers records to rows listing closed-out dangers. When the last execution status
 * is "已销号", the row shows "待审核" in a fixed color. Otherwise it shows the item's own status and
 * status color. The closing operator and the update time share one line.
 */
package com.za.education.adapter;

import android.content.Context;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.CorrectDangers;

public class CloseDangerAdapter extends BaseRecyclerAdapter<CorrectDangers> {

    public CloseDangerAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, int position, CorrectDangers item) {
        viewHolder.setText(R.id.tv_title, item.getRiskPart());

        viewHolder.setText(R.id.tv_desc, "隐患描述：" + item.getRiskFactor());

        // getLastExecStatus must not be null, because equals is called on it both here and for the
        // color.
        viewHolder.setText(R.id.tv_status, item.getLastExecStatus().equals("已销号")?"待审核":item.getStatus());

        viewHolder.setTextColor(R.id.tv_status,
                item.getLastExecStatus().equals("已销号")?R.color.color_FF5624:item.getFormatStatusColor());

        viewHolder.setText(R.id.tv_check_name, "销号人员："+item.getCheckOperator()+" | 销号日期："+item.getUpdateTime());

        viewHolder.setText(R.id.danger_form, item.getFormatDangerFrom());


        viewHolder.setClickListener(R.id.item, position, clickListener);
        viewHolder.setTag(R.id.item, item);
    }

}
