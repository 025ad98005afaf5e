// Stand-in for NetEase NRTC's VideoFrame (not served): type only.
package com.netease.nrtc.sdk.video;

public class VideoFrame {
}
