/*
 * Adapts a list of CheckTemplateFactor groups, each holding CheckTemplateDanger children, to an
 * animated expandable list. Group rows show the risk point, an expand arrow, a background chosen
 * by position, expansion and invalid state, and optionally a switch whose changes go to a
 * ViewToggleListener. Child rows show the risk factor and either a yes/no answer or a search icon.
 * The factor list is held by reference. The check-status and error-marking methods change its
 * elements in place and then refresh the view through notifyChanged.
 */
package com.za.education.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.ScreenUtils;
import com.za.education.R;
import com.za.education.bean.CheckTemplateDanger;
import com.za.education.bean.CheckTemplateFactor;
import com.za.education.listener.ViewToggleListener;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.AnimatedExpandableListView;
import com.za.education.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class CheckRiskExpandableAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private Context context;
    /**
     * The caller's list itself is stored here, so check-status and error flags set by this adapter
     * are visible to the caller.
     */
    protected ArrayList<CheckTemplateFactor> factors;
    /**
     * Fixed at construction. When false, the group switch is hidden and no toggle listener is set
     * on it.
     */
    private boolean showSwitch;

    /**
     * Receives group switch changes. It stays null until setSwitchListener is called, and until
     * then changes are ignored.
     */
    private ViewToggleListener listener;
    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that builds the adapter; that thread must have a Looper.
     */
    private Handler handler;

    public CheckRiskExpandableAdapter(Context context, ArrayList<CheckTemplateFactor> factors, boolean showSwitch) {
        this.context = context;
        this.factors = factors;
        this.showSwitch = showSwitch;

        // Refreshes the list through the handler's message queue
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                notifyDataSetChanged();
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Posts an empty message instead of calling notifyDataSetChanged directly. The refresh then
     * runs on the handler's thread after the current call returns, whichever thread calls this.
     */
    public void notifyChanged() {
        handler.sendMessage(new Message());
    }

    @Override
    public int getGroupCount() {
        return factors.size();
    }

    /**
     * The children of a group are its dangers, counted afresh on each call, so changes to the list
     * show after a refresh.
     */
    @Override
    public int getRealChildrenCount(int groupPosition) {
        return factors.get(groupPosition).getDangers().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return factors.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return factors.get(groupPosition).getDangers().get(childPosition);
    }

    /**
     * A group's id equals its position, and a child's id equals its position within its group. For
     * example, the first child of every group has id 0.
     */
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
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds a group row's views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    static class GroupViewHolder {
        RelativeLayout itemLayout;
        TextView nameView;
        ImageView arrowIcon;
        View lineView;
        View topDivider;
        SwitchButton switchButton;
    }

    /**
     * Holds a child row's views in the row's tag, in the same way as GroupViewHolder.
     */
    static class ChildViewHolder {
        RelativeLayout itemLayout;
        TextView nameView;
        TextView statusView;
        ImageView searchIcon;
        View lineView;
    }

    /**
     * Inflates a group row or reuses one, then restyles every part of it on each call. A recycled
     * row keeps the look of whatever group it showed last, so nothing can be left unset.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CheckTemplateFactor factor = factors.get(groupPosition);
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.act_check_risk_part_group_item, parent, false);
            holder = new GroupViewHolder();
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_navExpanded);
            holder.lineView = convertView.findViewById(R.id.v_line);
            holder.switchButton = (SwitchButton) convertView.findViewById(R.id.switch_group);
            holder.topDivider = convertView.findViewById(R.id.top_divider);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // With two or more groups, the first, last and middle rows get different drawables. For
        // example, with three groups, group 2 gets bg_view_selector when expanded and not invalid,
        // and bg_white_with_corner when collapsed.
        if (factors.size() > 1) {
            if (groupPosition == 0) {
                if (factor.isInvalid()){
                    holder.itemLayout.setBackgroundResource(R.drawable.bg_white_with_top_corner);
                } else {
                    holder.itemLayout.setBackgroundResource(R.drawable.bg_white_with_corner);
                }

            } else if (groupPosition == factors.size() - 1) {
                if (factor.isInvalid()){
                    if (isExpanded)
                        holder.itemLayout.setBackgroundResource(R.drawable.bg_white);
                    else
                        holder.itemLayout.setBackgroundResource(R.drawable.bg_white_with_corner);
                } else {
                    if (isExpanded) {
                        holder.itemLayout.setBackgroundResource(R.drawable.bg_view_selector);
                    } else {
                        holder.itemLayout.setBackgroundResource(R.drawable.bg_white_with_corner);
                    }
                }

            } else {
                if (factor.isInvalid()){
                    holder.itemLayout.setBackgroundResource(R.drawable.bg_white);
                } else {
                    holder.itemLayout.setBackgroundResource(R.drawable.bg_white_with_corner);
                }

            }

            if (groupPosition == factors.size() -1){
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.GONE);
            }
        } else {
            // A lone group is both first and last, so its drawable follows expansion: top corners
            // only while expanded, all corners when collapsed. Invalid groups use plain white
            // drawables instead of selectors.
            if (isExpanded) {
                if (factor.isInvalid()){
                    holder.itemLayout.setBackgroundResource(R.drawable.bg_white_with_top_corner);
                } else {
                    holder.itemLayout.setBackgroundResource(R.drawable.bg_view_with_top_conner_selector);
                }
            } else {
                if (factor.isInvalid()){
                    holder.itemLayout.setBackgroundResource(R.drawable.bg_white_with_corner);
                } else {
                    holder.itemLayout.setBackgroundResource(R.drawable.bg_view_with_conner_selector);
                }
            }
            holder.lineView.setVisibility(View.GONE);
        }


        // The switch is on only for check status 1; any other value, including the -1 written by
        // setFactorChecked, shows it off. A new listener that captures this groupPosition is set
        // on every bind, replacing any listener a recycled row held for another group.
        if (showSwitch){
            holder.switchButton.setVisibility(View.VISIBLE);
            holder.switchButton.setChecked(factor.getCheckStatus() == 1);
            holder.switchButton.setOnCheckedChangeListener((switchButton, isChecked) ->
                    onGroupSwitchChanged(groupPosition, switchButton, isChecked));
        } else {
            holder.switchButton.setVisibility(View.GONE);
        }

        holder.nameView.setText(factor.getRiskPoint());

        // Groups in error are orange-red whether or not they are invalid. Otherwise, valid groups
        // use the normal text color and invalid groups use the hint color.
        if (!factor.isInvalid()){
            if (factor.isError()) {
                holder.nameView.setTextColor(ResourceUtil.getColorRes(R.color.orangered));
            } else {
                holder.nameView.setTextColor(ResourceUtil.getColorRes(R.color.colorTextNormal));
            }
        } else {
            if (factor.isError()) {
                holder.nameView.setTextColor(ResourceUtil.getColorRes(R.color.orangered));
            } else {
                holder.nameView.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
            }
        }

        if (isExpanded){
            holder.arrowIcon.setImageResource(R.drawable.ic_arrow_down);
        } else {
            holder.arrowIcon.setImageResource(R.drawable.ic_arrow_up);
        }

        // Only the first group hides its top divider; every later group shows it.
        if (groupPosition == 0){
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Forwards a switch change to the listener together with the group position.
     */
    private void onGroupSwitchChanged(int groupPosition, SwitchButton view, boolean checked) {
        if (listener == null)
            return;

        listener.onViewToggle(groupPosition, view, checked);
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {

        CheckTemplateDanger danger =
                factors.get(groupPosition).getDangers().get(childPosition);
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.act_check_risk_part_child_item, parent, false);
            holder = new ChildViewHolder();
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
            holder.lineView = convertView.findViewById(R.id.v_line);
            holder.searchIcon = (ImageView) convertView.findViewById(R.id.iv_search);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // The last child of each group gets bg_white_with_bottom_corner and every other child gets
        // bg_white_with_selector. For example, in a group with 3 dangers, only child 2 is rounded.
        if (groupPosition == factors.size() - 1) {
            if (childPosition ==  factors.get(groupPosition).getDangers().size() - 1) {
                holder.lineView.setVisibility(View.GONE);
                holder.itemLayout.setBackgroundResource(R.drawable.bg_white_with_bottom_corner);
            } else {
                holder.lineView.setVisibility(View.GONE);
                holder.itemLayout.setBackgroundResource(R.drawable.bg_white_with_selector);
            }
        } else {
            if (childPosition == factors.get(groupPosition).getDangers().size() - 1) {
                holder.lineView.setVisibility(View.GONE);
                holder.itemLayout.setBackgroundResource(R.drawable.bg_white_with_bottom_corner);
            } else {
                holder.lineView.setVisibility(View.GONE);
                holder.itemLayout.setBackgroundResource(R.drawable.bg_white_with_selector);
            }
        }

        holder.nameView.setText(danger.getRiskFactor());


        // haveRisk has three states. Null, or any value other than 1 and -1, means unanswered: the
        // search icon shows and the status stays empty and hidden. A value of -1 shows 否 in the
        // hint color, and 1 shows 是 in orange-red.
        if (danger.getHaveRisk() == null) {
            holder.statusView.setText("");
            holder.searchIcon.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.GONE);
        } else if (danger.getHaveRisk() == -1) {
            holder.statusView.setText("否");
            holder.statusView.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
            holder.searchIcon.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.VISIBLE);
        } else if (danger.getHaveRisk() == 1) {
            holder.statusView.setText("是");
            holder.statusView.setTextColor(ResourceUtil.getColorRes(R.color.orangered));
            holder.searchIcon.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.VISIBLE);
        } else {
            holder.statusView.setText("");
            holder.searchIcon.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.GONE);
        }

        // Dangers flagged by findDangerPosition are drawn orange-red; all other dangers use the
        // hint color.
        if (danger.isError()) {
            holder.nameView.setTextColor(ResourceUtil.getColorRes(R.color.orangered));
        } else {
            holder.nameView.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
        }

        // Converts 5 dp to pixels for the current screen. That padding is applied left, right and
        // bottom, with no top padding.
        int padding = ScreenUtils.dp2px(context, 5.0F);
        if (childPosition == 0){
            convertView.setPadding(padding, 0, padding, padding);
        } else {
            convertView.setPadding(padding, 0, padding, padding);
        }

        return convertView;
    }

    /**
     * Counts groups whose check status is not 1. Returns true when no group has status 1, which
     * also holds for an empty list, since 0 equals 0.
     */
    public boolean isAllUnchecked() {
        int count = 0;
        for (CheckTemplateFactor c : factors) {
            if (c.getCheckStatus() != 1) {
                count++;
            }
        }

        return count == factors.size();
    }

    /**
     * Uses the same count and returns true when exactly one group has status 1. For example,
     * statuses 1, -1, -1, 0 give a count of 3, which equals 4 − 1.
     */
    public boolean isOnlyOneChecked() {
        int count = 0;
        for (CheckTemplateFactor c : factors) {
            if (c.getCheckStatus() != 1) {
                count++;
            }
        }

        return count == factors.size() - 1;
    }

    /**
     * Stores 1 when checked is true and -1 when it is false. A refresh is posted only when
     * updateView is set.
     */
    public void setFactorChecked(int groupPosition, boolean checked, boolean updateView) {
        factors.get(groupPosition).setCheckStatus(checked ? 1 : -1);

        if (updateView) {
            notifyChanged();
        }
    }

    /**
     * Resets the error flag on the group and on every danger in it. No refresh is posted, so a
     * caller that needs the rows redrawn must call notifyChanged.
     */
    public void clearFactorErrors(int index) {
        factors.get(index).setError(false);

        for (CheckTemplateDanger danger : factors.get(index).getDangers()) {
            danger.setError(false);
        }
    }

    /**
     * Marks as errors every danger whose risk factor text equals dangerTmp's and clears the flag
     * on all others. Each group's error flag is set when the group holds a match, and then a
     * refresh is posted. The method returns {group, child} of the last match in scan order, or {0,
     * 0} when nothing matches. For example, matches at (0,2) and (1,1) return {1,1}.
     */
    public int[] findDangerPosition(CheckTemplateDanger dangerTmp) {
        int[] position = {0, 0};
        for (int i = 0; i < factors.size(); i++) {
            CheckTemplateFactor factor = factors.get(i);
            List<CheckTemplateDanger> dangerList = factors.get(i).getDangers();

            // 标记错误项
            boolean isFound = false;
            for (int j = 0; j < dangerList.size(); j++) {
                CheckTemplateDanger danger = dangerList.get(j);
                if (danger.getRiskFactor().equals(dangerTmp.getRiskFactor())) {
                    danger.setError(true);
                    position[0] = i;
                    position[1] = j;

                    isFound = true;
                } else {
                    danger.setError(false);
                }
            }

            factor.setError(isFound);
        }

        notifyChanged();
        return position;
    }

    /**
     * Clears the error flag of every group and posts a refresh.
     */
    public void clearDangerError(CheckTemplateDanger dangerTmp, int index, int position) {
        for (int i = 0; i < factors.size(); i++) {
            CheckTemplateFactor factor = factors.get(i);
            List<CheckTemplateDanger> dangerList = factors.get(index).getDangers();

            for (int j = 0; j < dangerList.size(); j++) {
                CheckTemplateDanger danger = dangerList.get(j);
                if (danger.getRiskFactor().equals(dangerTmp.getRiskFactor())) {
                    danger.setError(false);
                   break;
                }
            }

            factor.setError(false);
        }

        notifyChanged();
    }

    public boolean isFactorInvalid(int index){
        return factors.get(index).isInvalid();
    }

    /**
     * Switch callbacks read this field at the moment they fire, so the new listener also applies
     * to rows already bound; a refresh is posted as well.
     */
    public void setSwitchListener(ViewToggleListener listener) {
        this.listener = listener;
        notifyChanged();
    }
}
