/*
 * Binds licence rows with a name, either a 请选择 prompt or the licence thumbnail, and a due-date
 * field. The item's edit flag decides whether the row, the date field and the nav icon are active.
 * Taps go to three listeners: the thumbnail to longClickListener, the date field to
 * childClickListener and the row to clickListener. Each of these views carries the item as its
 * tag. updateLicense copies a new image URL and due date into entries with the same licence id.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.common.util.DateUtil;
import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.License;
import com.za.education.bean.Size;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.CardItem;

public class LicenseAdapter extends BaseRecyclerAdapter<License> {

  public LicenseAdapter(Context context, int resId) {
    super(context, resId);
  }

  @Override
  public void bindItem(BaseViewHolder holder, int position, License item) {

    // The date field is fetched as a CardItem because its text and clickability are set on the
    // widget directly below.
    CardItem date = holder.findView(R.id.edt_yearDate);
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

    holder.setText(R.id.tv_name, item.getName());

    // An empty licence URL swaps the thumbnail for the prompt text; a set URL hides the prompt and
    // loads the image at thumbnail size. Both branches set both views because rows are reused.
    if (StringUtils.isEmpty(item.getLicenseUrl())) {
      holder.setVisibility(R.id.tv_action, View.VISIBLE);
      holder.setText(R.id.tv_action, "请选择");
      holder.setVisibility(R.id.iv_license, View.GONE);
    } else {
      holder.setVisibility(R.id.tv_action, View.GONE);
      holder.setVisibility(R.id.iv_license, View.VISIBLE);
      holder.loadImage(R.id.iv_license, item.getLicenseUrl(),
          new Size(ResourceUtil.getDimenPixelRes(R.dimen.license_thumbnail_width),
              ResourceUtil.getDimenPixelRes(R.dimen.license_thumbnail_height)));
    }

    // A due date of 0 or less counts as unset, and the date text is cleared.
    if (item.getDueDate() > 0) {
      date.setText(DateUtil.format(item.getDueDate(), DateUtil.FORMAT_DATE));
    } else {
      date.setText("");
    }

    // A non-editable item hides the nav icon, disables both the row and the date field, and stops
    // the CardItem from taking clicks.
    holder.setVisibility(R.id.iv_navIcon, item.isEdit() ? View.VISIBLE : View.GONE);
    holder.setEnabled(R.id.item, item.isEdit());
    holder.setEnabled(R.id.edt_yearDate, item.isEdit());
    date.setCanClick(item.isEdit());

    holder.setTag(R.id.iv_license, item);
    holder.setClickListener(R.id.iv_license, position, longClickListener);
    holder.setClickListener(R.id.edt_yearDate, position, childClickListener);
    holder.setClickListener(R.id.item, position, clickListener);
    holder.setLongClickListener(R.id.item, position, touchListener);
    holder.setTag(R.id.item, item);
    holder.setTag(R.id.edt_yearDate, item);
  }

  /**
   * Updates every entry with a matching licence id in place, not just the first, and leaves their
   * other fields alone. The list is redrawn even when nothing matched, and no entry is ever added.
   */
  public void updateLicense(License license) {
    for (License data : dataList) {
      if (data.getLicenseId() == license.getLicenseId()) {
        data.setLicenseUrl(license.getLicenseUrl());
        data.setDueDate(license.getDueDate());
      }
    }
    notifyDataSetChanged();
  }
}
