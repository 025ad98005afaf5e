/*
 * Binds each CorrectRecord to a list row showing its status, handler, update time, remark and row
 * number. Taps on the attachment view go to the shared click listener, and the record is stored on
 * that view as its tag.
 */
package com.za.education.adapter;

import android.content.Context;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.CorrectRecord;

public class CorrectRecordAdapter extends BaseRecyclerAdapter<CorrectRecord> {

    public CorrectRecordAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, CorrectRecord correctRecord) {
        holder.setText(R.id.tv_result, "操作结果：" + correctRecord.getStatus());
        holder.setText(R.id.tv_title, "操作人员：" + correctRecord.getHandleUserName() + " | 操作时间：" + correctRecord.getUpdateTime());
        holder.setText(R.id.tv_remark, "理由：" + correctRecord.getRemark());
        // The shown number is position plus one, so the first row reads 1.
        holder.setText(R.id.tv_position,String.valueOf(position+1));
        holder.setClickListener(R.id.tv_attach,position,clickListener);
        // The record is tagged on the attachment view so the click listener can tell which
        // record's attachment was tapped.
        holder.setTag(R.id.tv_attach,correctRecord);


    }
}
