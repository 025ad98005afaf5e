/*
 * Screen that collects an approver and a remark, then asks for a supervisor and finishes with
 * RESULT_OK, passing all three back to the caller. The presenter is created lazily in getPresenter
 * and nowhere else, so initialize and the click handlers depend on it having run. initialize calls
 * presenter.init, which fetches both user lists into public presenter fields. The two success
 * callbacks are empty: the approver picker and the supervisor spinner read presenter.approveUsers
 * and presenter.superviseUsers directly each time they open. The result intent carries the extras
 * "approver_id", "superviser_id" and "Remark".
 */
package com.za.education.page.SupervisionReport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.LogUtil;
import com.za.education.widget.CardItem;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/check/supervisionreport")
public class SupervisionReportActivity extends BaseActivity<SupervisionReportContract.SupervisionReportView, SupervisionReportContract.SupervisionReportPresenter> implements SupervisionReportContract.SupervisionReportView {
    public static final String TAG = "SupervisionReportActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_approver)
    private CardItem approverItem;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_remark)
    private EditText remarkEdit;

    /**
     * Required card items for validateCardItemForm in onSubmitClick; only approverItem is ever
     * added, in initialize.
     */
    private List<CardItem> approverItems = new ArrayList<>();

    /**
     * Set only by getPresenter; every other method dereferences it without a null check.
     */
    private SupervisionReportPresenterImpl presenter;

    @Override
    public void initialize() {
        mToolBarData.setTitle("上报督办");
        showBottomButton("上报督办", submitListener);
        requestToolBar();

        // The form check on submit validates exactly the items in this list, so the approver card
        // is registered here.
        approverItems.add(approverItem);

        presenter.init();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.edt_approver:
                LogUtil.log(JSON.toJSONString(presenter.approveUsers));
                // The picker lists presenter.approveUsers, which stays empty until the approver
                // request succeeds; approverItem's current tag is passed in as the existing
                // selection.
                DialogHelper.showListPicker(this, presenter.approveUsers, approverItem.getCurrentTag(), this::onApproverSelected);
                break;
            default:
                break;
        }
    }

    private void onApproverSelected(int which, View view) {
        // Each picker row carries its SimpleItem as the view tag, so the chosen item is read back
        // from the tag rather than looked up by index.
        SimpleItem item = (SimpleItem) view.getTag();

        bindApprover(approverItem, item);
    }

    private void bindApprover(CardItem view, SimpleItem item) {
        view.setText(item.getValue());
        // The tag stores the whole SimpleItem; onSubmitClick casts it back to get the approver id
        // for the result.
        view.setTag(item);
    }

    private View.OnClickListener submitListener = this::onSubmitClick;

    /**
     * 校验表单后选择督办人并提交
     *
     * @param view
     */
    private void onSubmitClick(View view) {
        // Stops the submit when the base form check rejects the approver card; remark and
        // supervisor are checked only after it passes.
        if (!validateCardItemForm(approverItems)) return;
        if (StringUtils.isEmpty(remarkEdit.getText().toString())) {
            showToast("请输入上报原因");
            return;
        }
        // The supervisor is chosen only at this step; the listener maps the picked position back
        // into presenter.superviseUsers to get its id.
        DialogHelper.showSpinner(this, "选择督办人", "提交", presenter.superviseUsers, new PositionClickListener() {
            @Override
            public void onClick(int position, View view) {
                Intent intent = new Intent();
                //督办人ID
                int id = presenter.superviseUsers.get(position).getId();
                // Reads the item stored by bindApprover; validation above is what requires a
                // selected approver before this dialog opens.
                SimpleItem item = (SimpleItem) approverItem.getTag();

                LogUtil.log("审核人" + item.getId() + "===" + item.getValue());
                LogUtil.log("督办人" + id + "===" + presenter.superviseUsers.get(position).getValue());

                intent.putExtra("approver_id", item.getId());
                intent.putExtra("superviser_id", id);
                intent.putExtra("Remark", remarkEdit.getText().toString());

                // Closes the screen with RESULT_OK, handing the intent with the three extras to
                // the caller.
                destoryActivity(Activity.RESULT_OK, intent);
            }
        });
    }

    /**
     * Left empty because the dialogs read the presenter lists directly when they open.
     */
    @Override
    public void initSuperviseUsersSuccess() {

    }

    @Override
    public void initApproveUsersSuccess() {

    }

    @Override
    public SupervisionReportContract.SupervisionReportPresenter getPresenter() {
        // Creates the presenter on first call and returns that same instance afterwards, so
        // presenter.init and the dialogs share one set of lists.
        if (presenter == null) {
            presenter = new SupervisionReportPresenterImpl();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_supervision_report;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
