/*
 * Shows one work item passed in through extras and lets a reviewer reject it. The presenter reads
 * the item, the status flag and the parent task. It then calls initSuccessToValue, which fills the
 * text fields and sorts the item's result files into a photo strip and an attachment list. Tapping
 * an attachment opens it on a separate route. The reject button opens a popup whose reason comes
 * back through submitClickListener. That builds a request for presenter.rejectItem, which on
 * success posts a WORK_DETAIL event and closes the screen.
 */
package com.za.education.page.WorkDetailItem;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.FileUtils;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.AttachmentAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.ExecuteForm;
import com.za.education.bean.request.ReqExecute;
import com.za.education.listener.PositionClickListener;
import com.za.education.listener.SubmitListener;
import com.za.education.popupWindow.RejectPopupWindow;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.JsonUtils;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/work/item/detail")
public class WorkDetailItemActivity extends BaseActivity<WorkDetailItemContract.WorkDetailItemView, WorkDetailItemContract.WorkDetailItemPresenterBase> implements SubmitListener, WorkDetailItemContract.WorkDetailItemView {
    public static final String TAG = "WorkDetailItemActivity";

    /**
     * Created lazily by getPresenter and used directly, so initialize and the later callbacks
     * depend on getPresenter having run first.
     */
    private WorkDetailItemPresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_title)
    private TextView titleView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_status)
    private TextView statusView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_content)
    private TextView contentView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_desc)
    private TextView descView;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_endTime)
    private CardItem endTimeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_photoHint)
    private TextView photoHintView;
    @AnnotationsUtil.ViewInject(viewId = R.id.v_photos)
    private PhotosView photosView;
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_submit)
    private LinearLayout submitLayout;

    private AttachmentAdapter adapter;
    private RejectPopupWindow rejectPopupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.snow);
        super.onCreate(savedInstanceState);
    }

    @Override
    public WorkDetailItemContract.WorkDetailItemPresenterBase getPresenter() {
        if (presenter == null) {
            presenter = new WorkDetailItemPresenter();
        }
        return presenter;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("工作项详情");
        requestToolBar();

        photosView.setOnItemClickListener(view -> onImageClick(view));

        // Vertical scrolling is switched off and nested scrolling is disabled, so the attachment
        // list never scrolls by itself and its rows move with the surrounding page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);

        // recyclerView适配器
        this.adapter = new AttachmentAdapter(activity, R.layout.act_work_detail_item_adapter);
        this.adapter.setClickListener(fileClickListener);
        this.recyclerView.setAdapter(adapter);

        // Must stay after the adapter is set up, because init calls initSuccessToValue straight
        // away, and that adds the non-image files to this adapter.
        this.presenter.init();
    }

    /**
     * The photo strip's views carry their image path as the tag, and that path is passed on to the
     * full-screen viewer together with the tapped view.
     */
    private void onImageClick(View view) {
        String path = (String) view.getTag();
        showBigImage(view, path);
    }

    @Override
    public void initSuccessToValue() {
        titleView.setText("执行人：" + presenter.workDetailItem.getExecUserName());
        statusView.setText(presenter.workDetailItem.getFormatStatus());
        contentView.setText("工作描述：" + presenter.workDetailItem.getItem());
        contentView.setText("工作描述：" + presenter.workDetailItem.getItem());

        // Empty finish times and results get placeholder text instead of a blank field.
        if (StringUtils.isEmpty(presenter.workDetailItem.getFinishTime())) {
            endTimeItem.setText("无");
        } else {
            endTimeItem.setText(presenter.workDetailItem.getFinishTime());
        }
        if (StringUtils.isEmpty(presenter.workDetailItem.getResult())) {
            descView.setText("暂无结果");
        } else {
            descView.setText(presenter.workDetailItem.getResult());
        }

        // The result files field is a JSON array of path strings. When it is empty, only the hint
        // is shown and the photo strip is hidden.
        if (StringUtils.isEmpty(presenter.workDetailItem.getListResultFiles())) {
            photoHintView.setVisibility(View.VISIBLE);
            photosView.setVisibility(View.GONE);
        } else {
            photoHintView.setVisibility(View.GONE);

            // Each entry of the JSON array goes to exactly one place: the photo strip when FileUtils.isImage
            // accepts it, otherwise the attachment list. Order within each list follows the array.
            List<String> dataList = JsonUtils.parseArray(presenter.workDetailItem.getListResultFiles(), String.class);
            List<String> images = new ArrayList<>();
            List<String> listFiles = new ArrayList<>();
            for (String file : dataList) {
                if (FileUtils.isImage(file)) {
                    images.add(file);
                } else {
                    listFiles.add(file);
                }
            }
            photosView.addPhotos(images, false);
            adapter.addData(listFiles);
        }

        // The submit bar, which holds the reject button, appears only when the item's status is 2
        // and the status extra is 1. The presenter reads that extra with a default of 0, so a
        // caller that sends no status always hides the bar.
        if (presenter.workDetailItem.getStatus() == 2 && presenter.status == 1) {
            submitLayout.setVisibility(View.VISIBLE);
        } else {
            submitLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Relies on the adapter tagging each row with its path string. Any path containing ".pdf"
     * anywhere (for example "doc.pdf?v=1") goes to the file display route under "DocUrl". Every
     * other path goes to the web view route under "documentUrl".
     */
    private final PositionClickListener fileClickListener = new PositionClickListener() {
        @Override
        public void onClick(int position, View v) {
            String filePath = (String) v.getTag();
            if (filePath.contains(".pdf")) {
                openActivity("/service/fileDiaplay", false, "DocUrl", filePath);
            } else {
                openActivity("/service/webview", false, "documentUrl", filePath);
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_reject) {
            // The popup is built once and reused on later taps. The submit listener is set each
            // time, so the reason typed in it always reaches submitClickListener on this screen.
            if (rejectPopupWindow == null) {
                rejectPopupWindow = new RejectPopupWindow(activity);
            }
            rejectPopupWindow.setPopupGravity(Gravity.CENTER);
            rejectPopupWindow.setSubmitListener(WorkDetailItemActivity.this);
            rejectPopupWindow.showPopupWindow();
        }
    }

    @Override
    public void submitClickListener(String content) {
        // 驳回：理由作为该项的回复提交，该项回到执行人
        ReqExecute req = new ReqExecute();
        // The request carries exactly one form: this item's id with the reason as its response.
        // The task id comes from the WorkManage extra, so that extra must be present before a
        // reject is submitted.
        ExecuteForm form = new ExecuteForm();
        form.setId(presenter.workDetailItem.getId());
        form.setResponse(content);
        req.setTaskWorkId(presenter.workManage.getId());
        req.setFormList(Collections.singletonList(form));
        presenter.rejectItem(req);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_work_detail_item;
    }

    @Override
    public String getTagName() {
        return WorkDetailItemActivity.TAG;
    }
}
