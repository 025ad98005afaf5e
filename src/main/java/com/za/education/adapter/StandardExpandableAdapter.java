/*
 * Feeds an expandable list where documents are the groups and each document's chapters are the
 * children, drawing both as one continuous rounded card. Group and child rows use cached holders.
 * Their corners and dividers depend on position and on whether a group is expanded, so the last
 * visible row closes the card. setDocuments and addDocuments change the shared documents list and
 * then call refresh. refresh posts a message whose handler calls notifyDataSetChanged.
 */
package com.za.education.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.bean.Chapter;
import com.za.education.bean.Document;

import java.util.ArrayList;
import java.util.List;

public class StandardExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Owned by the adapter: setDocuments copies entries in rather than keeping the caller's list.
     * getDocuments returns this same live list, so outside edits appear only after a refresh.
     */
    private List<Document> documents = new ArrayList<>();
    private Context context;
    private Handler handler;

    public StandardExpandableAdapter(Context context) {
        this.context = context;

        // The no-argument Handler binds to the looper of the thread that builds the adapter. That
        // thread must have a Looper, and the notifications always run on it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                notifyDataSetChanged();
                super.handleMessage(msg);
            }
        };
    }

    public void refresh() {
        // Each call queues one message, and each message triggers one notifyDataSetChanged on the
        // handler's thread.
        handler.sendMessage(new Message());
    }

    @Override
    public int getGroupCount() {
        return documents.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each document must return a non-null chapter list. An empty list gives a group with no
        // children.
        return documents.get(groupPosition).getChapters().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return documents.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return documents.get(groupPosition).getChapters().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are group positions, and child ids are positions within their group.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Document doc = documents.get(groupPosition);
        GroupHolder viewHolder;
        // A view is inflated only when there is no view to reuse. Otherwise the holder stored in
        // the view's tag is reused, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.act_standard_group_item, parent, false);
            viewHolder = new GroupHolder();
            viewHolder.item = (RelativeLayout) convertView.findViewById(R.id.item);
            viewHolder.tvIdentifier = (TextView) convertView.findViewById(R.id.tv_identifier);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.ivArrow = (ImageView) convertView.findViewById(R.id.iv_navExpanded);
            viewHolder.vLine = convertView.findViewById(R.id.v_line);
            viewHolder.llTime = (LinearLayout) convertView.findViewById(R.id.ll_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupHolder) convertView.getTag();
        }

        //设置背景和间隔线
        if (documents.size() > 1) {
            // With several documents, the first header gets top corners. The last header gets
            // bottom corners only while collapsed, because once expanded its children continue the
            // card and its last child closes it. The same rule controls the divider under the last
            // header.
            if (groupPosition == 0) {
                viewHolder.item.setBackgroundResource(R.drawable.bg_view_with_top_conner_selector);
            } else if (groupPosition == documents.size() - 1) {
                if (isExpanded) {
                    viewHolder.item.setBackgroundResource(R.drawable.bg_view_selector);
                } else {
                    viewHolder.item.setBackgroundResource(R.drawable.bg_view_with_bottom_conner_selector);
                }
            } else {
                viewHolder.item.setBackgroundResource(R.drawable.bg_view_selector);
            }
            if (groupPosition == documents.size() - 1) {
                viewHolder.vLine.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
            } else {
                viewHolder.vLine.setVisibility(View.VISIBLE);
            }
        } else {
            // With a single document the header is the whole card when collapsed, so it gets all
            // corners. When expanded it gets top corners, leaving its children to close the card.
            if (isExpanded) {
                viewHolder.item.setBackgroundResource(R.drawable.bg_view_with_top_conner_selector);
            } else {
                viewHolder.item.setBackgroundResource(R.drawable.bg_view_with_conner_selector);
            }
            viewHolder.vLine.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        }

        // INVISIBLE rather than GONE keeps the identifier's layout space when there is no
        // standard.
        viewHolder.tvIdentifier.setVisibility(StringUtils.isEmpty(doc.getStandard()) ? View.INVISIBLE : View.VISIBLE);
        viewHolder.tvIdentifier.setText(doc.getStandard());
        viewHolder.tvName.setText(doc.getName());
        viewHolder.tvDate.setText(doc.getPublishDate());
        // The time row is hidden only when both the name and the publish date are empty.
        if (TextUtils.isEmpty(doc.getName()) && TextUtils.isEmpty(doc.getPublishDate())) {
            viewHolder.llTime.setVisibility(View.GONE);
        } else {
            viewHolder.llTime.setVisibility(View.VISIBLE);
        }
        if (isExpanded) {
            // The arrow points down while expanded and up while collapsed.
            viewHolder.ivArrow.setImageResource(R.drawable.ic_arrow_down);
        } else {
            viewHolder.ivArrow.setImageResource(R.drawable.ic_arrow_up);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Chapter chapter = documents.get(groupPosition).getChapters().get(childPosition);
        ChildHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.act_standard_child_item, parent, false);
            viewHolder = new ChildHolder();
            viewHolder.item = (RelativeLayout) convertView.findViewById(R.id.item);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.vLine = convertView.findViewById(R.id.v_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildHolder) convertView.getTag();
        }

        // Only children of the last group can end the card, so its final child gets bottom corners
        // and no divider. The last child of any earlier group keeps a divider and square corners
        // because the next header follows it.
        if (groupPosition == documents.size() - 1) {
            if (childPosition == documents.get(groupPosition).getChapters().size() - 1) {
                viewHolder.vLine.setVisibility(View.GONE);
                viewHolder.item.setBackgroundResource(R.drawable.bg_view_with_bottom_conner_selector);
            } else {
                viewHolder.vLine.setVisibility(View.VISIBLE);
                viewHolder.item.setBackgroundResource(R.drawable.bg_view_selector);
            }
        } else {
            viewHolder.vLine.setVisibility(View.VISIBLE);
            viewHolder.item.setBackgroundResource(R.drawable.bg_view_selector);
        }

        // Uses the same serial-plus-space format as ChapterAdapter, so "2" and "Terms" show "2
        // Terms".
        viewHolder.tvName.setText((StringUtils.isEmpty(chapter.getSerialNo()) ? "" : chapter.getSerialNo() + " ") + chapter.getTitle());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself selectable, so child clicks reach the list.
        return true;
    }

    /**
     * Holds the header views looked up once at inflation and stored in the row's tag.
     */
    static class GroupHolder {
        RelativeLayout item;
        TextView tvIdentifier;
        TextView tvName;
        TextView tvDate;
        ImageView ivArrow;
        View vLine;
        LinearLayout llTime;
    }

    /**
     * Holds the chapter row views looked up once at inflation and stored in the row's tag.
     */
    static class ChildHolder {
        RelativeLayout item;
        TextView tvName;
        View vLine;
    }

    public List<Document> getDocuments() {
        return documents;
    }

    public void setDocuments(List<Document> documents) {
        // Clears first and then appends through addDocuments. A null or empty argument leaves the
        // list empty, and refresh still runs so the cleared state is drawn.
        this.documents.clear();
        if (!CollectionUtil.isEmpty(documents)) {
            addDocuments(documents);
        }
        refresh();
    }

    public void addDocuments(List<Document> documents) {
        // Appends after the existing documents. Null or empty input is ignored and triggers no
        // refresh.
        if (!CollectionUtil.isEmpty(documents)) {
            this.documents.addAll(documents);
            refresh();
        }
    }
}
