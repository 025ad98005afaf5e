/*
 * Feeds an expandable list in which each group is a hazard place and its children are that place's
 * hazard parts. Each child is shown as a card with a review result. setData and addData change the
 * data and then post to a Handler, so notifyDataSetChanged runs on the thread that built the
 * adapter. Child rows share the otherError field to hide a risk point name that repeats the one
 * bound just before. A tap on a child's card reports its group and child positions to the
 * listener, and allPartsReviewed checks that every part has a correction type.
 */
package com.za.education.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.CollectionUtil;
import com.common.util.ScreenUtils;
import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.bean.DangerPart;
import com.za.education.bean.DangerPlace;
import com.za.education.listener.ItemClickListener;
import com.za.education.widget.CardItem;

import java.util.ArrayList;
import java.util.List;

public class DangerPlaceAdapter extends BaseExpandableListAdapter {

    /**
     * The adapter owns this list: setData clears it and addData copies the element references in,
     * so the caller's list object itself is never kept.
     */
    private List<DangerPlace> dangerPlaces = new ArrayList<>();
    private Context context;
    private Handler handler;
    private ItemClickListener listener;
    /**
     * Holds the last risk point whose name was shown. It carries over between getChildView calls
     * and across groups, so a child hides its name when the child bound just before showed the
     * same one.
     */
    private String otherError = "";
    private int displayMode;

