/*
 * Like the item action callback, but it also passes the SimpleItem acted on, plus cancel.
 */
package com.za.education.listener;

import android.view.View;

import com.za.education.bean.SimpleItem;

/**
 * 列表 操作
 */
public interface SimpleItemListener {
    void onCancel();

    void onItemAction(int type, View v, SimpleItem item);
}
