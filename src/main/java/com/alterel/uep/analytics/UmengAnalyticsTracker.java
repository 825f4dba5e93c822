/*
 * AnalyticsTracker backed by Umeng's MobclickAgent. For sign-in, sign-off, page start, page end
 * and events, it also adds an entry to ApiRepository's pending log, so each of those actions is
 * recorded in two places.
 */
package com.alterel.uep.analytics;

import android.content.Context;

import com.alterel.uep.cache.ApiRepository;
import com.umeng.analytics.MobclickAgent;

public class UmengAnalyticsTracker implements AnalyticsTracker {
	@Override
	public void init(Context context, String appKey, String channel) {
		MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(context, appKey, channel));
	}

	@Override
	public void setDebugMode(boolean debugMode) {
		MobclickAgent.setDebugMode(debugMode);
	}
	
	@Override
	public void signOff() {
		MobclickAgent.onProfileSignOff();
		// Sign-off uses the same "startup" action as sign-in, but with an empty first field; only
		// that field tells the two entries apart.
		ApiRepository.getInstance().addPendingLog("", "startup", "", "");
	}

	@Override
	public void pageStart(String pageName) {
		MobclickAgent.onPageStart(pageName);
		ApiRepository.getInstance().addPendingLog(pageName, "enterPage", "", "");
	}
	
	@Override
	public void pageEnd(String pageName) {
		MobclickAgent.onPageEnd(pageName);
		ApiRepository.getInstance().addPendingLog(pageName, "endPage", "", "");
	}

	/**
	 * Resume and pause go only to Umeng and add no pending-log entry.
	 */
	@Override
	public void resume(Context context) {
		MobclickAgent.onResume(context);
	}

	@Override
	public void pause(Context context) {
		MobclickAgent.onPause(context);
	}

	@Override
	public void event(Context context, String event) {
		MobclickAgent.onEvent(context, event);
		// The event id goes in the event slot; page names go in the first.
		ApiRepository.getInstance().addPendingLog("", "click", event, "");
	}

	@Override
	public void signIn(String userId) {
		MobclickAgent.onProfileSignIn(userId);
		// The user id goes in the first slot, the same one pageStart and pageEnd fill with page
		// names.
		ApiRepository.getInstance().addPendingLog(userId, "startup", "", "");
	}
}
