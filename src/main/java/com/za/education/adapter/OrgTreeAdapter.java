/*
 * Shows an organisation tree level as one flat list: every group row first, then every person row.
 * Positions below groups.size() are view type 0 and bind a group; the rest are type 1 and bind
 * people.get(position - groups.size()). Each row's click calls the listener set through
 * setOnItemClickListener with the group or person it shows, so that listener has to be set before
 * rows are tapped.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.CollectionUtil;
import com.za.education.R;
import com.za.education.bean.OrgTree;
import com.za.education.bean.OrgTreePeople;

import java.util.ArrayList;
import java.util.List;

public class OrgTreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The constructor replaces these empty lists with the caller's own list objects, so changes
     * the caller makes show up once the adapter is notified.
     */
    private List<OrgTree> groups = new ArrayList<>();//分组
    private List<OrgTreePeople> people = new ArrayList<>();//人员
    private OrgTreeClickListener listener;

    public OrgTreeAdapter(Context context, List<OrgTree> groups, List<OrgTreePeople> people) {
        this.context = context;
        this.people = people;
        this.groups = groups;
    }

    public void setOnItemClickListener(OrgTreeClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 0 and 1 come from getItemViewType: 0 for group positions, 1 for person positions.
        if (viewType == 0) {//分组列表
            return new GroupViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.act_school_group_item, parent, false));
        } else if (viewType == 1) {//人员列表
            return new PeopleViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.act_school_group_people_item, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof GroupViewHolder) {//分组
            // Group rows occupy positions 0 to groups.size()-1, so the position indexes groups
            // directly.
            bindGroup((GroupViewHolder) holder, groups.get(position), position);

        } else if (holder instanceof PeopleViewHolder) {//人员
            // people rows follow the group rows
            bindPeople((PeopleViewHolder) holder, people.get(position - groups.size()), position);
        }
    }

    private void bindGroup(GroupViewHolder holder, final OrgTree group, int position) {
        // Corners treat groups and people as one block: the last group gets bottom corners only
        // when no people follow. With one group it is rounded on every side even if people come
        // after it.
        if (groups.size() > 1) {
            if (position == 0) {
                holder.itemView.setBackgroundResource(R.drawable.bg_view_with_top_conner_selector);
            } else if (position == groups.size() - 1 && people.size() == 0) {
                holder.itemView.setBackgroundResource(R.drawable.bg_view_with_bottom_conner_selector);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_view_selector);
            }
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_view_with_conner_selector);
        }

        holder.titleView.setText(group.getOrgName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGroupClick(group);
            }
        });
    }

    private void bindPeople(PeopleViewHolder holder, final OrgTreePeople person, int position) {
        if (people.size() > 1) {
            // Position is shifted by groups.size() to get the person index; with 2 groups and 3
            // people, position 2 is the first person (top corners) and position 4 the last (bottom
            // corners).
            if (position - groups.size() == 0) {
                holder.itemView.setBackgroundResource(R.drawable.bg_view_with_top_conner_selector);
            } else if (position - groups.size() == people.size() - 1) {
                holder.itemView.setBackgroundResource(R.drawable.bg_view_with_bottom_conner_selector);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_view_selector);
            }
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_view_with_conner_selector);
        }

        // Every person row shows the same default avatar image.
        holder.avatarView.setImageResource(R.drawable.ic_default_small_avatar);
        holder.nameView.setText(person.getName());

        // Only the first place job is shown; with no jobs the description line is hidden.
        if (CollectionUtil.isEmpty(person.getPlaceJobs())) {
            holder.descView.setVisibility(View.GONE);
        } else {
            holder.descView.setVisibility(View.VISIBLE);

            holder.descView.setText(CollectionUtil.isEmpty(person.getPlaceJobs()) ? "" : person.getPlaceJobs().get(0));
        }

        // The click hands the bound person to the listener; this anonymous listener is replaced
        // each time the holder is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPeopleClick(person);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {

        // Example with 2 groups: positions 0 and 1 give type 0, position 2 onwards type 1. With no
        // groups, every position is type 1.
        if (position <= (groups.size() - 1)) {//是分组列表
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // Total rows are all groups plus all people; with 2 groups and 3 people, 5.
        return groups.size() + people.size();
    }


    /**
     * The itemView field hides the inherited itemView and points at the inner R.id.item layout, so
     * backgrounds and clicks in bindGroup apply to that inner view.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        LinearLayout itemView;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_group_title);
            this.itemView = itemView.findViewById(R.id.item);
        }
    }

    /**
     * Like the group holder, its own itemView field is the inner R.id.item layout that bindPeople
     * styles and makes clickable.
     */
    public class PeopleViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView descView;
        LinearLayout itemView;
        ImageView avatarView;
        public PeopleViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            descView = itemView.findViewById(R.id.tv_desc);
            this.itemView = itemView.findViewById(R.id.item);
            avatarView = itemView.findViewById(R.id.iv_avatar);
        }
    }

    /**
     * Called from row clicks: onGroupClick with the tapped group, onPeopleClick with the tapped
     * person.
     */
    public interface OrgTreeClickListener {
        void onGroupClick(OrgTree orgTree);
        void onPeopleClick(OrgTreePeople orgTree);
    }
}
