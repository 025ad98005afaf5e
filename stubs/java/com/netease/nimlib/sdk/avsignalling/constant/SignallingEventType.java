// Stand-in for NetEase NIM's SignallingEventType (not served).
package com.netease.nimlib.sdk.avsignalling.constant;

public enum SignallingEventType {
    INVITE, JOIN, REJECT, CONTROL, CLOSE
}
