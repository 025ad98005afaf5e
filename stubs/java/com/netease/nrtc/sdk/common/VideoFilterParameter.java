// Stand-in for NetEase NRTC's VideoFilterParameter (not served): type only.
package com.netease.nrtc.sdk.common;

public class VideoFilterParameter {
}