    public DangerPlaceAdapter(Context context, int displayMode, ItemClickListener listener) {
        this.context = context;
        this.displayMode = displayMode;
        this.listener = listener;
        // The no-argument Handler binds to the looper of the constructing thread, so the adapter
        // must be built on a thread that has one, normally the UI thread. Each message only
        // triggers notifyDataSetChanged.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                notifyDataSetChanged();
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Posts a message rather than calling notifyDataSetChanged directly, so the redraw always
     * happens on the handler's thread, whichever thread calls refresh.
     */
    public void refresh() {
        handler.sendMessage(new Message());
    }

    @Override
    public int getGroupCount() {
        return dangerPlaces.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return dangerPlaces.get(groupPosition).getDangerParts().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dangerPlaces.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dangerPlaces.get(groupPosition).getDangerParts().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: the group index for groups and the child index within the group
        // for children.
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
    public View getGroupView(final int groupPosition,
                             boolean isExpanded, View convertView, ViewGroup parent) {
        DangerPlace dangerPlace = dangerPlaces.get(groupPosition);
        GroupViewHolder groupViewHolder;
        // View recycling: on first use the views are inflated and cached in a holder on the tag;
        // later calls reuse that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.act_review_group_item, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.container = convertView.findViewById(R.id.item);
            groupViewHolder.nameView = convertView.findViewById(R.id.tv_name);
            groupViewHolder.countView = convertView.findViewById(R.id.tv_danger_number);
            groupViewHolder.arrowView = convertView.findViewById(R.id.iv_navExpanded);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        // Only the first group sits flush; every later group gets a 15-pixel top margin. Both
        // branches set margins because recycled rows keep their old layout params.
        if (groupPosition > 0) {
            ((LinearLayout.LayoutParams)
                    groupViewHolder.container.getLayoutParams()).setMargins(0, 15, 0, 0);
        } else {
            ((LinearLayout.LayoutParams)
                    groupViewHolder.container.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
        // The expanded state picks the container background here and the arrow icon below: down
        // when expanded, up when collapsed.
        if (isExpanded) {
            groupViewHolder.container.setBackgroundResource(R.drawable.bg_check_with_white_corner);
        } else {
            groupViewHolder.container.setBackgroundResource(R.drawable.bg_view_with_check_import);
        }
        groupViewHolder.nameView.setText(dangerPlace.getRiskPart());
        // Shows the part count followed by 条; for example, 3 parts give "3条".
        groupViewHolder.countView.setText((dangerPlace.getDangerParts().size()) + "条");
        if (isExpanded) {
            groupViewHolder.arrowView.setImageResource(R.drawable.ic_arrow_down);
        } else {
            groupViewHolder.arrowView.setImageResource(R.drawable.ic_arrow_up);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final DangerPart dangerPart = dangerPlaces.get(groupPosition).getDangerParts().get(childPosition);
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.act_review_child_item, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.nameView = convertView.findViewById(R.id.tv_name);
            childViewHolder.container = convertView.findViewById(R.id.child_item);
            childViewHolder.editView = convertView.findViewById(R.id.edt_recheckItem);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // A child hides its risk point name when it equals the last name shown and it is not the
        // group's first child; otherwise it shows the name and records it. For example, parts with
        // points A, A, B display A, hidden, B.
        if (otherError.equals(dangerPart.getRiskPoint()) && childPosition != 0) {
            childViewHolder.nameView.setVisibility(View.GONE);
        } else {
            otherError = dangerPart.getRiskPoint();
            childViewHolder.nameView.setText(dangerPart.getRiskPoint());
            childViewHolder.nameView.setVisibility(View.VISIBLE);
        }

        // The last child of a group gets bottom-rounded corners, which close off the group's card.
        if (childPosition == dangerPlaces.get(groupPosition).getDangerParts().size() - 1) {
            childViewHolder.container.setBackgroundResource(R.drawable.bg_white_check_bottom_corner);
        } else {
            childViewHolder.container.setBackgroundResource(R.drawable.bg_white_check_corner);
        }
        // An empty correction type gives a blank result; 未整改 shows the review action instead; any
        // other type is shown as it is.
        if (StringUtils.isEmpty(dangerPart.getCorrectType())) {
            childViewHolder.editView.setText("");
        } else if (dangerPart.getCorrectType().equals("未整改")) {
            childViewHolder.editView.setText(dangerPart.getReviewAction());
        } else {
            childViewHolder.editView.setText(dangerPart.getCorrectType());
        }
        // The label takes 67% of the screen width, truncated to an int: on a 1080-pixel screen
        // that is 723 pixels.
        childViewHolder.editView.setLabelWidth((int) (ScreenUtils.getScreenWidth(context) * 0.67f));
        childViewHolder.editView.setLabelText(dangerPart.getDescription());
        // A new listener is created on each bind and captures the final positions, so a recycled
        // card reports the group and child it currently shows.
        childViewHolder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickItem(groupPosition, childPosition);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Clears first, so null or empty input leaves the adapter empty and still refreshes. A
     * non-empty list posts two refresh messages, one from addData and one here.
     */
    public void setData(List<DangerPlace> dangerPlaces) {
        this.dangerPlaces.clear();
        if (!CollectionUtil.isEmpty(dangerPlaces)) {
            addData(dangerPlaces);
        }
        refresh();
    }

    /**
     * Null or empty input is ignored and posts no refresh.
     */
    public void addData(List<DangerPlace> dangerPlaces) {
        if (!CollectionUtil.isEmpty(dangerPlaces)) {
            this.dangerPlaces.addAll(dangerPlaces);
            refresh();
        }
    }

    /**
     * Returns false at the first part whose correction type is empty, and true when there are no
     * groups or no parts at all.
     */
    public boolean allPartsReviewed() {
        for (DangerPlace dangerPlace : dangerPlaces) {
            for (DangerPart dangerPart : dangerPlace.getDangerParts()) {
                if (StringUtils.isEmpty(dangerPart.getCorrectType())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Caches the views of a group row; instances live on the row's tag.
     */
    static class GroupViewHolder {
        LinearLayout container;
        TextView nameView;
        TextView countView;
        ImageView arrowView;
    }

    /**
     * Caches the views of a child row; instances live on the row's tag.
     */
    static class ChildViewHolder {
        LinearLayout container;
        TextView nameView;
        CardItem editView;
    }
}
