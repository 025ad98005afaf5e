/*
 * Shows one emergency warning: title and body text, an image grid or a no-photos hint, a row per
 * attached file, and the creation time. The presenter fetches the warning and calls
 * initValueToView once it arrives. Tapping a photo shows it large, using the URL held in its tag.
 * Tapping a file row opens a file display page with that file's URL.
 */
package com.za.education.page.EmergencyWarningDetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.CollectionUtil;
import com.common.util.ScreenUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.Attachment;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.AutoSplitTextView;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;

@Route(path = "/service/emergencywarningdetail")
public class EmergencyWarningDetailActivity extends BaseActivity<EmergencyWarningContract.EmergencyWarningView, EmergencyWarningContract.EmergencyWarningBasePresenter> implements EmergencyWarningContract.EmergencyWarningView {
    public static final String TAG = "EmergencyWarningDetailActivity";
    private EmergencyWarningDetailPresenter presenter;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_title) private AutoSplitTextView titleView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_content) private AutoSplitTextView contentView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_photosHint) private TextView photosHintView;
    @AnnotationsUtil.ViewInject(viewId = R.id.v_photos) private PhotosView photosView;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_files) private LinearLayout filesContainer;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_date) private CardItem dateView;

    @Override
    public void initialize() {
        mToolBarData.setTitle("预警信息");
        requestToolBar();
        // init starts the network load, and the views stay empty until a successful response calls
        // initValueToView.
        presenter.init();
        photosView.setOnItemClickListener(this::showPhotoPreview);
    }

    private void showPhotoPreview(View v) {
        // Each photo view's tag is cast to String and used as the image address for the large
        // preview.
        showBigImage(v, (String) v.getTag());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    @Override
    public EmergencyWarningContract.EmergencyWarningBasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new EmergencyWarningDetailPresenter();
        }
        return presenter;
    }

    @Override
    public void initValueToView() {
        titleView.setMText(presenter.warning.getTitle());
        titleView.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
        contentView.setMText(presenter.warning.getContent());
        contentView.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
        // The grid and the hint never show together: when images are present the grid shows and
        // the hint hides, otherwise the reverse.
        if (!CollectionUtil.isEmpty(presenter.warning.getAttachmentImages())) {
            photosView.setVisibility(View.VISIBLE);
            photosHintView.setVisibility(View.GONE);
            photosView.setPhotos(presenter.warning.getAttachmentImages());
        } else {
            photosView.setVisibility(View.GONE);
            photosHintView.setVisibility(View.VISIBLE);
        }
        // Rows are appended without removing earlier ones, so each call of initValueToView adds
        // another full set.
        if (CollectionUtil.isEmpty(presenter.warning.getAttachmentFiles())) {
            filesContainer.setVisibility(View.GONE);
        } else {
            for (Attachment attachment : presenter.warning.getAttachmentFiles()) {
                filesContainer.addView(createAttachmentView(attachment));
            }
        }
        dateView.setText(presenter.warning.getCreateTime());
    }

    private CardItem createAttachmentView(Attachment info) {
        CardItem item = new CardItem(this);
        // The label takes 65% of the screen width, e.g. 702 px on a 1080 px screen.
        item.setLabelWidth((int) (0.65f * ScreenUtils.getScreenWidth(getContext())));
        item.setBackgroundSrc(R.drawable.bg_view_selector);
        item.setOnClickListener(attachmentClickListener);
        item.setLabelText(info.getName());
        item.setEditInputType(3);
        item.setText("点击查看");
        // The tag carries the attachment so the shared click listener can read its URL.
        item.setTag(info);
        return item;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_emergency_warnings_detail;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    /**
     * One listener serves all file rows; it reads the Attachment from the tapped row's tag and
     * passes its URL under the DocUrl key.
     */
    View.OnClickListener attachmentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Attachment attachInfo = (Attachment) v.getTag();
            openActivity("/service/fileDiaplay", false, "DocUrl", attachInfo.getUrl());
        }
    };

}
