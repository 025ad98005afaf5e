/*
 * Binds Message records to rows showing the creation time, title and content. The click listener
 * and the item tag go on the content container. The tag icon shows only when the adapter was built
 * with tagType 2.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Message;

public class MessageAdapter extends BaseRecyclerAdapter<Message> {
    /**
     * Fixed for the whole adapter: the value 2 makes every row show its tag icon, and any other
     * value hides it on every row.
     */
    private int tagType;
    private boolean flagEnabled;

    public MessageAdapter(Context context, int itemLayoutId, boolean flagEnabled, int tagType) {
        super(context, itemLayoutId);
        this.flagEnabled = flagEnabled;
        this.tagType = tagType;
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, int position, Message item) {
        viewHolder.setText(R.id.tv_prettyDate, item.getCreateTime());

        viewHolder.setText(R.id.tv_title, item.getTitle());

        viewHolder.setText(R.id.tv_content, item.getContent());

        if (tagType == 2) {
            viewHolder.setVisibility(R.id.iv_tag, View.VISIBLE);
        } else {
            viewHolder.setVisibility(R.id.iv_tag, View.GONE);
        }

        viewHolder.setClickListener(R.id.ll_content, position, clickListener);

        viewHolder.setTag(R.id.ll_content, item);
    }

}
