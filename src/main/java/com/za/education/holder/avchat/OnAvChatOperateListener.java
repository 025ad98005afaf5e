package com.za.education.holder.avchat;

/**
 * Single-method callback that receives an integer operation code.
 */
public interface OnAvChatOperateListener {
    void onOperate(int operation);
}
