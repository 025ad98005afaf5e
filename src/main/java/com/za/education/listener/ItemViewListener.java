/*
 * Callback that passes an int type and the view an item event came from.
 */
package com.za.education.listener;

import android.view.View;

public interface ItemViewListener {
    void onItemView(int type, View v);
}
