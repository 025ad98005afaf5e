/*
 * Runs the feedback screen: a single text box and a submit button. A tap on submit with empty text
 * shows a toast and sends nothing. Otherwise the text goes to the presenter. On a successful
 * response, the presenter calls saveFeedbackSuccess, which clears the box and thanks the user. The
 * presenter is built lazily in getPresenter and kept in a field that onClick uses.
 */
package com.za.education.page.FeedBack;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.util.AnnotationsUtil;

@Route(path = "/service/feedback")
public class FeedBackActivity extends BaseActivity<FeedBackContract.FeedBackView, FeedBackContract.FeedBackPresenter> implements FeedBackContract.FeedBackView {
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_content)
    private EditText editContent;
    public static final String TAG = "FeedBackActivity";
    private FeedBackPresenterImpl presenter;


    @Override
    public int getLayoutId() {
        return R.layout.act_feedback;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("意见反馈");
        requestToolBar();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                // Empty input stops here with a prompt, so no request or loading dialog is
                // started.
                if (StringUtils.isEmpty(editContent.getText().toString())) {
                    showToast("请输入反馈内容");
                    return;
                }
                // The presenter field is assigned only in getPresenter, so this line relies on
                // that method having run before any click.
                presenter.submitFeedback(editContent.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public FeedBackContract.FeedBackPresenter getPresenter() {
        // Created once and then reused, so every call returns the same presenter instance that
        // onClick uses.
        if (presenter == null) {
            presenter = new FeedBackPresenterImpl();
        }
        return presenter;
    }

    @Override
    public void saveFeedbackSuccess() {
        // Clearing the box means that tapping submit again hits the empty check instead of sending
        // the same text twice.
        editContent.setText("");
        showToast("感谢您的反馈!");
    }
}
