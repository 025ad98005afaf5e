/*
 * Shows one work record with its work items and files, and lets the user end the work. After
 * initialize sets up the two lists and the photo view, WorkDetailPresenterImpl loads the record
 * and calls initSuccess, which fills the cards, splits the files into photos and attachments, and
 * fills the item list. Clicking an item opens the item page and remembers its index, and a later
 * WORK_DETAIL event writes the returned status into that item. updateSubmitButton decides whether
 * the end button shows, after the first load and after each such event, and pressing the button
 * asks the presenter to save the work with status 2.
 */
package com.za.education.page.NewWorkDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.FileUtils;
import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.AttachmentAdapter;
import com.za.education.adapter.WorkDetailItemAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.WorkDetailItem;
import com.za.education.bean.request.ReqSaveWork;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.LogUtil;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作列表详情页
 */
@Route(path = "/new/work/detail")
public class NewWorkDetailActivity extends BaseActivity<NewWorkDetailContract.WorkDetailView, NewWorkDetailContract.WorkDetailPresenter> implements NewWorkDetailContract.WorkDetailView {
    public static final String TAG = "NewWorkDetailActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_titleName)
    private CardItem titleItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_type)
    private CardItem typeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_createName)
    private CardItem createNameItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_execute)
    private CardItem executeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_endTime)
    private CardItem endTimeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_desc)
    private TextView descView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_photoHint)
    private TextView photoHintView;
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_end)
    private Button endButton;
    @AnnotationsUtil.ViewInject(viewId = R.id.v_photos)
    private PhotosView photosView;
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView itemRecycler;
    @AnnotationsUtil.ViewInject(viewId = R.id.attach_recycler_view)
    private RecyclerView attachRecycler;

    /**
     * This field is assigned only in getPresenter, so getPresenter must have run before initialize
     * and the other methods read presenter.workDetail or presenter.workManage through it.
     */
    private WorkDetailPresenterImpl presenter;

    /**
     * Its dataList is the list of work items that updateSubmitButton scans and that handleEvent
     * indexes with selectedPosition.
     */
    private WorkDetailItemAdapter itemAdapter;
    private AttachmentAdapter attachAdapter;

    /**
     * Index of the last clicked work item. It stays -1 until an item is clicked, and event WORK_DETAIL
     * updates the item at this index.
     */
    private int selectedPosition = -1;

    /**
     * Routes an attachment click by the URL stored as the row view's tag. A URL containing ".pdf"
     * anywhere, such as "a.pdf?x=1", opens the file display page, and every other URL opens the
     * web view. String.contains is case-sensitive, so ".PDF" goes to the web view.
     */
    private final PositionClickListener attachClickListener
            = new PositionClickListener() {
        @Override
        public void onClick(int position, View view) {
            String url = (String) view.getTag();
            if (url.contains(".pdf")) {
                openActivity("/service/fileDiaplay", false,
                        "DocUrl", url);
            }
            else {
                openActivity("/service/webview", false,
                        "documentUrl", url);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.snow);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_new_work_detail;
    }


    @Override
    public NewWorkDetailContract.WorkDetailPresenter getPresenter() {
        // Creates the presenter lazily on the first call and returns that same instance
        // afterwards, so the activity and its base class share one presenter.
        if (presenter == null) {
            presenter = new WorkDetailPresenterImpl();
        }
        return presenter;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("工作详情");
        requestToolBar();
        initRecyclerView();

        photosView.setOnItemClickListener(view -> {
            onPhotoClick(view);
        });

        // Vertical scrolling is turned off in the layout manager and nested scrolling is disabled,
        // so this list never scrolls by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        attachRecycler.setNestedScrollingEnabled(false);
        attachRecycler.setLayoutManager(layoutManager);
        // Attachments get their own list, separate from photos. showWorkDetail fills it with
        // the files that FileUtils.isImage rejects.
        attachAdapter = new AttachmentAdapter(activity, R.layout.act_work_detail_item_adapter);
        attachAdapter.setClickListener(attachClickListener);
        attachRecycler.setAdapter(attachAdapter);

        // Starts loading the record, and only after that are the adapters ready for initSuccess to
        // fill.
        presenter.init();
    }

    /**
     * 照片列表点击回调
     */
    private void onPhotoClick(View view) {
        // The photo view stores each photo's URL as the clicked view's tag, and the same view is
        // passed on to showBigImage.
        String url = (String) view.getTag();
        showBigImage(view, url);
    }

    /**
     * 初始化工作项列表
     */
    private void initRecyclerView() {
        // Same non-scrolling setup as the attachment list, applied here to the work item list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        itemRecycler.setNestedScrollingEnabled(false);
        itemRecycler.setLayoutManager(layoutManager);
        itemAdapter = new WorkDetailItemAdapter(activity, R.layout.excute_detail_adapter);
        itemRecycler.setAdapter(itemAdapter);
        // itemClickListener records the clicked index, so WORK_DETAIL events can only target an
        // item that was opened from this list.
        itemAdapter.setClickListener(itemClickListener);
    }

    @Override
    public void initSuccess() {
        showWorkDetail();
        // The items must be added before updateSubmitButton runs, because that method reads
        // itemAdapter.dataList.
        itemAdapter.addData(presenter.workDetail.getItems());
        updateSubmitButton();
    }

    /**
     * 填充工作详情
     */
    private void showWorkDetail() {
        titleItem.setText(presenter.workDetail.getTitle());
        typeItem.setText(presenter.workDetail.getType());
        createNameItem.setText(presenter.workDetail.getCreateUserName());
        executeItem.setText(presenter.workDetail.getChargeUserName());
        endTimeItem.setText(presenter.workDetail.getPlanFinishDate());
        // Falls back to "暂无" when StringUtils.isEmpty holds for the content.
        descView.setText(StringUtils.isEmpty(presenter.workDetail.getContent())?"暂无":presenter.workDetail.getContent());

        // When CollectionUtil.isEmpty holds for the files, only the hint shows. The photo view is hidden and the
        // attachment list is left unfilled.
        if (CollectionUtil.isEmpty(presenter.workDetail.getFiles())) {
            photoHintView.setVisibility(View.VISIBLE);
            photosView.setVisibility(View.GONE);
        }
        else {
            photoHintView.setVisibility(View.GONE);
            List<String> photoList = new ArrayList<>();
            List<String> attachList = new ArrayList<>();
            for (String path : presenter.workDetail.getFiles()) {
                // Paths passing FileUtils.isImage become photos, and all others become attachments.
                if (FileUtils.isImage(path))
                    photoList.add(path);
                else
                    attachList.add(path);
            }
            // Both lists are filled only in this branch. For example, files ["a.jpg", "b.pdf"]
            // give one photo and one attachment, as long as FileUtils.isImage accepts only the
            // first.
            photosView.addPhotos(photoList, false);
            attachAdapter.addData(attachList);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_end:
                // Ends the whole work: the request carries the id of the WorkManage passed in the
                // bundle and a fixed status of 2.
                ReqSaveWork request = new ReqSaveWork();
                request.setId(presenter.workManage.getId());
                request.setStatus(2);
                presenter.submitWork(request);
                break;
        }
    }

    /**
     * 工作项被点击回调
     */
    private PositionClickListener itemClickListener = new PositionClickListener() {
        @Override
        public void onClick(int position, View view) {
            // Saved before leaving the page, so the WORK_DETAIL event sent back later can find
            // which item to update.
            selectedPosition = position;
            // The item page receives the clicked row's tag as "WorkDetailItem" and the status of
            // the whole work as "status".
            openActivity("/work/item/detail", false,
                    "WorkDetailItem", view.getTag(),
                    "status", presenter.workDetail.getStatus());
        }
    };

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        // Action WORK_DETAIL carries the new item status as an Integer in the event object.
        if (event.getAction() == BaseEvent.Action.WORK_DETAIL) {
            // 更新状态
            WorkDetailItem item = itemAdapter.dataList.get(selectedPosition);
            // The status is written straight into the adapter's item object, so the list and
            // updateSubmitButton both see the new value without a reload.
            item.setStatus(((Integer) event.getObject()).intValue());

            // A full refresh redraws the changed row, and the button is then rechecked because one
            // changed status can flip allFinish.
            itemAdapter.notifyDataSetChanged();
            updateSubmitButton();
        }
    }

    /**
     * 更新结束按钮的显示状态
     */
    private void updateSubmitButton() {
        // Starts true and turns false if any item has status 2 or 0. An empty item list therefore
        // counts as all finished.
        boolean allFinish = true;
        for (WorkDetailItem item : itemAdapter.dataList) {
            if (item.getStatus() == 2
                    || item.getStatus() == 0) {
                allFinish = false;
            }
        }

        LogUtil.log(presenter.workDetail.getStatus()+"===");
        // The button shows only when at least one item has status 2 or 0 and the work status is 1.
        // For example, items [1, 0] with work status 1 show it, while items [1, 3] hide it
        // whatever the work status.
        boolean isHidden = allFinish
                || presenter.workDetail.getStatus() != 1;
        endButton.setVisibility(isHidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
