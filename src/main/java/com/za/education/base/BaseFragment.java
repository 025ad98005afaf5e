/*
 * Base fragment that inflates the layout from getLayoutId, injects @ViewInject fields through a
 * fresh AnnotationsUtil, and only then calls initViews, so subclasses can use injected views
 * there. Visibility changes from either a ViewPager hint or show/hide are funnelled into
 * onVisibleChanged. Permission outcomes from the PermissionRequester callback and from
 * PermissionHelper both end in onPermissionResult. Toasts and loading dismissal are delegated to
 * the host BaseActivity captured in onAttach.
 */
package com.za.education.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.za.education.permissions.PermissionHelper;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.PermissionRequester;

import java.util.List;

/**
 * Fragment基类：加载布局、注入@ViewInject控件，宿主须为BaseActivity
 */
public abstract class BaseFragment extends Fragment implements PermissionHelper.PermissionCallback {

    protected BaseActivity activity;

    public AnnotationsUtil mAnnotationsUtil;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not a BaseActivity; showToast and
        // hideLoading depend on this field.
        activity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        mAnnotationsUtil = new AnnotationsUtil();
        // Injection must happen before initViews, or the injected fields would still be null when
        // subclasses read them there.
        mAnnotationsUtil.injectViews(this, rootView, false);
        initViews(rootView, savedInstanceState);
        return rootView;
    }

    /**
     * 加载布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件，此时@ViewInject的控件已注入
     */
    protected abstract void initViews(View view, Bundle savedInstanceState);

    /**
     * 页面是否还在（已添加到Activity且Activity未关闭）
     */
    public boolean isAlive() {
        // Returns false before onAttach has run, because activity is still null then.
        return isAdded() && activity != null && !activity.isFinishing();
    }

    public void showToast(String content) {
        activity.showToast(content);
    }

    public void hideLoading() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before onCreateView is not forwarded to onVisibleChanged.
        if (getView() != null) {
            onVisibleChanged(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden flag is inverted so onVisibleChanged always receives true for visible.
        onVisibleChanged(!hidden);
    }

    /**
     * 页面可见性变化（ViewPager切换或show/hide）
     */
    protected void onVisibleChanged(boolean visible) {

    }

    /**
     * 申请权限，类型见PermissionRequester，结果回到onPermissionResult
     */
    public void requestPermission(int requestCode) {
        // This callback always reports granted as true, and passes the requester's type as the
        // requestCode.
        PermissionRequester.getInstance().requestPermission(this, requestCode, type -> onPermissionResult(type, true));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this as the callback, so PermissionHelper answers through onPermissionsGranted or
        // onPermissionsDenied.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        onPermissionResult(requestCode, true);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        onPermissionResult(requestCode, false);
    }

    public void onPermissionResult(int requestCode, boolean granted) {

    }
}
