/*
 * Each load entry point, loadData, loadDataWithBaseURL and both loadUrl overloads, calls
 * addJsInterfaceOnce before it delegates to WebView. The jsInterfaceAdded flag keeps later loads
 * from adding the interface again. Setting any chrome client turns JavaScript on, and a
 * ProgressWebChromeClient is also kept in videoChromeClient.
 */
package com.alterel.uep.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Map;

/**
 * WebView that enables JavaScript and registers the "_VideoEnabledWebView" JavaScript interface
 * once, before the first page or data is loaded.
 */
public class VideoEnabledWebView extends WebView {
	/**
	 * Holds the last ProgressWebChromeClient passed to setWebChromeClient; a client of another
	 * type leaves the previous value in place.
	 */
	private ProgressWebChromeClient videoChromeClient;
	private boolean jsInterfaceAdded = false;


	public VideoEnabledWebView(Context context)
	{
		super(context);

	}


	public VideoEnabledWebView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}


	public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}


	/**
	 * @see android.webkit.WebView#setWebChromeClient(android.webkit.WebChromeClient)
	 */
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void setWebChromeClient(WebChromeClient client)
	{
		// JavaScript is enabled for any client, including one that is not a
		// ProgressWebChromeClient.
		getSettings().setJavaScriptEnabled(true);
		if (client instanceof ProgressWebChromeClient) {
			this.videoChromeClient = (ProgressWebChromeClient) client;
		}
		super.setWebChromeClient(client);
	}


	/**
	 * @see android.webkit.WebView#loadData(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void loadData(String data, String mimeType, String encoding)
	{
		addJsInterfaceOnce();
		super.loadData(data, mimeType, encoding);
	}


	/**
	 * @see android.webkit.WebView#loadDataWithBaseURL(java.lang.String, java.lang.String, java.lang.String,
	 *      java.lang.String, java.lang.String)
	 */
	@Override
	public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl)
	{
		addJsInterfaceOnce();
		super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
	}


	@Override
	public void loadUrl(String url)
	{
		addJsInterfaceOnce();
		super.loadUrl(url);
	}


	/**
	 * @see android.webkit.WebView#loadUrl(java.lang.String, java.util.Map)
	 */
	@Override
	public void loadUrl(String url, Map<String, String> additionalHttpHeaders)
	{
		addJsInterfaceOnce();
		super.loadUrl(url, additionalHttpHeaders);
	}


	private void addJsInterfaceOnce()
	{
		// The per-instance flag means the interface object, which wraps this view, is registered
		// at most once no matter how many loads follow.
		if (!this.jsInterfaceAdded) {
			addJavascriptInterface(new VideoJavascriptInterface(this), "_VideoEnabledWebView");
			this.jsInterfaceAdded = true;
		}
	}


}
