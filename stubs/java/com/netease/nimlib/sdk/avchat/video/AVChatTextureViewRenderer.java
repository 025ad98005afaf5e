// Stand-in for NetEase NIM's AVChatTextureViewRenderer (not served): a plain View as the video sink.
package com.netease.nimlib.sdk.avchat.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.netease.nrtc.video.render.IVideoRender;

public class AVChatTextureViewRenderer extends View implements IVideoRender {

    public AVChatTextureViewRenderer(Context context) {
        super(context);
    }

    public AVChatTextureViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
