/*
 * Unchecked exception for network failures, labelled with a Kind and a tag supplied by the caller.
 * The static factories fix the Kind and choose the message and cause for each type of failure.
 */
package com.za.education.bean;

import com.lzy.okgo.exception.HttpException;

import java.io.IOException;

public class NetException extends RuntimeException {

    public enum Kind {
        NETWORK,    // 网络不好的时候调用
        HTTP,       // Http错误
        UPGRADE_REQUIRED,   // 强制更新
        UNAUTHORIZED,
        UNEXPECTED,
        SERVER_ERROR
    }

    /**
     * Leaves both the message and the cause null.
     */
    public static NetException serverException(String tag) {
        return new NetException(Kind.SERVER_ERROR, tag, null, null);
    }

    public static NetException serverException(String tag, String error) {
        return new NetException(Kind.SERVER_ERROR, tag, error, null);
    }

    public static NetException authException(String tag, String message) {
        return new NetException(Kind.UNAUTHORIZED, tag, message, null);
    }

    public static NetException httpError(String tag, String message, HttpException e) {
        return new NetException(Kind.HTTP, tag, message, e);
    }

    public static NetException upgradeRequiredError(String tag, String message, HttpException e) {
        return new NetException(Kind.UPGRADE_REQUIRED, tag, message, e);
    }

    /**
     * Takes the message from the IOException itself, so passing null throws NullPointerException
     * here.
     */
    public static NetException networkError(String tag, IOException e) {
        return new NetException(Kind.NETWORK, tag, e.getMessage(), e);
    }

    public static NetException unexpectedError(String tag, Throwable throwable) {
        return new NetException(Kind.UNEXPECTED, tag, throwable.getMessage(), throwable);
    }

    /**
     * Both fields are final, so kind and tag never change after construction.
     */
    private final Kind kind;
    private final String tag;

    public NetException(Kind kind, String tag, String message, Throwable cause) {
        super(message, cause);
        this.kind = kind;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public Kind getKind() {
        return kind;
    }
}
