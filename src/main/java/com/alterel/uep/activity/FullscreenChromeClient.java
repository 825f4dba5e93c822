/*
 * WebChromeClient for WebViewActivity that swaps the page's WebView for a full-screen custom view
 * and back, passes page titles to the top bar, and routes file chooser requests to the activity.
 * onShowCustomView takes activity._webView out of its parent and puts the custom view in its slot;
 * onHideCustomView reverses that swap. fullscreenView and customViewCallback carry the state
 * between the two calls.
 */
package com.alterel.uep.activity;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.ProgressWebChromeClient;
import com.alterel.uep.view.VideoEnabledWebView;

class FullscreenChromeClient extends ProgressWebChromeClient {
	
	/**
	 * Non-null only while a custom view has replaced the WebView in the layout.
	 */
	private View fullscreenView = null;
	private CustomViewCallback customViewCallback = null;
	final WebViewActivity activity;
	
	
	FullscreenChromeClient(WebViewActivity activity, View activityNonVideoView, ViewGroup activityVideoView, View loadingView, VideoEnabledWebView webView) {
		super(activityNonVideoView, activityVideoView, loadingView, webView);
		this.activity = activity;
	}

	/**
	 * Overridden with no body, so the base class progress handling does not run.
	 */
	@Override
	public void onProgressChanged(WebView view, int progress) {
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// 如果一个视图已经存在，那么立刻终止它
		if (customViewCallback != null) {
			customViewCallback.onCustomViewHidden();
			customViewCallback = null;
			// The new view is not shown in this case; the swap happens only when no callback is
			// pending.
			return;
		}

		ViewGroup parent = (ViewGroup) activity._webView.getParent();
		// The custom view is added to the same parent the WebView left.
		parent.removeView(activity._webView);
		parent.addView(view);
		fullscreenView = view;
		customViewCallback = callback;
		activity.webChromeClient = this;
	}

	@Override
	public void onHideCustomView() {
		// Nothing to restore when no custom view is showing.
		if (fullscreenView == null) {
			return;
		}

		if (customViewCallback != null) {
			customViewCallback.onCustomViewHidden();
			customViewCallback = null;
		}

		ViewGroup parent = (ViewGroup) fullscreenView.getParent();
		parent.removeView(fullscreenView);
		parent.addView(activity._webView);
		fullscreenView = null;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		if (!CommonUtils.isEmpty(title)) {
			activity.setTopbarTitle(title, null);
			activity.title = title;
			// The title also becomes webContent, which ShareOptionListener uses as the share
			// description.
			activity.webContent = activity.title;
		}
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		activity.openFileChooserImplForAndroid5(filePathCallback);
		// Returning true tells the WebView the chooser is handled, so the activity must later
		// deliver a result to filePathCallback.
		return true;
	}
}
