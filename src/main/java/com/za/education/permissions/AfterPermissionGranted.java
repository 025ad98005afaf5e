/*
 * Runtime retention lets code find the marked method by reflection, keyed by its requestCode.
 */
package com.za.education.permissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 权限获得成功调用的方法的注解
 *
 */

@Target(ElementType.METHOD)    //注解修饰范围为方法
@Retention(RetentionPolicy.RUNTIME)
public @interface AfterPermissionGranted {
    int requestCode();
}
