/*
 * Binds meeting room entries: the room name plus labeled lines for the system name, creator and
 * creation time, with taps forwarded through the base adapter's click listener.
 */
package com.za.education.adapter;

import android.content.Context;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.MeetList;

public class MeetListAdapter extends BaseRecyclerAdapter<MeetList> {

    public MeetListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, MeetList item) {
        holder.setText(R.id.tv_title, item.getRoomName());
        holder.setText(R.id.tv_place, "所属街道：" + item.getSystemName());
        holder.setText(R.id.tv_name, "创建人：" + item.getCreateUserName());
        holder.setText(R.id.tv_time, "创建时间：" + item.getCreateTime());
        // No tag is set on the row, so listeners get only the position to find the item.
        holder.setClickListener(R.id.item, position, clickListener);
    }
}
