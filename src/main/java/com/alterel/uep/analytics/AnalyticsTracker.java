/*
 * Contract for an analytics backend that AnalyticsManager delegates to. It covers setup through
 * init and setDebugMode, user sign-in and sign-off, page start and end, resume and pause with a
 * Context, and named events.
 */
package com.alterel.uep.analytics;

import android.content.Context;

public interface AnalyticsTracker {
	/**
	 * 初始化
	 */
	void init(Context context, String appKey, String channel);
	/**
	 * 调试模式
	 */
	void setDebugMode(boolean debugMode);
	/**
	 * 用户注销
	 */
	void signOff();
	/**
	 * 启动页面
	 */
	void pageStart(String pageName);
	/**
	 * 结束页面
	 */
	void pageEnd(String pageName);
	/**
	 * 恢复
	 */
	void resume(Context context);
	/**
	 * 暂停
	 */
	void pause(Context context);
	/**
	 * 事件统计
	 */
	void event(Context context, String eventId);
	/**
	 * 登录
	 */
	void signIn(String userId);
}
