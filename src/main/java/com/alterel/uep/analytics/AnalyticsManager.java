/*
 * Process-wide facade that forwards analytics calls to the AnalyticsTracker registered with
 * setTracker. The tracker is held in a static field, so every instance shares it. Each forwarding
 * method except init skips the call when no tracker is set.
 */
package com.alterel.uep.analytics;

import android.content.Context;

public class AnalyticsManager {
	private static AnalyticsTracker tracker;
	
	private static AnalyticsManager instance;
	/**
	 * Creates the instance on the first call and returns that same instance afterwards.
	 */
	public static AnalyticsManager getInstance() {
		if (instance == null) {
			instance = new AnalyticsManager();
		}
		return instance;
	}
	
	public void setTracker(AnalyticsTracker analyticsTracker) {
		tracker = analyticsTracker;
	}
	
	public void init(Context context, String appKey, String channel) {
		// Precondition: setTracker must already have been called, because this is the one method
		// with no null check on the tracker.
		tracker.init(context, appKey, channel);
	}
	
	public void setDebugMode(boolean debugMode) {
		if (tracker != null) {
			tracker.setDebugMode(debugMode);
		}
	}
	
	/**
	 * 用户注销
	 */
	public void signOff() {
		if (tracker != null) {
			tracker.signOff();
		}
	}
	
	/**
	 * 转交统计器的登录统计
	 */
	public void signIn(String userId) {
		if (tracker != null) {
			tracker.signIn(userId);
		}
	}
	
	/**
	 * 转交统计器的启动页面统计
	 */
	public void pageStart(String pageName) {
		if (tracker != null) {
			tracker.pageStart(pageName);
		}
	}
	
	/**
	 * 恢复
	 */
	public void resume(Context context) {
		if (tracker != null) {
			tracker.resume(context);
		}
	}
	
	/**
	 * 转交统计器的结束页面统计
	 */
	public void pageEnd(String pageName) {
		if (tracker != null) {
			tracker.pageEnd(pageName);
		}
	}
	
	/**
	 * 暂停
	 */
	public void pause(Context context) {
		if (tracker != null) {
			tracker.pause(context);
		}
	}
	
	public void event(Context context, String event) {
		if (tracker != null) {
			tracker.event(context, event);
		}
	}
}
