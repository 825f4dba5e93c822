package com.alterel.uep.client;

/**
 * 网关一次应答的结果
 */
public class ServerResponse {


    /**
     * 状态码: 网关的, 网关成功时为第一个失败接口的
     */
    int code;


    /**
     * Zero only when the gateway and every request succeeded.
     */
    public int getReturnCode() {
        return code;
    }


}
