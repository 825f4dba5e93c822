/*
 * Holds a reply's status code, message, length and typed result; code starts at Integer.MIN_VALUE.
 */
package com.alterel.uep.client;

public class Response<T> {


    /**
     * 状态码
     */
    public int code = Integer.MIN_VALUE;


    /**
     * 描述
     */
    public String message;


    /**
     * 长度
     */
    public int length;


    /**
     * 结果
     */
    public T result;


    /**
     * 构造
     */
    public Response() {

    }


}
