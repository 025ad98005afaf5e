/*
 * Binds generic rows of name and address, with an optional status label. Status -1 marks a draft:
 * the label reads 草稿 in orange-red, and only drafts accept long presses. Any other status reads
 * 已提交 in a green tone. updateItem replaces a row only when both id and status match; otherwise the
 * item goes to addItemFirst.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Common;

public class CommonAdapter extends BaseRecyclerAdapter<Common> {

  public CommonAdapter(Context context, int resId) {
    super(context, resId);
  }

  @Override public void bindItem(BaseViewHolder holder, int position, Common item) {
    holder.setText(R.id.tv_name, item.getName());
    // An empty address shows the 未知 placeholder rather than a blank line.
    holder.setText(R.id.tv_desc, StringUtils.isEmpty(item.getAddress()) ? "未知" : item.getAddress());
    if (item.isShowStatus()) {
      holder.setVisibility(R.id.tv_status, View.VISIBLE);
      holder.setText(R.id.tv_status, item.getStatus() == -1 ? "草稿" : "已提交");
      holder.setTextColor(R.id.tv_status,
          item.getStatus() == -1 ? R.color.orangered : R.color.mediumaquamarine);
    } else {
      holder.setVisibility(R.id.tv_status, View.GONE);
    }
    holder.setClickListener(R.id.item, position, clickListener);
    holder.setLongClickListener(R.id.item, position,
        item.getStatus() == -1 ? touchListener : null);
    holder.setTag(R.id.item, item);
  }

  /**
   * A match needs the same id and the same status. For example, a draft (-1) that comes back with
   * another status does not replace the draft row; it is passed to addItemFirst, and the draft row
   * stays in the list.
   */
  public void updateItem(Common item) {
    for (int i = 0; i < dataList.size(); i++) {
      Common data = dataList.get(i);
      if (data.getId().equals(item.getId())) {
        if (data.getStatus().equals(item.getStatus())) {
          dataList.set(i, item);
          notifyDataSetChanged();
          return;
        }
      }
    }
    addItemFirst(item);
  }
}
