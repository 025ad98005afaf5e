// Stand-in for NetEase NRTC's IVideoRender (not served): a video sink the app passes around; nothing is drawn here.
package com.netease.nrtc.video.render;

public interface IVideoRender {
}
