/*
 * Manages the page lifecycle for WebViewActivity. When a page finishes loading, it closes the
 * progress dialog, may pass the stored user and device credentials to window._init, copies the
 * page title into the top bar, and shows the share menu for share intents. Requests for
 * stylesheets over http or https are fetched directly, through an IP from httpDns when one
 * resolves, and returned to the WebView.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

class ArticleWebViewClient extends WebViewClient{
	
	final WebViewActivity activity;
	
	ArticleWebViewClient(WebViewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.removeProgressDlg();
		String js = String.format("javascript:window._init('1','%s','%s','%s','%s','%s');", SharedDataStore.getInstance().getUserId(), SharedDataStore.getInstance().getUserToken(),
				SharedDataStore.getInstance().getDeviceId(), SharedDataStore.getInstance().getDeviceToken(), SharedDataStore.getInstance().getDeviceSecret());
				
		String host = Uri.parse(url).getHost();// 登录信息只交给本页打开的网站，不交给外部链接
		// Injection is skipped when linkType is "out" or the URL has no host, for example an
		// about:blank page.
		if (!"out".equals(activity.linkType) && host != null && host.equals(Uri.parse(activity.url).getHost()))
			view.loadUrl(js);
		String title = view.getTitle();
		if (!CommonUtils.isEmpty(title)) {
			activity.setTopbarTitle(title, null);
			activity.title = title;
		}
		
		// The share menu appears only when the activity was started to receive shared content and
		// a user token is stored.
		if (Intent.ACTION_SEND.equals(activity.getIntent().getAction())) {
			if (SharedDataStore.getInstance().getUserToken() != null) {
				activity.shareTopMenu();
			}
		}
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		if (!CommonUtils.isEmpty(url) && Uri.parse(url).getScheme() != null) {
			String protocol = Uri.parse(url).getScheme().trim();
			if (protocol.equalsIgnoreCase("http") || protocol.equalsIgnoreCase("https")) {
				// Only URLs containing ".css" are fetched here; every other URL skips the try
				// body.
				boolean isSheet = url.contains(".css");
				try {
					if (isSheet) {
						URL urlObject = new URL(url);
						URLConnection urlConnection = urlObject.openConnection();
						String dnsIp = null;
						if (MainApplication.httpDns != null)
							dnsIp = MainApplication.httpDns.getIpByHostAsync(urlObject.getHost());
						
						if (!CommonUtils.isEmpty(dnsIp)) {
							// The first occurrence of the host text is replaced with the resolved
							// IP, and the Host header keeps the original name for the server.
							String ipUrl = url.replaceFirst(urlObject.getHost(), dnsIp);
							urlConnection = (HttpURLConnection) new URL(ipUrl).openConnection();
							urlConnection.setRequestProperty("Host", urlObject.getHost());
						}
						
						String mimeType;
						// The checks run in this order, so a URL containing both ".html" and
						// ".css" is served as text/html.
						if (url.contains(".html"))
							mimeType = "text/html";
						else if (url.contains(".css"))
							mimeType = "text/css";
						else if (url.contains(".js"))
							mimeType = "application/javascript";
						else if (url.contains(".jpg"))
							mimeType = "image/jpeg";
						else
							return null;
						
						return new WebResourceResponse(mimeType, "UTF-8", urlConnection.getInputStream());
					}
				} catch (MalformedURLException ex) {
					;
				} catch (IOException ex) {
					;
				}
			}
		}
		
		// Returning null makes the WebView load the resource itself, which also covers failed
		// fetches.
		return null;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		activity.removeProgressDlg();
	}
}
