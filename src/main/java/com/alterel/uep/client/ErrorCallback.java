/*
 * Callback that receives an error code, a status code and any data object.
 */
package com.alterel.uep.client;

public interface ErrorCallback {


    /**
     * 错误回调
     */
    void callback(int errorCode, int statusCode, Object data);


}
