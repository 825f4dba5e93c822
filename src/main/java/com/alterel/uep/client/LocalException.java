/*
 * Unchecked wrapper for local client errors, whose message joins the text and the numeric code,
 * for example "SERIALIZE_ERROR 1020".
 */
package com.alterel.uep.client;

/**
 * 客户端本地错误, 如参数无法序列化
 */
public class LocalException extends RuntimeException {


    /**
     * 构造
     */
    public LocalException(Throwable cause, String message, int code) {
        super(message + " " + code, cause);
    }


}
