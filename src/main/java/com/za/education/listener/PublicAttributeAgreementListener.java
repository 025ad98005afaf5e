/*
 * Callback for agreeing, given a type and a PublicAttribute, or for closing.
 */
package com.za.education.listener;

import com.za.education.bean.PublicAttribute;

/**
 * 公共属性回调
 */
public interface PublicAttributeAgreementListener {
    //同意
    void agree(int type, PublicAttribute publicAttribute);

    void close();
}
