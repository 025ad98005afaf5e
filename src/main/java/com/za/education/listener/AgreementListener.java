package com.za.education.listener;

/**
 * 协议回调
 */
public interface AgreementListener {
    //同意
    void agree();

    //关闭
    void close();
}
