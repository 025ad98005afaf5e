/*
 * Binds CorrectDangers records to rows listing rectified dangers, with the handler's name and
 * handle time on one line. When the last execution status equals "已整改", the status reads "待审核" in
 * a fixed color. Otherwise the item's own status and status color are used.
 */
package com.za.education.adapter;

import android.content.Context;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.CorrectDangers;

public class RectifyDangerAdapter extends BaseRecyclerAdapter<CorrectDangers> {

    public RectifyDangerAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, int position, CorrectDangers item) {
        viewHolder.setText(R.id.tv_title, item.getRiskPart());

        viewHolder.setText(R.id.tv_desc, "隐患描述：" + item.getRiskFactor());

        // The text and the color test the same last execution status, so they always switch
        // together. That status must not be null.
        viewHolder.setText(R.id.tv_status, item.getLastExecStatus().equals("已整改")?"待审核":item.getStatus());

        viewHolder.setTextColor(R.id.tv_status,
                item.getLastExecStatus().equals("已整改")?R.color.color_FF5624:item.getFormatStatusColor());

        viewHolder.setText(R.id.tv_check_name, "整改人员："+item.getHandleUserName()+" | 整改日期："+item.getHandleTime());

        viewHolder.setText(R.id.danger_form, item.getFormatDangerFrom());


        viewHolder.setClickListener(R.id.item, position, clickListener);
        viewHolder.setTag(R.id.item, item);
    }

}
