/*
 * Selects how RequestTask fetches a request and whether it dispatches the result.
 */
package com.alterel.uep.patient;

/**
 * 请求与缓存的处理方式
 */
enum CacheMode {
    //定义请求的工作过程
    GET_CONTENT,

    GET_CACHE,

    GET_CACHE_REFRESH,

    UPDATE_CACHE,

    UPDATE_CACHE_REFRESH;


}
