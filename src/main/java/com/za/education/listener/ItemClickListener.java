/*
 * Callback that reports a click by item position and an int type.
 */
package com.za.education.listener;

public interface ItemClickListener {
    /**
     * 点击事件
     */
    void onClickItem(int pos, int type);
}
