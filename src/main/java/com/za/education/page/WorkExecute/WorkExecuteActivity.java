/*
 * Shows one task to its executor and drives filling, submitting and forwarding it. The presenter
 * reads the task and the edit flag, renders through initSuccessToValue, then loads the selectable
 * users and afterwards the task's forms. The answers are edited on a separate form screen. The
 * result comes back in onActivityResult and replaces the presenter's form list, which submitWork
 * sends once every required form has a response. Forwarding opens a user picker whose chosen user
 * goes straight to presenter.forwardTo. The photo source picker appears only after permission
 * request 1 is granted, and camera results arrive under REQUEST_CODE_PHOTO_DETAIL.
 */
package com.za.education.page.WorkExecute;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.FileUtils;
import com.common.util.StringUtils;
import com.common.util.DateUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.AttachmentAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.TakePhotoActivity;
import com.za.education.bean.AttachFile;
import com.za.education.bean.ExecuteForm;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.User;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/work/execute/detail")
public class WorkExecuteActivity extends TakePhotoActivity<WorkExecuteContract.WorkExecuteView, WorkExecuteContract.WorkExecutePresenterBase> implements WorkExecuteContract.WorkExecuteView {
    public static final String TAG = "WorkExecuteActivity";

    /**
     * Created lazily in getPresenter and used without a null check everywhere else, so
     * getPresenter must have run before initialize.
     */
    private WorkExecutePresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_titleName)
    private CardItem titleItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_endTime)
    private CardItem endTimeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_creator)
    private CardItem creatorItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_createTime)
    private CardItem createTimeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_doneStatus)
    private CardItem statusItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_desc)
    private TextView descView;
    @AnnotationsUtil.ViewInject(viewId = R.id.v_photos)
    private PhotosView photosView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_photoHint)
    private TextView photoHintView;
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_middle)
    private Button middleButton;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_submit)
    private LinearLayout submitLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;

    private AttachmentAdapter adapter;

    @Override
    public WorkExecuteContract.WorkExecutePresenterBase getPresenter() {
        if (presenter == null) {
            presenter = new WorkExecutePresenter();
        }
        return presenter;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("工作详情");

        photosView.setOnItemClickListener(view -> onImageClick(view));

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

        // Runs after the adapter exists, because init renders at once and adds files to it. It
        // also runs before the checks below, which read the editable flag and the item that init
        // loads.
        presenter.init();

        if (!this.presenter.editable) {
            submitLayout.setVisibility(View.GONE);
        }
        // The forward button is shown only to users holding the "place:task:forward" place
        // permission.
        if (AppDataStore.getInstance().getUser().checkPlacePermission("place:task:forward")) {
            middleButton.setVisibility(View.VISIBLE);//转发按钮
        } else {
            middleButton.setVisibility(View.GONE);
        }

        // When the screen was not opened for editing, the right-hand "编辑" action is offered only
        // when compareToday on the parsed done time returns anything other than -1. The toolbar is
        // requested after this so the text is included.
        if (!this.presenter.editable && DateUtil.compareToday(DateUtil.parse(presenter.executeItem.getDoneTime(), "yyyy-MM-dd")) != -1) {
            this.mToolBarData.setNavigationRightText("编辑");
        }//如果 不是修改状态  判断 今天和 完成时间比较
        requestToolBar();
    }

    private void onImageClick(View view) {
        String path = (String) view.getTag();
        showBigImage(view, path);
    }


    @Override
    public void initSuccessToValue() {
        titleItem.setText(presenter.executeItem.getTitle());
        endTimeItem.setText(presenter.executeItem.getDoneTime());
        if (StringUtils.isEmpty(presenter.executeItem.getContent())) {
            descView.setText("暂无说明");
        } else {
            descView.setText(presenter.executeItem.getContent());
        }
        // Whether attachments appear is decided by getAttach, but the URLs split below come from
        // getAttachFiles. Each URL goes to the photo strip when FileUtils.isImage accepts it, otherwise to the
        // file list.
        if (StringUtils.isEmpty(presenter.executeItem.getAttach())) {
            photoHintView.setVisibility(View.VISIBLE);
            photosView.setVisibility(View.GONE);
        } else {
            photoHintView.setVisibility(View.GONE);
            List<String> imageList = new ArrayList<>();
            List<String> fileList = new ArrayList<>();
            // Example: URLs [a.jpg, b.docx] put a.jpg in the photo strip and b.docx in the
            // attachment list, provided FileUtils.isImage accepts only the first.
            List<AttachFile> files = presenter.executeItem.getAttachFiles();
            for (AttachFile file : files) {
                if (FileUtils.isImage(file.getUrl())) {
                    imageList.add(file.getUrl());
                } else {
                    fileList.add(file.getUrl());
                }
            }
            photosView.addPhotos(imageList, false);
            adapter.addData(fileList);

        }
        creatorItem.setText(presenter.executeItem.getName());
        createTimeItem.setText(presenter.executeItem.getCreateTime());
        statusItem.setText(presenter.executeItem.getFormatStatus());
        statusItem.setTextColor(presenter.executeItem.getFormatColor());
    }

    /**
     * Relies on the adapter tagging each row with its path string. A path containing ".pdf" goes
     * to the file display route under "DocUrl", and any other path goes to the web view under
     * "documentUrl".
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

    /**
     * Each request code pairs one openActivity call with its case in onActivityResult, so the
     * three values must stay distinct.
     */
    private static final int REQUEST_CODE_PHOTO_DETAIL = 19000;
    private static final int REQUEST_CODE_FORMS = 57000;
    private static final int REQUEST_FORWARD = 7000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK returns early, so a cancelled camera, form screen or
        // picker changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PHOTO_DETAIL:
                String compress = data.getStringExtra("CompressPath");
                String original = data.getStringExtra("OriginPath");
                getImage(compress, original);
                break;
            case REQUEST_CODE_FORMS:
                ArrayList<ExecuteForm> list = data.getParcelableArrayListExtra("formList");
                // The form screen's list replaces the presenter's list as a whole, so whatever
                // that screen returns is exactly what submitWork will send.
                presenter.executeForms = list;
                break;
            case REQUEST_FORWARD:
                User user = data.getParcelableExtra("ExecuteUser");
                // Forwarding starts as soon as a user is picked; there is no further confirmation
                // on this screen.
                presenter.forwardTo(user);
                break;
        }
    }

    @Override
    public void uploadFilesSuccess() {

    }

    @Override
    public void getImage(String compress, String original) {
        super.getImage(compress, original);
        // After the base class handles the image, its compressed path is recorded in the
        // presenter's imagePaths.
        presenter.imagePaths.add(compress);
    }

    @Override
    public void handlePermissionResult(int requestCode, boolean isAllPermissionsGranted) {
        super.handlePermissionResult(requestCode, isAllPermissionsGranted);
        switch (requestCode) {
            // Only request code 1 with every permission granted opens the photo source picker. It
            // uses pickerItems, which init fills, so this has to follow init.
            case 1: {
                if (isAllPermissionsGranted) {
                    DialogHelper.showListPicker(this, presenter.pickerItems, null, (position, v) -> {
                        onPickerItemClick(position, v);
                    });
                }
            }
            default:
                break;
        }
    }


    /**
     * The choice is made by comparing the option's text. "拍照" opens the camera route, whose result
     * returns under REQUEST_CODE_PHOTO_DETAIL with CompressPath and OriginPath. "从相册选取" opens the
     * album. Any other option does nothing, so these strings must match the options returned by
     * getPhotoSourceOptions.
     */
    private void onPickerItemClick(int position, View v) {
        SimpleItem item = (SimpleItem) v.getTag();
        if (item.getValue().equals("拍照")) {
            openActivity("/service/prettyCamera", REQUEST_CODE_PHOTO_DETAIL, R.anim.push_bottom_in, 0, false);
        } else if (item.getValue().equals("从相册选取")) {
            selectPhoto();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.rl_rightNav://编辑
                // Switching to edit mode shows the submit bar and hides the forward button. It
                // also makes the form screen editable on later openings, because the flag is
                // passed along there.
                this.presenter.editable = true;
                mToolBarData.setTitle("工作详情");
                requestToolBar();
                submitLayout.setVisibility(View.VISIBLE);
                middleButton.setVisibility(View.GONE);
                break;
            case R.id.edt_workContent:
                openActivity("/wrok/content", REQUEST_CODE_FORMS, false, "executeForms", presenter.executeForms, "edit", presenter.editable);
                break;
            case R.id.btn_middle:
                // The picker receives the filter lists and users built in fillFilterItems, so they
                // are empty if the user load has not succeeded. It returns the chosen user as
                // "ExecuteUser" under REQUEST_FORWARD.
                openActivity("/execute/object/list", REQUEST_FORWARD, false
                        , "title", "选择执行人"
                        , "mFilterTypeItems", presenter.categoryItems
                        , "mFilterConditionItems", presenter.conditionItems
                        , "user", presenter.users
                        , "IsEdit", true
                        , "mode", 1);
                break;
            case R.id.btn_submit:
                if (!allRequiredAnswered())
                    break;
                presenter.submitWork();
                break;
        }
    }

    /**
     * Checks forms in list order and stops at the first one whose required value is 1 and whose
     * response is empty. Example: forms A (required, answered), B (required, empty) and C
     * (required, empty) produce one toast naming B only and return false. An empty list returns
     * true.
     */
    private boolean allRequiredAnswered() {
        List<ExecuteForm> executeFormList = presenter.executeForms;
        for (int i = 0; i < executeFormList.size(); i++) {
            if (executeFormList.get(i).getRequired() == 1 && (StringUtils.isEmpty(executeFormList.get(i).getResponse()))) {
                showToast(executeFormList.get(i).getTitle() + "不能未空");
                return false;
            }
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_work_execute;
    }

    @Override
    public String getTagName() {
        return WorkExecuteActivity.TAG;
    }
}
