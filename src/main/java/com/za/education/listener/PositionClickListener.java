/*
 * Callback for a click that reports an int type and the clicked view.
 */
package com.za.education.listener;

import android.view.View;

/**
 * 列表 操作
 */
public interface PositionClickListener {
    void onClick(int type, View v);
}
