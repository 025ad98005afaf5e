/*
 * Drives an animated expandable list in which each group is a place category and each child is a
 * place in it, drawn together as one rounded card. In status mode every row shows a selection
 * icon, and tapping a group's icon calls the registered listener. In that mode,
 * toggleGroupSelection and toggleChildSelection keep each group's status (1 all, 0 none, 2 some)
 * in step with its places' flags, and getSelectedPlaces then copies out only the chosen places.
 * Otherwise, groups show a checked-count ratio and places show their check status and
 * hidden-danger count. Changes made through setTaskPlanPlaces or addTaskPlanPlaces are redrawn
 * through a Handler message and not directly.
 */
package com.za.education.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.CollectionUtil;
import com.za.education.R;
import com.za.education.bean.Place;
import com.za.education.bean.TaskPlanPlace;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class TaskPlanPlaceAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    private Context context;
    /**
     * Public and shared with callers. The group and child views index into it directly, so any
     * change to it needs a redraw before the list is drawn again.
     */
    public List<TaskPlanPlace> taskPlanPlaces = new ArrayList<>();
    private boolean showStatus;     // 是否显示状态按钮 否则显示检查人数
    /**
     * Must be set through setClickListener before any group status icon is tapped, because the
     * icon's handler calls it without a null check.
     */
    private PositionClickListener clickListener;
    private Handler handler;

    public TaskPlanPlaceAdapter(Context context, boolean showStatus) {
        this.context = context;
        this.showStatus = showStatus;
        // Created with no Looper argument, so the Handler is bound to the Looper of the thread
        // that builds the adapter, which must have one; that is normally the main thread. Messages
        // sent by refresh therefore run notifyDataSetChanged on that thread.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                notifyDataSetChanged();
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Posts an empty message instead of redrawing at once, so the redraw happens after the current
     * call returns, when the handler's queue reaches the message.
     */
    public void refresh() {
        Message message = new Message();
        handler.sendMessage(message);
    }

    @Override
    public int getGroupCount() {
        return taskPlanPlaces.size();
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Each group's places list must be non-null, because it is read for counts, views, toggles
        // and selection.
        return taskPlanPlaces.get(groupPosition).getPlaces().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return taskPlanPlaces.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return taskPlanPlaces.get(groupPosition).getPlaces().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        final TaskPlanPlace group = taskPlanPlaces.get(groupPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.act_task_plan_place_group_item, parent, false);
            holder = new GroupViewHolder();
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item);
            holder.checkRateText = (TextView) convertView.findViewById(R.id.tv_checkRate);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.iv_status);
            holder.expandIcon = (ImageView) convertView.findViewById(R.id.iv_navExpanded);
            holder.dividerLine = convertView.findViewById(R.id.v_line);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // 根据自定义布局实现相关内容
        if (taskPlanPlaces.size() > 1) {
            if (groupPosition == 0) {
                holder.itemLayout.setBackgroundResource(R.drawable.bg_view_with_top_conner_selector);
            } else if (groupPosition == taskPlanPlaces.size() - 1) {
                holder.itemLayout.setBackgroundResource(isExpanded ? R.drawable.bg_view_selector : R.drawable.bg_view_with_bottom_conner_selector);
            } else {
                holder.itemLayout.setBackgroundResource(R.drawable.bg_view_selector);
            }
            // The last group's divider appears only when the group is expanded, to separate it
            // from its first child; when collapsed it would sit at the card's edge.
            if (groupPosition == taskPlanPlaces.size() - 1) {
                holder.dividerLine.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
            } else {
                holder.dividerLine.setVisibility(View.VISIBLE);
            }
        } else {
            // A single group makes up the whole card, so it has full corners when collapsed and
            // top corners when expanded with its children below.
            holder.itemLayout.setBackgroundResource(isExpanded ? R.drawable.bg_view_with_top_conner_selector : R.drawable.bg_view_with_conner_selector);
            holder.dividerLine.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        }
        holder.nameText.setText(group.getCategoryName());
        // Status mode hides the ratio text, removes the name's left padding and shows the icon,
        // which uses the indeterminate image for any status other than 1 or 0.
        if (showStatus) {
            holder.checkRateText.setVisibility(View.GONE);
            holder.nameText.setPadding(0, 0, 0, 0);
            holder.statusIcon.setVisibility(View.VISIBLE);
            if (group.getStatus() == 1) {
                holder.statusIcon.setImageResource(R.mipmap.ic_checked);    // 已选中
            } else if (group.getStatus() == 0) {
                holder.statusIcon.setImageResource(R.drawable.ic_unchecked);    // 未选中
            } else {
                holder.statusIcon.setImageResource(R.drawable.ic_indeterminate);    // 选中有有不选中
            }
        } else {
            holder.checkRateText.setVisibility(View.VISIBLE);
            // The count comes from the group itself rather than from counting flags on the places;
            // for example, a group reporting 2 checked out of 5 places shows "(2/5)".
            holder.checkRateText.setText("(" + group.getCheckedCount() + "/" + group.getPlaces().size() + ")");
            holder.nameText.setPadding(ResourceUtil.getDimenPixelRes(R.dimen.left_edge_distance), 0, 0, 0);
            holder.statusIcon.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind so that it captures the current groupPosition;
        // the old listener on a recycled view would report the wrong group. It is attached even
        // when the icon is hidden.
        holder.statusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(groupPosition, v);
            }
        });
        if (isExpanded) {
            holder.expandIcon.setImageResource(R.drawable.ic_arrow_down);
        } else {
            holder.expandIcon.setImageResource(R.drawable.ic_arrow_up);
        }
        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        final Place place = taskPlanPlaces.get(groupPosition).getPlaces().get(childPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.act_task_plan_place_child_item, parent, false);
            holder = new ChildViewHolder();
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.descText = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.iv_status);
            holder.checkStatusLayout = (LinearLayout) convertView.findViewById(R.id.ll_checkStatus);
            holder.checkStatusText = (TextView) convertView.findViewById(R.id.tv_checkStatus);
            holder.riskCountText = (TextView) convertView.findViewById(R.id.tv_riskCount);
            holder.dividerLine = convertView.findViewById(R.id.v_line);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Only the children of the last group can end the card, so only the final child of the
        // final group drops its divider and takes bottom corners, while every other child is a
        // plain row.
        if (groupPosition != taskPlanPlaces.size() - 1) {
            holder.dividerLine.setVisibility(View.VISIBLE);
            holder.itemLayout.setBackgroundResource(R.drawable.bg_view_selector);
        } else {
            if (childPosition != taskPlanPlaces.get(groupPosition).getPlaces().size() - 1) {
                holder.dividerLine.setVisibility(View.VISIBLE);
                holder.itemLayout.setBackgroundResource(R.drawable.bg_view_selector);
            } else {
                holder.dividerLine.setVisibility(View.GONE);
                holder.itemLayout.setBackgroundResource(R.drawable.bg_view_with_bottom_conner_selector);
            }
        }
        holder.nameText.setText(place.getName());
        holder.descText.setText(place.getCommunityName());
        // In status mode a child shows only its selected flag as an icon; the check status block
        // is hidden.
        if (showStatus) {
            holder.checkStatusLayout.setVisibility(View.GONE);
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setImageResource(place.isSelected() ? R.mipmap.ic_checked : R.drawable.ic_unchecked);
        } else {
            holder.checkStatusLayout.setVisibility(View.VISIBLE);
            // A place whose business status is "迁出" shows that word in hint colour with no risk
            // count, whatever its check status is.
            if ("迁出".equals(place.getBusinessStatus())) {
                holder.checkStatusText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
                holder.riskCountText.setVisibility(View.GONE);
                holder.checkStatusText.setText("迁出");
            } else {
                holder.checkStatusText.setText(place.getFormatCheckStatus());
                // Check status 1 shows the hidden-danger count. Both texts turn orangered when the
                // count is above zero and mediumaquamarine when it is zero, so 3 dangers give
                // orangered "隐患数量：3". Any other status shows hint-coloured text and hides the
                // count.
                if (place.getCheckStatus() == 1) {
                    holder.riskCountText.setVisibility(View.VISIBLE);
                    holder.riskCountText.setTextColor(place.getHiddenDangerCount() > 0 ? ResourceUtil.getColorRes(R.color.orangered) : ResourceUtil.getColorRes(R.color.mediumaquamarine));
                    holder.checkStatusText.setTextColor(place.getHiddenDangerCount() > 0 ? ResourceUtil.getColorRes(R.color.orangered) : ResourceUtil.getColorRes(R.color.mediumaquamarine));
                    holder.riskCountText.setText("隐患数量：" + place.getHiddenDangerCount());
                } else {
                    holder.checkStatusText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
                    holder.riskCountText.setVisibility(View.GONE);
                }
            }
            holder.statusIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The list is cleared first, so null or empty input leaves the adapter empty; refresh runs in
     * either case, so the cleared state is also redrawn.
     */
    public void setTaskPlanPlaces(List<TaskPlanPlace> taskPlanPlaces) {
        this.taskPlanPlaces.clear();
        if (!CollectionUtil.isEmpty(taskPlanPlaces)) {
            addTaskPlanPlaces(taskPlanPlaces);
        }
        refresh();
    }

    /**
     * Appends after any existing groups; null or empty input changes nothing and posts no redraw.
     */
    public void addTaskPlanPlaces(List<TaskPlanPlace> taskPlanPlaces) {
        if (!CollectionUtil.isEmpty(taskPlanPlaces)) {
            this.taskPlanPlaces.addAll(taskPlanPlaces);
            refresh();
        }
    }

    // 切换选中状态
    public void toggleGroupSelection(int groupPosition) {
        // The old status decides both the new status and the children. From 1, the group becomes 0
        // and every place is deselected; from 0 or 2, it becomes 1 and every place is selected, so
        // a partly selected group becomes fully selected on the first tap.
        int status = taskPlanPlaces.get(groupPosition).getStatus();
        taskPlanPlaces.get(groupPosition).setStatus(nextStatus(status));
        for (Place place : taskPlanPlaces.get(groupPosition).getPlaces()) {
            place.setSelected(status != 1);
        }
        notifyDataSetChanged();
    }

    public void toggleChildSelection(int groupPosition, int childPosition) {
        boolean selected = taskPlanPlaces.get(groupPosition).getPlaces().get(childPosition).isSelected();
        taskPlanPlaces.get(groupPosition).getPlaces().get(childPosition).setSelected(!selected);

        // 计算该组选择状态
        int selectedCount = 0;
        int unselectedCount = 0;
        for (Place place : taskPlanPlaces.get(groupPosition).getPlaces()) {
            if (place.isSelected()) selectedCount++;
            else unselectedCount++;
        }
        int nextStatus;
        if (selectedCount == taskPlanPlaces.get(groupPosition).getPlaces().size()) nextStatus = 1;     // 已选中
        else if (unselectedCount == taskPlanPlaces.get(groupPosition).getPlaces().size())
            nextStatus = 0; // 未选中
        else nextStatus = 2;    // 选择组中一部分
        taskPlanPlaces.get(groupPosition).setStatus(nextStatus);
        notifyDataSetChanged();
    }

    /**
     * There are only two outcomes: 1 goes to 0, and 0, 2 or any other value goes to 1.
     */
    private int nextStatus(int status) {
        return status == 1 ? 0 : 1;
    }

    /**
     * Builds new groups that hold only the selected places and keep each group's name and status;
     * groups with no selected place are left out. The places are the same instances, so changing
     * them changes the adapter's data. For example, group A with 2 of 3 selected and group B with
     * none give a single group A holding those 2 places.
     */
    public ArrayList<TaskPlanPlace> getSelectedPlaces() {
        ArrayList<TaskPlanPlace> templates = new ArrayList<>();
        for (TaskPlanPlace group : taskPlanPlaces) {
            List<Place> children = new ArrayList<>();
            for (Place place : group.getPlaces()) {
                if (place.isSelected()) children.add(place);
            }
            if (!CollectionUtil.isEmpty(children)) {
                TaskPlanPlace template = new TaskPlanPlace();
                template.setStatus(group.getStatus());
                template.setCategoryName(group.getCategoryName());
                template.setPlaces(children);
                templates.add(template);
            }
        }
        return templates;
    }

    /**
     * This listener receives the group position and the tapped icon view from getGroupView.
     */
    public void setClickListener(PositionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Kept in the convert view's tag so recycled group rows skip the view lookups.
     */
    static class GroupViewHolder {
        RelativeLayout itemLayout;
        TextView nameText;
        TextView checkRateText;
        ImageView statusIcon;
        ImageView expandIcon;
        View dividerLine;
    }

    /**
     * Plays the same role for child rows: statusIcon serves status mode, while checkStatusLayout
     * and its two texts serve the other mode.
     */
    static class ChildViewHolder {
        RelativeLayout itemLayout;
        TextView nameText;
        TextView descText;
        ImageView statusIcon;
        LinearLayout checkStatusLayout;
        TextView checkStatusText;
        TextView riskCountText;
        View dividerLine;
    }
}
