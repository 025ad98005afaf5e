/*
 * Shows the work-content items from the launch bundle as numbered input rows and, in edit mode,
 * returns the filled-in items to the caller. WorkContentPresenter.init reads the edit flag and the
 * ExecuteForm list. buildFormRows then adds a row for each item of type 1 or 2. On confirm,
 * readResponses copies each row's text back into its item, and the list is returned with RESULT_OK
 * under formList. Both loops skip the same items, which keeps rows and items aligned.
 */
package com.za.education.page.WorkContent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.utils.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.ExecuteForm;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/wrok/content")
public class WorkContentActivity extends BaseActivity<WorkContentContract.WorkContentView, WorkContentContract.WorkContentBasePresenter>
    implements WorkContentContract.WorkContentView {

    public static final String TAG = "WorkContentActivity";

    private WorkContentPresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.main)
    private LinearLayout contentLayout;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // In edit mode the page gets a card background and a scroll setting with a 75dp dimension,
        // applied before super.onCreate runs.
        if (getBundle().getBoolean("edit")) {
            setBackgroundColor(R.color.colorCardPagerBg);
            setScroll(true, ResourceUtil.getDimenPixelRes(R.dimen.dimen_75dp));
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public WorkContentContract.WorkContentBasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new WorkContentPresenter();
        }
        return presenter;
    }

    @Override
    public void initialize() {

        mToolBarData.setTitle("工作内容");
        requestToolBar();

        // init must come before buildFormRows, which reads executeForms and editable; if the
        // bundle has no executeForms list, the field stays null and the row loop would throw.
        presenter.init();

        buildFormRows();
        if (presenter.editable) {
            showBottomButton("确定", confirmClickListener);
        }
    }

    private View.OnClickListener confirmClickListener = view -> onConfirmClick(view);

    private void onConfirmClick(View view) {
        if (!(readResponses())){
            return;
        }
        Intent intent = new Intent();

        // The cast holds because the list came from getParcelableArrayList; the same objects, now
        // carrying the entered responses, go back to the caller.
        intent.putParcelableArrayListExtra("formList", (ArrayList<? extends Parcelable>) presenter.executeForms);

        destoryActivity(Activity.RESULT_OK, intent);


    }

    private boolean readResponses() {
        List<ExecuteForm> forms = presenter.executeForms;
        // Child rows are read in order as the form items of type 1 and 2. Stops at the first
        // required item left empty and shows a toast; responses before it are already written back.
        int row = 0;
        for (int i = 0; i < forms.size(); i++) {
            if (forms.get(i).getType() != 1 && forms.get(i).getType() != 2) {
                continue;
            }
            // The n-th child is taken to be the row built for the n-th item of type 1 or 2: items
            // of types 1, 3, 2 map to children 0 and 1. Any other child in contentLayout would
            // shift this mapping.
            View child = contentLayout.getChildAt(row++);

            TextView textView = child.findViewById(R.id.tv_title);
            EditText edtValue = child.findViewById(R.id.edt_value);

            // Only items whose required value is 1 are checked for empty text.
            if(forms.get(i).getRequired() == 1 && StringUtils.isEmpty(edtValue.getText().toString())){
                showToast(textView.getText().toString() + "不能为空");
                return false;
            }
            forms.get(i).setResponse(edtValue.getText().toString());
        }
        return true;

    }

    private void buildFormRows() {
        List<ExecuteForm> executeForms = presenter.executeForms;

        for (int i = 0; i < executeForms.size(); i++) {
            if (executeForms.get(i).getType() != 1 && executeForms.get(i).getType() != 2) {
                continue;
            }
            @SuppressLint("InflateParams")
            LinearLayout linearLayout = (LinearLayout) View.inflate(activity, R.layout.item_layout_cutsom_edit, null);
            TextView tvNumber = linearLayout.findViewById(R.id.tv_number);
            TextView textView = linearLayout.findViewById(R.id.tv_title);
            EditText edtValue = linearLayout.findViewById(R.id.edt_value);
            // Numbers use the index in the full list, so skipped items leave gaps: types 1, 3, 2
            // are numbered 1 and 3. The asterisk appears on every row whether or not the item is
            // required.
            tvNumber.setText("* "+ (i + 1) + ".");
            edtValue.setText(executeForms.get(i).getResponse());
            textView.setText(executeForms.get(i).getTitle());

            // In read-only mode the fields stay disabled, and initialize adds no confirm button.
            edtValue.setEnabled(presenter.editable);
            // Type 1 takes free text and type 2 takes numbers only.
            if (executeForms.get(i).getType() == 1) {
                edtValue.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                edtValue.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

            contentLayout.addView(linearLayout);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_content;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
