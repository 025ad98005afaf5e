/*
 * Shows the read-only details of one hazard item, choosing which sections appear and which tag
 * icon is drawn from a numeric mode. initialize sets up the toolbar and photo click handling, then
 * calls presenter.init, which reads the item and mode from the bundle and calls back
 * initViewToValue to fill the widgets. The activity reads the presenter's item and mode fields
 * directly, so rendering only works after init has stored them. Tapping a photo opens it enlarged
 * through the base activity's showBigImage.
 */
package com.za.education.page.ReviewItemsFactor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.listener.ThrottledClickListener;
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.PhotosView;

@Route(path = "/check/review/factor")
public class ReviewItemsFactorActivity extends BaseActivity<ReviewItemsFactorContract.ReviewItemsFactorView, ReviewItemsFactorContract.ReviewItemsFactorPresenter> implements ReviewItemsFactorContract.ReviewItemsFactorView {
    @ViewInject(viewId = R.id.tv_recheck_user)
    private TextView recheckUserView;
    @ViewInject(viewId = R.id.tv_recheck_time)
    private TextView recheckTimeView;
    /**
     * Created lazily by getPresenter; initialize and initViewToValue use this field directly, so
     * getPresenter must have run before initialize or the first access throws
     * NullPointerException.
     */
    private ReviewItemsFactorPresenterImpl presenter;
    @ViewInject(viewId = R.id.tv_point)
    private TextView pointView;
    @ViewInject(viewId = R.id.tv_danger_point)
    private TextView dangerPointView;
    @ViewInject(viewId = R.id.tv_riskDescription)
    private TextView riskDescriptionView;
    @ViewInject(viewId = R.id.tv_riskRemark)
    private TextView riskRemarkView;
    @ViewInject(viewId = R.id.tv_photoHint)
    private TextView photoHintView;
    @ViewInject(viewId = R.id.tv_correctMethod)
    private TextView correctMethodView;
    @ViewInject(viewId = R.id.tv_photoBeforeHint)
    private TextView photoBeforeHintView;
    @ViewInject(viewId = R.id.v_riskPhotos)
    private PhotosView riskPhotosView;
    @ViewInject(viewId = R.id.v_riskBeforePhotos)
    private PhotosView riskBeforePhotosView;
    @ViewInject(viewId = R.id.ll_correctBefore)
    private LinearLayout correctBeforeLayout;
    @ViewInject(viewId = R.id.iv_tag)
    private ImageView tagImageView;
    @ViewInject(viewId = R.id.edt_name)
    private TextView nameView;
    @ViewInject(viewId = R.id.edt_address)
    private TextView addressView;
    @ViewInject(viewId = R.id.tv_danger_type)
    private TextView dangerTypeView;
    @ViewInject(viewId = R.id.tv_danger_level)
    private TextView dangerLevelView;

    private String tag = "ReviewItemsFactorActivity";
    @Override
    public ReviewItemsFactorContract.ReviewItemsFactorPresenter getPresenter() {
        if(presenter==null) {
            presenter = new ReviewItemsFactorPresenterImpl();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_review_items_factor;
    }

    @Override
    public String getTagName() {
        return tag;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("隐患详情");
        requestToolBar();

        // Both photo grids share one listener, so a tap in either grid opens the image named by
        // the tapped view's tag.
        riskPhotosView.setOnItemClickListener(itemClickListener);
        riskBeforePhotosView.setOnItemClickListener(itemClickListener);

        presenter.init();
    }


    ThrottledClickListener itemClickListener = new ThrottledClickListener() {
        @Override
        public void onSafeClick(View view) {
            // Each photo view's tag carries the image string; views whose tag is empty are
            // ignored, and a tag that is not a String would make the cast throw
            // ClassCastException.
            if (!StringUtils.isEmpty((String) view.getTag())) {
                String item = (String) view.getTag();
                showBigImage(view, item);
            }
        }
    };

    @Override
    public void initViewToValue() {
        pointView.setText(presenter.reviewItemsFactor.getRiskPart());
        dangerPointView.setText(presenter.reviewItemsFactor.getRiskPoint());
        riskDescriptionView.setText(presenter.reviewItemsFactor.getDescription());
        riskRemarkView.setText(presenter.reviewItemsFactor.getRemark());
        nameView.setText(presenter.reviewItemsFactor.getPlaceName());
        addressView.setText(presenter.reviewItemsFactor.getAddress());
        dangerTypeView.setText(presenter.reviewItemsFactor.getRiskDangerDescription());
        dangerLevelView.setText(presenter.reviewItemsFactor.getRiskDangerLevel());
        recheckUserView.setText(presenter.reviewItemsFactor.getRiskDangerLevel());
        recheckTimeView.setText(presenter.reviewItemsFactor.getDeadLine());
        recheckUserView.setText(presenter.reviewItemsFactor.getRecheckName());

        // The first grid shows the item's images-before list; when that list is empty the grid is
        // hidden and the hint reads "no photos" in its place, so exactly one of the two is
        // visible.
        if (!CollectionUtil.isEmpty(presenter.reviewItemsFactor.getImagesBefore())){
            riskPhotosView.setVisibility(View.VISIBLE);
            photoHintView.setVisibility(View.GONE);
            riskPhotosView.setPhotos(presenter.reviewItemsFactor.getImagesBefore());
        }else {
            riskPhotosView.setVisibility(View.GONE);
            photoHintView.setText("无照片");
            photoHintView.setVisibility(View.VISIBLE);
        }


        // Only mode 1 shows the correction section, filling its grid from the images-after list
        // with the same grid-or-hint rule and showing the correction text; any other mode hides
        // the whole section.
        if (presenter.mode==1){
            correctBeforeLayout.setVisibility(View.VISIBLE);
            if (!CollectionUtil.isEmpty(presenter.reviewItemsFactor.getImagesAfter())){
                riskBeforePhotosView.setVisibility(View.VISIBLE);
                photoBeforeHintView.setVisibility(View.GONE);
                riskBeforePhotosView.setPhotos(presenter.reviewItemsFactor.getImagesAfter());
            }else {
                riskBeforePhotosView.setVisibility(View.GONE);
                photoBeforeHintView.setText("无照片");
                photoBeforeHintView.setVisibility(View.VISIBLE);
            }
            correctMethodView.setText(presenter.reviewItemsFactor.getEmend());

        }else {
            correctBeforeLayout.setVisibility(View.GONE);
        }
        // Tag icon by mode: 1 corrected, 2 delayed, otherwise reported
        if (presenter.mode==1){
            tagImageView.setImageResource(R.mipmap.icon_correct);
        }else if (presenter.mode==2){
            tagImageView.setImageResource(R.mipmap.icon_delay);
        }else {
            tagImageView.setImageResource(R.mipmap.icon_report);
            // Only this fallback branch sets a colour filter; the corrected and delayed icons get
            // none here. A mode of 0, which Bundle.getInt returns when the key is absent, lands in
            // this branch.
            tagImageView.setColorFilter(ResourceUtil.getColorRes(R.color.lightorangered));
        }

    }


}
