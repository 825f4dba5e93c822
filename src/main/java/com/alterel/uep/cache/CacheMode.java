package com.alterel.uep.cache;

/**
 * Selects how RequestTask mixes the local HTTP cache with a network call and whether the listener
 * is notified.
 */
enum CacheMode
{
	//获取内容
	GET_CONTENT,
	//获取缓存
	GET_CACHE,
	//获取缓存后立即刷新
	GET_CACHE_REFRESH,
	//更新缓存
	UPDATE_CACHE,
	//更新缓存后立即刷新
	UPDATE_CACHE_REFRESH
};
