/*
 * Binds each center user to an act_forefront_item row, showing the name, the job names and a check
 * box that mirrors the bean's checked flag. The row stores its bean as a tag and sends clicks with
 * its position to the shared listener.
 */
package com.za.education.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.CenterUserList;

public class CenterUserListAdapter extends BaseRecyclerAdapter<CenterUserList> {


    public CenterUserListAdapter(Context context){
       super(context, R.layout.act_forefront_item);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, CenterUserList centerUserList) {
        holder.setText(R.id.tv_name,centerUserList.getUserName());//姓名
        holder.setText(R.id.tv_job,centerUserList.getUserJobNames());
        // The check box is reset from the bean on every bind, so a recycled row never shows the
        // previous user's state.
        CheckBox checkBox = (CheckBox) holder.findView(R.id.checkBox);
        checkBox.setChecked(centerUserList.isChecked());
        holder.setTag(R.id.rl_item, centerUserList);
        holder.setClickListener(R.id.rl_item,position,clickListener);
    }
}
