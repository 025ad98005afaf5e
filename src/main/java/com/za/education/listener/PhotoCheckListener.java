/*
 * Callback that receives the view tapped and the URL of the photo to check.
 */
package com.za.education.listener;

import android.view.View;

public interface PhotoCheckListener {
    void checkPhoto(View view, String url);
}
