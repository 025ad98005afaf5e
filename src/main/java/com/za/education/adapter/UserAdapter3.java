/*
 * Binds user rows with a name, an optional formatted position, an avatar and, in select mode 2, a
 * check icon. Selection state lives on the User objects themselves. toggleSelect, selectAll and
 * deselectAll change those flags and redraw the list, while hasSelected and isAllSelected only
 * read them. The selectable flag enables the row and, in mode 2, shows the check icon. copyUsers
 * returns a new list holding the same user objects.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.User;

import java.util.ArrayList;

public class UserAdapter3 extends BaseRecyclerAdapter<User> {

  private boolean selectable;
  private int selectMode;

  public UserAdapter3(Context context, int resId, boolean selectable, int selectMode) {
    super(context, resId);
    this.selectable = selectable;
    this.selectMode = selectMode;
  }

  @Override
  public void bindItem(BaseViewHolder holder, int position, User item) {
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
    holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
    holder.setText(R.id.tv_name, item.getName());
    // The position line is hidden when its formatted text is empty, though its text is still set.
    holder.setVisibility(R.id.tv_desc, StringUtils.isEmpty(item.getFormatPosition()) ? View.GONE : View.VISIBLE);
    holder.setText(R.id.tv_desc, item.getFormatPosition());
    // An empty avatar URL falls back to the default small avatar, so a reused row drops its old
    // picture.
    if (!StringUtils.isEmpty(item.getAvatar())) {
      holder.loadImage(R.id.iv_avatar, item.getAvatar());
    } else {
      holder.setImageResource(R.id.iv_avatar, R.drawable.ic_default_small_avatar);
    }
    // Only select mode 2 can show the check icon, and only when the adapter is selectable; any
    // other mode always hides it.
    if (selectMode == 2) {
      holder.setVisibility(R.id.iv_status, selectable ? View.VISIBLE : View.GONE);
      holder.setImageResource(R.id.iv_status,
          item.isSelected() ? R.mipmap.ic_checked : R.drawable.ic_unchecked);
    } else {
      holder.setVisibility(R.id.iv_status, View.GONE);
    }
    // The row is disabled when not selectable, although the click listener is still attached.
    holder.setEnabled(R.id.item, selectable);
    holder.setClickListener(R.id.item, position, clickListener);
    holder.setTag(R.id.item, item);
  }

  /**
   * Flips only the first user with the same id, and always redraws, even when no id matched.
   */
  public void toggleSelect(User user) {
    for (User data : dataList) {
      if (user.getId() == data.getId()) {
        data.setSelected(!data.isSelected());
        break;
      }
    }
    notifyDataSetChanged();
  }

  /**
   * The list is new but holds the same User instances, so changing a user's selection through the
   * copy also changes this adapter's rows.
   */
  public ArrayList<User> copyUsers() {
    ArrayList<User> users = new ArrayList<>();
    for (User user : dataList) {
      users.add(user);
    }
    return users;
  }

  /**
   * Returns false for an empty list.
   */
  public boolean hasSelected(){
    for (User user : dataList) {
      if(user.isSelected())return true;
    }
    return false;
  }

  /**
   * Returns true for an empty list, since no user is unselected.
   */
  public boolean isAllSelected(){
    for (User user : dataList) {
      if(!user.isSelected()) return false;
    }
    return true;
  }

  /**
   * Marks users selected in place; all rows are redrawn once, after the loop.
   */
  public void selectAll(){
    for (User user : dataList) {
      user.setSelected(true);
    }
    notifyDataSetChanged();
  }

  public void deselectAll(){
    for (User user : dataList) {
      user.setSelected(false);
    }
    notifyDataSetChanged();
  }
}
