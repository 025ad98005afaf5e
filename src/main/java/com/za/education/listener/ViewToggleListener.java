package com.za.education.listener;

import android.view.View;

/**
 * toggle点击监听
 */
public interface ViewToggleListener {
    /**
     * @param checked 是否选中
     */
    void onViewToggle(int type, View v, boolean checked);
}
