/*
 * Shows supervision history entries as rows of a rounded card with the acting user's name and
 * avatar, the formatted creation time, the action and an optional remark. bindItem sets no tag or
 * click listener, so the rows only display data.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.SuperviseHistory;

public class SuperviseHistoryAdapter extends BaseRecyclerAdapter<SuperviseHistory> {

    public SuperviseHistoryAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, SuperviseHistory superviseHistory) {
        //设置背景
        if (dataList.size() > 1) {
            // Corners follow position: the first row gets top corners and the last gets bottom
            // corners, and a lone row gets all four. The divider is hidden under the last row.
            if (position == 0) {
                holder.setBackground(R.id.item, R.drawable.bg_view_with_top_conner_selector);
            } else if (position == dataList.size() - 1) {
                holder.setBackground(R.id.item, R.drawable.bg_view_with_bottom_conner_selector);
            } else {
                holder.setBackground(R.id.item, R.drawable.bg_view_selector);
            }
        } else {
            holder.setBackground(R.id.item, R.drawable.bg_view_with_conner_selector);
        }
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        // getUser must be non-null here, since its name and avatar are read with no fallback.
        holder.setText(R.id.tv_name, superviseHistory.getUser().getName());
        holder.loadImage(R.id.iv_avatar, superviseHistory.getUser().getAvatar());
        holder.setText(R.id.tv_date, superviseHistory.getFormatCreateTime());
        holder.setText(R.id.tv_status, superviseHistory.getAction());
        // Visibility is set on both branches, so a reused row that showed a remark collapses when
        // the new entry has none.
        if (StringUtils.isEmpty(superviseHistory.getRemark())) {
            holder.setVisibility(R.id.tv_desc, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_desc, View.VISIBLE);
            holder.setText(R.id.tv_desc, superviseHistory.getRemark());
        }
    }
}
