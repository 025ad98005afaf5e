/*
 * Shows the history of one review as rows of handler, action type, time and remark, with optional
 * links and photos. A link view is shown only when its document URL or annex string is non-empty,
 * and photo taps go to the PhotoCheckListener with the photo path taken from the tapped view's
 * tag. The row, the record link and the deadline link all forward to clickListener carrying the
 * same ReviewHistory tag.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.ReviewHistory;
import com.za.education.listener.PhotoCheckListener;
import com.za.education.widget.PhotosView;

public class ReviewHistoryAdapter extends BaseRecyclerAdapter<ReviewHistory> {
    /**
     * Called from photo taps; setPhotoListener has to be called before a photo is tapped.
     */
    private PhotoCheckListener photoListener;

    public ReviewHistoryAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setPhotoListener(PhotoCheckListener photoListener) {
        this.photoListener = photoListener;
    }

    @Override
    public void bindItem(BaseViewHolder baseHolder, int position, ReviewHistory data) {
        TextView tvCheckName = (TextView) baseHolder.findView(R.id.tv_check_name);
        TextView tvCheckType = (TextView) baseHolder.findView(R.id.tv_check_type);
        TextView tvCheckTime = (TextView) baseHolder.findView(R.id.tv_check_time);
        TextView tvRecord = (TextView) baseHolder.findView(R.id.tv_record);
        TextView tvDeadline = (TextView) baseHolder.findView(R.id.tv_deadline);
        TextView tvRemark = (TextView) baseHolder.findView(R.id.tv_remark);
        TextView tvAttach = (TextView) baseHolder.findView(R.id.tv_attach);
        PhotosView photosView = (PhotosView) baseHolder.findView(R.id.v_photos);

        tvCheckTime.setText(data.getExecTime());
        // The action type is wrapped in 【】 brackets, e.g. "复查" becomes "【复查】".
        tvCheckType.setText("【" + data.getExecType() + "】");
        tvRemark.setText(data.getExecRemark());
        tvCheckName.setText("处理人：" + data.getExecUser());
        // The record link shows only when the check document URL is non-empty.
        if(StringUtils.isEmpty(data.getCheckCnstrumentUrl())){
            tvRecord.setVisibility(View.GONE);
        }else{
            tvRecord.setVisibility(View.VISIBLE);
        }

        // The deadline link shows only when the recheck document URL is non-empty; its title is
        // chosen just below.
        if(StringUtils.isEmpty(data.getReCheckCnstrumentUrl())){
            tvDeadline.setVisibility(View.GONE);
        }else{
            tvDeadline.setVisibility(View.VISIBLE);
        }

        // For the "安全复查" (safety recheck) action type the title comes from AppDataStore's report
        // title; every other type uses the fixed title of a rectification order.
        if(data.getExecType().equals("安全复查")){
            tvDeadline.setText(AppDataStore.getInstance().getReportTitle());
        }else{
            tvDeadline.setText("责令限期整改指令书");
        }

        if(StringUtils.isEmpty(data.getAnnex())){
            tvAttach.setVisibility(View.GONE);
        }else{
            tvAttach.setVisibility(View.VISIBLE);
        }

        // The photo strip is hidden when the formatted annex list is empty; otherwise it is filled
        // from that list.
        if (data.getFormatAnnex().size() == 0) {
            baseHolder.setVisibility(R.id.v_photos, View.GONE);
        } else{
            baseHolder.setVisibility(R.id.v_photos, View.VISIBLE);
            photosView.setPhotos(data.getFormatAnnex());
        }
        photosView.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped photo view is expected to carry its path as a String tag.
                String path = (String) v.getTag();
                photoListener.checkPhoto(v, path);
            }
        });

        // All three targets share clickListener and get the same ReviewHistory tag, so only the
        // clicked view tells them apart.
        baseHolder.setClickListener(R.id.item, position, clickListener);
        baseHolder.setClickListener(R.id.tv_record, position, clickListener);
        baseHolder.setClickListener(R.id.tv_deadline, position, clickListener);

        baseHolder.setTag(R.id.item, data);
        baseHolder.setTag(R.id.tv_record, data);
        baseHolder.setTag(R.id.tv_deadline, data);
    }
}
