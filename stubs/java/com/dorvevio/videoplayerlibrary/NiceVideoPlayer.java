// Stand-in for the app maker's video player com.dorvevio.videoplayerlibrary (not served; no decoder here): takes the URL and reports the play state on its controller.
package com.dorvevio.videoplayerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    private int playerType;
    private String url;
    private VideoPlayerController controller;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    // headers may be null; this stand-in doesn't fetch the URL.
    public void setDataSource(String url, Map<String, String> headers) {
        this.url = url;
    }

    public void setController(VideoPlayerController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        VideoPlayerManager.getInstance().setCurrentPlayer(this);
        if (controller != null) controller.setState("正在播放：" + url);
    }

    public void release() {
        if (controller != null) controller.setState("已停止");
    }
}
