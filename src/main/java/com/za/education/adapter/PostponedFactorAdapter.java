/*
 * Shows review factors as card rows that all carry the fixed status text "已延期" (postponed) beside
 * the factor description. A tap is forwarded to clickListener with the factor as the card's tag.
 */
package com.za.education.adapter;

import android.content.Context;

import com.common.util.ScreenUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.ReviewItemsFactor;
import com.za.education.widget.CardItem;

public class PostponedFactorAdapter extends BaseRecyclerAdapter<ReviewItemsFactor> {
    public PostponedFactorAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, final ReviewItemsFactor data) {
        CardItem recheckItem = (CardItem) holder.findView(R.id.edt_recheckItem);
        recheckItem.setText("已延期");
        // The label gets 67% of the screen width, truncated to an int: on a 1080-pixel screen,
        // 1080 * 0.67 = 723.6 becomes 723.
        recheckItem.setLabelWidth((int)(ScreenUtils.getScreenWidth(context)*0.67f));
        recheckItem.setLabelText(data.getDescription());
        recheckItem.setTextColor(R.color.lightorangered);
        // The factor itself is the tag, so the click handler can read back which factor was
        // tapped.
        holder.setClickListener(R.id.edt_recheckItem, position, clickListener);

        holder.setTag(R.id.edt_recheckItem, data);
    }
}
