/*
 * Binds review factor rows as cards that always read 已整改 in green, labelled with the factor's
 * description. Taps on the card go to clickListener, with the factor as the card's tag.
 */
package com.za.education.adapter;

import android.content.Context;

import com.common.util.ScreenUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.ReviewItemsFactor;
import com.za.education.widget.CardItem;

public class ReviewItemFactorAdapter extends BaseRecyclerAdapter<ReviewItemsFactor> {

  public ReviewItemFactorAdapter(Context context, int resId) {
    super(context, resId);
  }

  @Override public void bindItem(BaseViewHolder holder, int position, ReviewItemsFactor item) {
    CardItem recheckItem = holder.findView(R.id.edt_recheckItem);
    recheckItem.setText("已整改");
    // The label takes 67% of the screen width, truncated to an int; for example, a 1080-pixel
    // screen gives 723 pixels.
    recheckItem.setLabelWidth((int)(ScreenUtils.getScreenWidth(context) * 0.67f));
    recheckItem.setLabelText(item.getDescription());
    recheckItem.setTextColor(R.color.color_55AA66);
    holder.setClickListener(R.id.edt_recheckItem, position, clickListener);
    holder.setTag(R.id.edt_recheckItem, item);
  }
}
