/*
 * Binds archive records into recycler rows that show the place name and a "category-address" line.
 * Where the category comes from depends on the record's status. Records with status -1 look the
 * category up in the app-wide config by the place's category id, and only those rows accept long
 * presses. Other records use their own second category. updateArchives swaps in a record with a
 * matching id, or otherwise hands it to addItemFirst.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Archives;
import com.za.education.bean.ConfigCategory;

public class ArchivesAdapter extends BaseRecyclerAdapter<Archives> {

  public ArchivesAdapter(Context context, int resId) {
    super(context, resId);
  }

  @Override public void bindItem(BaseViewHolder holder, int position, Archives item) {
    holder.setText(R.id.tv_name, item.getPlace().getName());
    if(item.getStatus() == -1){
      // Status -1 records resolve the category through the shared config; a missing config entry
      // yields the 未知 placeholder rather than a null.
      ConfigCategory category = AppDataStore.getInstance().getConfig().getCategory(item.getPlace().getCategoryId());
      holder.setText(R.id.tv_desc,
          (category != null ? category.getSecondCategory() : "未知" )+ "-" + (item.getBusiness() != null ? item.getBusiness().getBusinessAddress() : "未知"));
    }else{
      holder.setText(R.id.tv_desc, (StringUtils.isEmpty(item.getSecondCategory()) ? "未知" : item.getSecondCategory()) + "-" + (item.getBusiness() != null ? item.getBusiness().getBusinessAddress() : "未知"));
    }
    // The status label is always hidden in this list, whatever the record's status.
    holder.setVisibility(R.id.tv_status, View.GONE);
    holder.setClickListener(R.id.item, position, clickListener);
    holder.setLongClickListener(R.id.item, position, item.getStatus() == -1 ? touchListener : null);
    holder.setTag(R.id.item, item);
  }

  /**
   * Replaces the first entry whose id equals the given record's id and redraws the whole list;
   * with no match the record is passed to addItemFirst instead.
   */
  public void updateArchives(Archives archives) {
    for (int i = 0; i < dataList.size(); i++) {
      Archives data = dataList.get(i);
      if (data.getId() == (archives.getId())) {
        dataList.set(i, archives);
        notifyDataSetChanged();
        return;
      }
    }
    addItemFirst(archives);
  }
}
