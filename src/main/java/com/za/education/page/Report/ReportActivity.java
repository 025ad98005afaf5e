/*
 * Lets the user pick a supervising handler and enter a reason to escalate a hazard, then returns
 * both to the caller. ReportPresenter reads the prefilled id, remark and query values from the
 * bundle and loads the handler list, after which initSuccess fills the remark and the spinner.
 * Confirming returns ReportId and Remark with RESULT_OK, which ReviewActivity reads under request
 * code 17000.
 */
package com.za.education.page.Report;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.SimpleItemAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.util.AnnotationsUtil;

@Route(path = "/service/report")
public class ReportActivity extends BaseActivity<ReportContract.ReportView, ReportContract.ReportBasePresenter> implements ReportContract.ReportView {
    public static final String TAG = "ReportActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.v_spinner)
    private Spinner handlerSpinner;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_remark)
    private EditText etRemark;

    private ReportPresenter presenter;


    @Override
    public void initialize() {
        mToolBarData.setTitle("上报");
        showBottomButton("确认上报", clickListener);
        requestToolBar();
        // The handler list loads asynchronously, so the spinner stays empty until initSuccess
        // runs.
        presenter.init();
    }

    private View.OnClickListener clickListener = (v) -> submitReport(v);

    private void submitReport(View v) {
        // With no handlers nothing can be selected, so submitting stops here; an empty remark also
        // blocks it.
        if (CollectionUtil.isEmpty(presenter.users)) {
            showToast("上级系统未配置隐患处理人员");
            return;
        }
        if (StringUtils.isEmpty(etRemark.getText().toString())) {
            showToast("请填写上报理由");
            return;
        }

        Intent intent = new Intent();
        // The selected spinner item is a SimpleItem built from presenter.users, so its id is the
        // handler id.
        intent.putExtra("ReportId", ((SimpleItem) handlerSpinner.getSelectedItem()).getId());
        intent.putExtra("Remark", etRemark.getText().toString());
        destoryActivity(Activity.RESULT_OK, intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }


    @Override
    public ReportContract.ReportBasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new ReportPresenter();
        }
        return presenter;
    }


    @Override
    public void initSuccess() {

        etRemark.setText(presenter.remark);

        //默认选中
        int selectedIndex = 0;
        // Picks the handler whose id matches the incoming reportId and falls back to the first
        // one. For example, ids 3, 7 and 9 with reportId 7 give index 1, and reportId 0 with no id
        // 0 keeps index 0. If ids repeat, the last match wins.
        for(int i=0;i<presenter.users.size();++i){
            if (presenter.users.get(i).getId() == presenter.reportId){
                selectedIndex = i;
            }
        }

        SimpleItemAdapter adapter = new SimpleItemAdapter(this, presenter.users);
        handlerSpinner.setAdapter(adapter);
        //默认选中
        handlerSpinner.setSelection(selectedIndex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_report;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
