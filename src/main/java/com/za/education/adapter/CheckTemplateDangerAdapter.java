/*
 * Binds CheckTemplateDanger rows that show the risk factor and a yes/no answer. Once haveRisk
 * holds one of the two answers, the status text takes the place of the search icon. Rows share one
 * white selector background except the last row of several, and the padding spaces rows evenly.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.common.util.ScreenUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.CheckTemplateDanger;

public class CheckTemplateDangerAdapter extends BaseRecyclerAdapter<CheckTemplateDanger> {

    public CheckTemplateDangerAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position, CheckTemplateDanger item) {
        // Only the last row of a multi-row list differs; the first row, middle rows and a lone row
        // all use the same selector.
        if (dataList.size() > 1) {
            if (position == 0) {
                holder.setBackground(R.id.item, R.drawable.bg_white_with_selector);
            } else if (position == dataList.size() - 1) {
                holder.setBackground(R.id.item, R.drawable.bg_white_with_bottom_corner);
            } else {
                holder.setBackground(R.id.item, R.drawable.bg_white_with_selector);
            }
        } else {
            holder.setBackground(R.id.item, R.drawable.bg_white_with_selector);
        }

        holder.setText(R.id.tv_name, item.getRiskFactor());
        holder.setClickListener(R.id.item, position, clickListener);
        holder.setTag(R.id.item, item);
        // -1否，1是
        if (item.getHaveRisk() == null) {
            holder.setText(R.id.tv_status, "");
            holder.setVisibility(R.id.iv_search, View.VISIBLE);
            holder.setVisibility(R.id.tv_status, View.GONE);
        } else if (item.getHaveRisk() == -1) {
            holder.setText(R.id.tv_status, "否");
            holder.setTextColor(R.id.tv_status, R.color.colorTextHint);
            holder.setVisibility(R.id.iv_search, View.GONE);
            holder.setVisibility(R.id.tv_status, View.VISIBLE);
        } else if (item.getHaveRisk() == 1) {
            holder.setText(R.id.tv_status, "是");
            holder.setTextColor(R.id.tv_status, R.color.orangered);
            holder.setVisibility(R.id.iv_search, View.GONE);
            holder.setVisibility(R.id.tv_status, View.VISIBLE);
        } else {
            holder.setText(R.id.tv_status, "");
            holder.setVisibility(R.id.iv_search, View.VISIBLE);
            holder.setVisibility(R.id.tv_status, View.GONE);
        }


        // The padding is 5dp converted to pixels. The first row gets it on all sides, and later
        // rows skip the top, so neighbouring rows are 5dp apart rather than 10dp.
        int py = ScreenUtils.dp2px(context, 5);
        View view = holder.findView(R.id.item);
        if (position == 0) {
            view.setPadding(py, py, py, py);
        } else {
            view.setPadding(py, 0, py, py);
        }
    }
}
