/*
 * Hides an activity's soft keyboard: clears focus from the focused view, then closes the input
 * method using the content view's window token; with no content view it does nothing.
 */
package com.za.education.util;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * 强制收起键盘
     */
    public static void hideKeyboard(Activity mActivity) {
        final View v = mActivity.findViewById(android.R.id.content);
        if (v != null) {
            if (mActivity.getCurrentFocus() != null) mActivity.getCurrentFocus().clearFocus();
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(mActivity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
