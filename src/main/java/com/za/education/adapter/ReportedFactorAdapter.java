/*
 * Shows review factors as card rows that all carry the fixed status text "已上报" (reported) next to
 * the factor description, and forwards taps to clickListener with the factor as the card's tag.
 */
package com.za.education.adapter;

import android.content.Context;

import com.common.util.ScreenUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.ReviewItemsFactor;
import com.za.education.widget.CardItem;

public class ReportedFactorAdapter extends BaseRecyclerAdapter<ReviewItemsFactor> {
    public ReportedFactorAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, final ReviewItemsFactor data) {
        CardItem recheckItem = (CardItem) holder.findView(R.id.edt_recheckItem);
        recheckItem.setText("已上报");
        // Label width is 67% of the screen width after int truncation; a 720-pixel screen gives
        // 482.
        recheckItem.setLabelWidth((int)(ScreenUtils.getScreenWidth(context)*0.67f));
        recheckItem.setLabelText(data.getDescription());
        recheckItem.setTextColor(R.color.lightorangered);
        // The tag set below is what the click handler reads to find the tapped factor.
        holder.setClickListener(R.id.edt_recheckItem, position, clickListener);

        holder.setTag(R.id.edt_recheckItem, data);
    }
}
