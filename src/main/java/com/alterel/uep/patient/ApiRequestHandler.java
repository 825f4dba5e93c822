package com.alterel.uep.patient;

import com.alterel.uep.client.BaseRequest;

/**
 * 请求的创建与回调处理
 */
public interface ApiRequestHandler {
    /**
     * 加载请求数据。
     * @param keys 加载请求关键字。对于单一请求可以忽略
     * @return BaseRequest对象
     */
    BaseRequest createRequest(String[] keys);
    /**
     * 处理回调的方法。
     * @param request 请求
     * @param keys 请求关键字。
     */
    void onResponse(BaseRequest request, String[] keys);
}
