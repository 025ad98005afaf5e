/*
 * UI contract that BasePresenter drives: toasts, loading dialog, progress bar, error view, events
 * and route-path navigation.
 */
package com.za.education.base;

import android.content.Context;
import android.os.Bundle;

import com.za.education.bean.BaseEvent;

/**
 * View层基类，BaseActivity 实现了这些方法
 */
public interface BaseView {

    Context getContext();

    /**
     * 启动参数，没有时返回空 Bundle
     */
    Bundle getBundle();

    void showToast(String content);

    void showLoadingDialog();

    void showLoadingDialog(String message);

    void dismissLoadingDialog();

    void showProgressBar();

    void dismissProgressBar();

    void showErrView(String text);

    void hideErrView();

    void sendEvent(BaseEvent event);

    void openActivity(String path, int requestCode);

    /**
     * BasePresenter calls openActivity("/user/login", true) on an expired login, which resolves to
     * this overload with no values.
     */
    void openActivity(String path, boolean finish, Object... values);

    void openActivity(String path, int requestCode, boolean finish, Object... values);

    void destoryActivity();

    void destoryActivity(Class<?> activityClass);
}
