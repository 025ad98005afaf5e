/*
 * Callback for a list item action, given an int type and view, or for cancel.
 */
package com.za.education.listener;

import android.view.View;

/**
 * 列表 操作
 */
public interface ItemActionListener {
    void onCancel();

    void onItemAction(int type, View v);
}
