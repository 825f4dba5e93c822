/*
 * Fetch modes that set ContentTask's send method and what it delivers.
 */
package com.alterel.uep.activity;

enum RequestType {
    GET_CONTENT,
    GET_CACHE,
    GET_CACHE_REFRESH,
    UPDATE_CACHE,
    UPDATE_CACHE_REFRESH
}
