/*
 * Binds Danger entries to grouped list rows. Each row shows the risk point, formatted check time,
 * checker and description. Its background depends on where the row sits in the list, so the group
 * looks like one rounded card. A tap passes the row's position to the shared listener, and the
 * Danger is kept as the row's tag.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Danger;

public class DangerAdapter extends BaseRecyclerAdapter<Danger> {

    public DangerAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, Danger danger) {
        // With two or more rows, the first row gets top rounded corners, the last gets bottom
        // ones, and the rows between get none. For example, with 3 rows, positions 0, 1 and 2 get
        // top, plain and bottom backgrounds.
        if (dataList.size() > 1) {
            if (position == 0) {
                holder.setBackground(R.id.item, R.drawable.bg_view_with_top_conner_selector);
            } else {
                if (position == dataList.size() - 1) {
                    holder.setBackground(R.id.item, R.drawable.bg_view_with_bottom_conner_selector);
                } else {
                    holder.setBackground(R.id.item, R.drawable.bg_view_selector);
                }
            }
        } else {
            // A single row takes the background rounded on all corners.
            holder.setBackground(R.id.item, R.drawable.bg_view_with_conner_selector);
        }
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE); // 最后一项，分割线不显示

        holder.setText(R.id.tv_riskPoint, danger.getRiskPoint());
        holder.setText(R.id.tv_date, "检查时间：" + danger.getFormatCreateTime());
        holder.setText(R.id.tv_checker, "检查人员：" + danger.getOperator());
        holder.setText(R.id.tv_desc, "隐患描述：" + danger.getDescription());
        // The Danger is tagged on the row so the listener can read the tapped entry without
        // indexing dataList.
        holder.setTag(R.id.item, danger);
        holder.setClickListener(R.id.item, position, clickListener);
    }
}
