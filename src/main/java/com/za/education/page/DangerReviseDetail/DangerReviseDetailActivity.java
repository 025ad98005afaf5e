/*
 * Shows one hazard's rectification record and lets the user distribute it to a person, confirm it
 * or reject it. initialize wires both photo views to one click listener and calls presenter.init,
 * which reads the launch bundle and loads the user list and the detail. When the detail arrives,
 * initSuccess fills the texts and photos and picks which action controls to show from the
 * distribute flag, the status, the last exec status and the user's permissions. Button clicks
 * build a ReqDangerDetail from presenter fields, read directly as shared state, and hand it to
 * presenter.submit. The user picker answers through onActivityResult with request code 6000.
 */
package com.za.education.page.DangerReviseDetail;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.za.education.api.AppDataStore;
import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.User;
import com.za.education.bean.request.ReqDangerDetail;
import com.za.education.listener.ThrottledClickListener;
import com.za.education.listener.SubmitListener;
import com.za.education.popupWindow.RejectPopupWindow;
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;

@Route(path = "/correct/revise/detail")
public class DangerReviseDetailActivity extends BaseActivity<DangerReviseDetailContract.DangerReviseDetailView, DangerReviseDetailContract.DangerReviseDetailPresenter>
        implements SubmitListener, DangerReviseDetailContract.DangerReviseDetailView {

    /**
     * Returned by getTagName.
     */
    public static final String TAG = "DangerReviseDetailActivity";
    @ViewInject(viewId = R.id.edt_status)                                      private CardItem statusItem;
    @ViewInject(viewId = R.id.edt_distribute)                                  private CardItem distributeItem;
    @ViewInject(viewId = R.id.iv_tag)                                          private ImageView tagImage;
    @ViewInject(viewId = R.id.ll_correctCancel)                                private LinearLayout correctCancelLayout;
    @ViewInject(viewId = R.id.ll_correctBefore)                                private LinearLayout correctBeforeLayout;
    @ViewInject(viewId = R.id.ll_submit)                                       private LinearLayout submitLayout;
    @ViewInject(viewId = R.id.tv_point)                                        private TextView pointText;
    @ViewInject(viewId = R.id.tv_danger_point)                                 private TextView dangerPointText;
    @ViewInject(viewId = R.id.tv_riskDescription)                              private TextView riskDescriptionText;
    @ViewInject(viewId = R.id.tv_riskRemark)                                   private TextView riskRemarkText;
    @ViewInject(viewId = R.id.tv_photoHint)                                    private TextView photoHintText;
    @ViewInject(viewId = R.id.v_riskPhotos)                                    private PhotosView riskPhotos;
    @ViewInject(viewId = R.id.tv_photoBeforeHint)                              private TextView photoBeforeHintText;
    @ViewInject(viewId = R.id.v_riskBeforePhotos)                              private PhotosView riskBeforePhotos;
    @ViewInject(viewId = R.id.tv_correctMethod)                                private TextView correctMethodText;
    @ViewInject(viewId = R.id.btn_reject)                                      private Button rejectButton;
    /********************************数据定义区域*************************************/
    private DangerReviseDetailPresenterImpl presenter;
    /**
     * Created on the first reject click and reused for later clicks.
     */
    private RejectPopupWindow rejectPopupWindow;
    /********************************方法重写区域*************************************/
    @Override public DangerReviseDetailContract.DangerReviseDetailPresenter getPresenter() { if(presenter==null){presenter = new DangerReviseDetailPresenterImpl();} return presenter; }
    @Override public int  getLayoutId()       {return R.layout.act_danger_revise_detail;}
    @Override public String getTagName()      {return TAG;}
    @Override public void initialize()        {
        mToolBarData.setTitle("整改情况");
        mToolBarData.setNavigationRightText("整改记录");
        requestToolBar();
        // Both photo views share one listener, and the tapped view's tag carries the photo URL.
        riskPhotos.setOnItemClickListener(photoClickListener);
        riskBeforePhotos.setOnItemClickListener(photoClickListener);
        // The presenter field is assigned only in getPresenter, so getPresenter must have run
        // before initialize for this call to work.
        presenter.init();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.edt_distribute:
                // Opens the user picker with request code 6000, which onActivityResult matches. It
                // passes presenter.userList as the candidates, so the choices depend on whether
                // loadUsers has finished by the time of the click.
                openActivity("/service/pubObjects", 6000,
                        false,
                        "PageTitle","选择整改人员",
                        "TaskObjects", presenter.userList,
                        "IsEdit", true,
                        "ListMode", 1);
                break;
            case R.id.rl_rightNav:
                // Uses the id of the Item parcel from the launch bundle, not the loaded detail, so
                // this works even before the detail request completes.
                openActivity("/correct/record",
                        false,
                        "dangerId", presenter.correctDangers.getId());
                break;
            case R.id.btn_submit:
                ReqDangerDetail req = new ReqDangerDetail();
                 // In distribute mode a chosen user is required. For example, distribute=true with
                 // selectedUser null shows a toast and returns without submitting, while a chosen
                 // user gives status 分发 with toUserId set. Outside distribute mode the request is
                 // a plain confirmation with status 确定.
                 if(presenter.distribute){
                     if(presenter.selectedUser == null){
                         showToast("请选择整改人员");
                         return;
                     }
                    req.setStatus("分发");
                    req.setToUserId(presenter.selectedUser.getId());
                } else{
                    req.setStatus("确定");
                }
                // dangerDetail is set only after the detail load succeeds, so this step relies on
                // that load having completed.
                req.setDangerId(presenter.dangerDetail.getId());
                presenter.submit(req);
                break;
            case R.id.btn_reject:
                if(rejectPopupWindow == null){
                    rejectPopupWindow = new RejectPopupWindow(activity);
                }
                rejectPopupWindow.setPopupGravity(Gravity.CENTER);
                // The popup reports its entered remark back through submitClickListener, which
                // sends the rejection.
                rejectPopupWindow.setSubmitListener(this);
                rejectPopupWindow.showPopupWindow();
                break;
            default:break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped before the request code is even checked.
        if(resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 6000:
                if(data == null)
                    return;
                // Kept on the presenter so the submit branch can read its id, and its name is
                // echoed into the distribute item.
                presenter.selectedUser = data.getParcelableExtra("TaskObject");
                distributeItem.setText(presenter.selectedUser.getName());
                break;
            default:break;
        }
    }

    @Override
    public void initSuccess() {
        pointText.setText(presenter.dangerDetail.getRiskPart());
        dangerPointText.setText(presenter.dangerDetail.getRiskPoint());
        riskDescriptionText.setText(presenter.dangerDetail.getRiskFactor());
        riskRemarkText.setText(presenter.dangerDetail.getRemark());
        statusItem.setText(presenter.dangerDetail.getStatus());
        // riskPhotos shows the before images and riskBeforePhotos shows the after images. Whenever
        // a list is empty per CollectionUtil.isEmpty, its photo view is hidden and the matching
        // hint text 无照片 is shown instead.
        if(!CollectionUtil.isEmpty(presenter.dangerDetail.getBeforeImages())){
            riskPhotos.setVisibility(View.VISIBLE);
            photoHintText.setVisibility(View.GONE);
            riskPhotos.setPhotos(presenter.dangerDetail.getBeforeImages());
        } else{
            riskPhotos.setVisibility(View.GONE);
            photoHintText.setText("无照片");
            photoHintText.setVisibility(View.VISIBLE);
        }
        if(!CollectionUtil.isEmpty(presenter.dangerDetail.getAfterImages())){
            riskBeforePhotos.setVisibility(View.VISIBLE);
            photoBeforeHintText.setVisibility(View.GONE);
            riskBeforePhotos.setPhotos(presenter.dangerDetail.getAfterImages());
        } else{
            riskBeforePhotos.setVisibility(View.GONE);
            photoBeforeHintText.setText("无照片");
            photoBeforeHintText.setVisibility(View.VISIBLE);
        }
        correctMethodText.setText(presenter.dangerDetail.getEmend());
        // In distribute mode only the submit layout and the user picker are shown. The reject
        // button and both correction layouts are hidden whatever the status is.
        if(presenter.distribute){
            submitLayout.setVisibility(View.VISIBLE);
            rejectButton.setVisibility(View.GONE);
            distributeItem.setVisibility(View.VISIBLE);
            correctBeforeLayout.setVisibility(View.GONE);
            correctCancelLayout.setVisibility(View.GONE);
        }else{
            // Status 已销号 shows the cancel layout with icon_cancel, and any other status shows the
            // before layout with icon_correct. This branch leaves the visibility of rejectButton
            // and distributeItem unchanged.
            if(presenter.dangerDetail.getStatus().equals("已销号")){
                correctCancelLayout.setVisibility(View.VISIBLE);
                correctBeforeLayout.setVisibility(View.GONE);
                tagImage.setImageResource(R.mipmap.icon_cancel);
            }else{
                correctCancelLayout.setVisibility(View.GONE);
                correctBeforeLayout.setVisibility(View.VISIBLE);
                tagImage.setImageResource(R.mipmap.icon_correct);
            }
            // Submit actions appear only when the last exec status is not 确定 and the status is 已销号
            // or 已整改. For isSelf 1, place:danger:delete decides for 已销号 and place:danger:verify
            // decides for 已整改. For any other isSelf value, danger:verify is needed for both
            // statuses. For example, isSelf 0 with danger:verify granted, last status 驳回 and
            // status 已整改 reaches the second branch and shows the layout.
            if(presenter.dangerDetail.getIsSelf()==1){
                if(AppDataStore.getInstance().getUser().checkPlacePermission("place:danger:delete")&&!presenter.dangerDetail.getLastExecStatus().equals("确定")&&presenter.dangerDetail.getStatus().equals("已销号")){
                    submitLayout.setVisibility(View.VISIBLE);
                }else if(AppDataStore.getInstance().getUser().checkPlacePermission("place:danger:verify")&&!presenter.dangerDetail.getLastExecStatus().equals("确定")&&presenter.dangerDetail.getStatus().equals("已整改")) {
                    submitLayout.setVisibility(View.VISIBLE);
                }else{
                    submitLayout.setVisibility(View.GONE);
                }
            }else{
                if(AppDataStore.getInstance().getUser().checkPermission("danger:verify")&&!presenter.dangerDetail.getLastExecStatus().equals("确定")&&presenter.dangerDetail.getStatus().equals("已销号")){
                    submitLayout.setVisibility(View.VISIBLE);
                }else if(AppDataStore.getInstance().getUser().checkPermission("danger:verify")&&!presenter.dangerDetail.getLastExecStatus().equals("确定")&&presenter.dangerDetail.getStatus().equals("已整改")) {
                    submitLayout.setVisibility(View.VISIBLE);
                }else{
                    submitLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * One throttled listener serves both photo views, so rapid repeated taps do not open the
     * enlarged image several times.
     */
    ThrottledClickListener photoClickListener = new ThrottledClickListener() {
        @Override
        public void onSafeClick(View view) {
            // Returns early when StringUtils.isEmpty holds for the tag. Only otherwise is the photo enlarged.
            if(StringUtils.isEmpty((String)view.getTag()))
                return;
            String photoUrl = (String)view.getTag();
            showBigImage(view, photoUrl);
        }
    };

    @Override
    public void submitClickListener(String noSolveRemark) {
        // Builds a rejection with status 驳回 and the popup's remark, then sends it through the same
        // presenter.submit path used by distribute and confirm.
        ReqDangerDetail req = new ReqDangerDetail();
        req.setStatus("驳回");
        req.setRemark(noSolveRemark);
        req.setDangerId(presenter.dangerDetail.getId());
        presenter.submit(req);
    }
}
