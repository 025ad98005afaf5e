/*
 * Binds employment licence rows that show the holder, the licence type and a thumbnail, styled as
 * one rounded card across the list. Row taps go to clickListener, thumbnail taps go to
 * longClickListener, and long presses on the row go to touchListener. The row and the thumbnail
 * each carry the item as their tag. The row is enabled only when the item is editable.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.EmploymentLicense;
import com.za.education.bean.Size;
import com.za.education.util.ResourceUtil;

public class EmploymentLicenseAdapter extends BaseRecyclerAdapter<EmploymentLicense> {

  public EmploymentLicenseAdapter(Context context, int resId) {
    super(context, resId);
  }

  @Override
  public void bindItem(BaseViewHolder holder, int position, EmploymentLicense item) {
    // Corner shape follows position: a lone item rounds all corners. With two or more items, the
    // first rounds its top, the last rounds its bottom, and middle rows are square.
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

    // The divider is hidden only under the last row, so the card ends without a line.
    holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);

    holder.setText(R.id.tv_name, "持证人：" + item.getNamePeople());
    holder.setText(R.id.tv_type, item.getName());
    // The thumbnail is requested at the size given by the licence thumbnail width and height
    // dimensions.
    holder.loadImage(R.id.iv_license, item.getLicenseUrl(),
        new Size(ResourceUtil.getDimenPixelRes(R.dimen.license_thumbnail_width),
            ResourceUtil.getDimenPixelRes(R.dimen.license_thumbnail_height)));

    holder.setTag(R.id.item, item);
    holder.setEnabled(R.id.item, item.isEdit());
    holder.setClickListener(R.id.item, position, clickListener);
    holder.setTag(R.id.iv_license, item);
    holder.setClickListener(R.id.iv_license, position, longClickListener);
    holder.setLongClickListener(R.id.item, position, touchListener);
  }
}
