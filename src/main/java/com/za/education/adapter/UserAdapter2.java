/*
 * Lists users as rows of one rounded card, each with a name, an optional position line, an avatar
 * and a status line whose content depends on showPlanStatus. When that flag is set, the status
 * line shows only for users with no task places; otherwise it shows the plan status, plus the
 * check rate while the user is doing the plan. setUserPlaces attaches places to one user and marks
 * that user selected only when places exist. refreshSelection rebuilds the two selection lists
 * from the data, and getPlaceIdsExcluding gathers the place ids assigned to everyone else.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.TaskPlanPlace;
import com.za.education.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 有状态
 */
public class UserAdapter2 extends BaseRecyclerAdapter<User> {

    /**
     * Public and rebuilt by refreshSelection, which fills it with every user in the list.
     */
    public ArrayList<User> selectedUsers = new ArrayList<>();
    /**
     * Holds the users with at least one task place and is rebuilt by refreshSelection.
     */
    private ArrayList<User> usersWithPlaces = new ArrayList<>();
    private boolean showPlanStatus;

    public UserAdapter2(Context context, int layoutId, boolean showPlanStatus) {
        super(context, layoutId);
        this.showPlanStatus = showPlanStatus;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, User user) {
        if (dataList.size() > 1) {
            if (position == 0) {
                holder.setBackground(R.id.item, R.drawable.bg_view_with_top_conner_selector);
            } else if (position == dataList.size() - 1) {
                holder.setBackground(R.id.item, R.drawable.bg_view_with_bottom_conner_selector);
            } else {
                holder.setBackground(R.id.item, R.drawable.bg_view_selector);
            }
        } else holder.setBackground(R.id.item, R.drawable.bg_view_with_conner_selector);
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_name, user.getName());
        // Both visibility branches are set because rows are recycled, so a user with a position
        // shows it even in a row that was hidden before.
        if (StringUtils.isBlank(user.getFormatPosition())) {
            holder.setVisibility(R.id.tv_desc, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_desc, View.VISIBLE);
            holder.setText(R.id.tv_desc, user.getFormatPosition());
        }
        // Falls back to the default avatar when the URL is blank, so every bind gives the row an
        // image.
        if (!StringUtils.isBlank(user.getAvatar()))
            holder.loadImage(R.id.iv_avatar, user.getAvatar());
        else
            holder.setImageResource(R.id.iv_avatar, R.drawable.ic_default_small_avatar);
        if (showPlanStatus) {
            holder.setVisibility(R.id.tv_status, CollectionUtil.isEmpty(user.getTaskPlanPlaces()) ? View.VISIBLE : View.GONE);
        } else {
            holder.setVisibility(R.id.tv_status, View.VISIBLE);
            if (user.isDoing())
                holder.setText(R.id.tv_status, user.getPlanStatus() + "(" + user.getFormatCheckRate() + ")");
            else holder.setText(R.id.tv_status, user.getPlanStatus());
        }
        holder.setClickListener(R.id.item, position, clickListener);
        holder.setTag(R.id.item, user);
    }

    public void setUserPlaces(int position, List<TaskPlanPlace> places) {
        dataList.get(position).setTaskPlanPlaces(places);
        dataList.get(position).setSelected(!CollectionUtil.isEmpty(places));       // 设置巡检地点的人才能被选中
        notifyDataSetChanged();
    }

    /**
     * Every user is added to selectedUsers whatever their selected flag is, and users with task
     * places are also added to usersWithPlaces. The result is true when at least one user has
     * places, and false for an empty list or when none do.
     */
    public boolean refreshSelection() {
        selectedUsers.clear();
        usersWithPlaces.clear();
        for (User user : dataList) {
            selectedUsers.add(user);
            if (!CollectionUtil.isEmpty(user.getTaskPlanPlaces())) {
                usersWithPlaces.add(user);
            }
        }
        return !CollectionUtil.isEmpty(usersWithPlaces);
    }

    /**
     * Collects the place ids of every user other than userId, keeping duplicates and list order;
     * for example, user 1 with [10, 11] and user 2 with [12] give [12] when 1 is excluded.
     */
    public List<Integer> getPlaceIdsExcluding(int userId) {
        List<Integer> ids = new ArrayList<>();
        for (User user : dataList) {
            if (!CollectionUtil.isEmpty(user.getFormatTaskPlanPlaceIds())) {
                if (user.getId() != userId) {
                    ids.addAll(user.getFormatTaskPlanPlaceIds());
                }
            }
        }
        return ids;
    }
}
