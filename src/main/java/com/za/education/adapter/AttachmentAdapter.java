/*
 * Binds each attachment path string to a clickable row labelled by its one-based position and file
 * suffix, and tags the row with the full path.
 */
package com.za.education.adapter;

import android.content.Context;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;

public class AttachmentAdapter extends BaseRecyclerAdapter<String> {

    public AttachmentAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, String attachment) {
        // The suffix is whatever follows the last dot. A path with no dot gives lastIndexOf -1, so
        // the whole string becomes the suffix. For example, "doc/a.pdf" at position 0 shows
        // "附件1.pdf".
        String suffix = attachment.substring(attachment.lastIndexOf(".") + 1);
        holder.setText(R.id.tv_title, "附件" + (position + 1) + "." + suffix);
        holder.setTag(R.id.item, attachment);
        holder.setClickListener(R.id.item, position, clickListener);
    }
}
