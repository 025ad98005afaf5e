/*
 * Shows check template factors as a list of risk points with a check icon, and holds each factor's
 * selection in the adapter's own dataList. A tapped row hands its factor, stored as the row tag,
 * to clickListener; passing that factor to toggleSelect flips it, updates its status fields and
 * redraws all rows, and getSelectedFactors and hasSelected read the result back.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.CheckTemplateFactor;

import java.util.ArrayList;

public class CheckFactorAdapter extends BaseRecyclerAdapter<CheckTemplateFactor> {
    public CheckFactorAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, CheckTemplateFactor data) {
        // Corner shape follows position: with three items row 0 gets top corners, row 2 bottom
        // corners and row 1 none; a single item gets corners on every side.
        if (dataList.size() > 1) {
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

        // Only the last row hides its divider.
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_name, data.getRiskPoint());
        holder.setImageResource(R.id.iv_status, data.isSelected() ? R.mipmap.ic_checked : R.drawable.ic_unchecked);
        holder.setClickListener(R.id.item, position, clickListener);
        holder.setTag(R.id.item, data);
    }

    /**
     * 选中
     */
    public void toggleSelect(CheckTemplateFactor item) {
        for(CheckTemplateFactor factor:dataList){
            // Ids are compared with == and the loop stops at the first match, so one item at most
            // changes; with no match nothing changes but the list is still redrawn.
            if (item.getId()==factor.getId()) {
                factor.setSelected(!factor.isSelected());

                // Status becomes 1 on every toggle, while checkStatus follows the new selection:
                // -1 when selected, 0 when cleared, so two taps give -1 then 0.
                factor.setStatus(1);
                factor.setCheckStatus(factor.isSelected() ? -1 : 0);
                break;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 获取选中
     */
    public ArrayList<CheckTemplateFactor> getSelectedFactors(){
        // The new list holds the same factor objects, so editing them edits the adapter's items.
        ArrayList<CheckTemplateFactor> selectedFactors=new ArrayList<>();
        for(CheckTemplateFactor factor:dataList){
            if (factor.isSelected()) {
                selectedFactors.add(factor);
            }
        }

        return selectedFactors;
    }

    /**
     * 是否存在选中
     */
    public boolean hasSelected(){
        for(CheckTemplateFactor factor:dataList){
            if (factor.isSelected()) {
                return true;
            }
        }

        return false;
    }
}
