package com.za.education.page.About;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.config.AppConfig;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.SwitchButton;

import java.util.Calendar;

@Route(path = "/service/about")
public class AboutActivity extends BaseActivity<AboutContract.AboutView, AboutContract.AboutPresenterBase> implements AboutContract.AboutView {
    public static final String TAG = "AboutActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_version)
    private TextView versionText;
    @AnnotationsUtil.ViewInject(viewId = R.id.rl_switchEnv)
    private RelativeLayout switchEnvLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.switch_env)
    private SwitchButton switchEnv;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_copy_right)
    private TextView copyRightText;

    private AboutPresenter presenter;
    private int pendingCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("关于我们");
        requestToolBar();

        //版本类容赋值
        versionText.setText("1.0.6");

        Calendar calendar = Calendar.getInstance();
        // The copy_right string is a format pattern; the current calendar year fills its
        // placeholder.
        copyRightText.setText(String.format(ResourceUtil.getStringRes(R.string.copy_right), calendar.get(Calendar.YEAR)));


        switchEnv.setOnCheckedChangeListener(checkedListener);
        // The switch starts checked exactly when the active API base URL is the test server's.
        switchEnv.setChecked("https://test.server.example/".equals(AppConfig.apiBaseUrl));

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_logo:

                break;
            case R.id.tv_privacy:
                // Privacy and agreement share the /login/privacy route and are told apart by type
                // 1 or 2.
                openActivity("/login/privacy", false, "type", 1);
                break;
            case R.id.tv_agreement:
                openActivity("/login/privacy", false, "type", 2);
                break;
        }
    }


    private SwitchButton.OnSwitchCheckedListener checkedListener = this::onEnvChanged;

    private void onEnvChanged(SwitchButton b, boolean isChecked) {
        if (isChecked) {
            AppDataStore.getInstance().setServerBaseUrl("https://test.server.example/");
        } else {
            AppDataStore.getInstance().setServerBaseUrl("https://server.example/");
        }
        String url = AppDataStore.getInstance().getServerBaseUrl();

        // The toast appears only when the stored URL now differs from the one in use: starting on
        // production, checking the switch stores the test URL and shows it; unchecking again
        // restores a match and shows nothing.
        if (!AppConfig.apiBaseUrl.equals(url)) {
            showToast("切换成功，请杀掉进程重启！");
        }
    }

    @Override
    public AboutContract.AboutPresenterBase getPresenter() {
        // Created lazily and reused, so each call returns the same presenter.
        if (presenter == null) {
            presenter = new AboutPresenter();
        }
        return presenter;
    }

    public void initSuccess() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_about;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
