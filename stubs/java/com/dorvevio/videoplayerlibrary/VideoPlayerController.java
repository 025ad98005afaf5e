// Stand-in for the app maker's video player com.dorvevio.videoplayerlibrary (not served; no decoder here): the controller shows the title and the play state.
package com.dorvevio.videoplayerlibrary;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class VideoPlayerController extends FrameLayout {
    private final TextView titleView;
    private final TextView stateView;

    public VideoPlayerController(Context context) {
        super(context);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        stateView = new TextView(context);
        addView(stateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    void setState(String state) {
        stateView.setText(state);
    }
}
