/*
 * Base of every gateway request. A subclass fixes the method name and security level, puts its
 * arguments into params, and implements getResult to turn the result JSON into T. ApiContext reads
 * methodName, securityType and params to build the call and later calls fill. Callers then read
 * getResponse and getReturnMessage.
 */
package com.alterel.uep.client;

import com.alterel.uep.client.api.request.ApiCode;
import com.alterel.uep.client.logger.Logger;
import com.alterel.uep.client.logger.LoggerFactory;

import org.json.JSONObject;

/**
 * 接口请求基类: 接口名, 安全级别, 参数, 以及 ApiContext 从网关应答中填入的结果
 */
public abstract class BaseRequest<T> {


    /**
     * 接口名与安全级别 (SecurityType)
     */
    final String methodName;
    final int securityType;


    protected final ParameterList params = new ParameterList();
    protected final Response<T> response = new Response<T>();
    protected final Logger logger = LoggerFactory.getLogger(getClass());


    /**
     * 本地参数校验的错误提示, 有它时请求不取网关的结果
     */
    private String verifyError;


    /**
     * 构造
     */
    public BaseRequest(String methodName, int securityType) {
        this.methodName = methodName;
        this.securityType = securityType;
    }


    /**
     * 解析结果
     */
    protected abstract T getResult(JSONObject json);


    /**
     * 参数校验失败
     */
    protected void setVerifyError(String name, String message) {
        verifyError = message;
        // Setting a verify error presets the response to PARAMETER_ERROR with the local message,
        // and makes fill ignore anything the gateway sends for this request.
        response.code = ApiCode.PARAMETER_ERROR;
        response.message = message;
    }


    /**
     * 填入网关应答, 成功时才解析结果
     */
    void fill(int code, String message, JSONObject result) {
        if (verifyError != null) {
            return;
        }
        response.code = code;
        response.message = message;
        // A result is parsed only for a SUCCESS code that comes with a result object. Any other
        // code leaves the result null, so a null getResponse covers both failure and a missing
        // result.
        response.result = code == ApiCode.SUCCESS && result != null ? getResult(result) : null;
    }


    /**
     * 结果, 失败时为 null
     */
    public T getResponse() {
        return response.result;
    }


    /**
     * 网关的错误描述
     */
    public String getReturnMessage() {
        return response.message;
    }


}
