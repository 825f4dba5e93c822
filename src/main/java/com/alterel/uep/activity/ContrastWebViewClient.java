/*
 * Keeps navigation inside ContrastActivity's web view, and closes its progress dialog once a page
 * finishes or fails to load.
 */
package com.alterel.uep.activity;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ContrastWebViewClient extends WebViewClient {
	final ContrastActivity activity;
	
	ContrastWebViewClient(ContrastActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.e("",url);
		activity.webView.loadUrl(url);
		// Returning true tells the WebView the URL was handled here, after it was loaded into
		// activity.webView.
		return true;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		activity.removeProgressDlg();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		activity.removeProgressDlg();
	}
}
