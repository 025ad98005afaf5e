/*
 * Callback that reports only the view that was clicked.
 */
package com.za.education.listener;

import android.view.View;

public interface ViewClickListener {
    void onViewClick(View v);
}
