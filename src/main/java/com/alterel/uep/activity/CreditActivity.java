/*
 * Shows a web page in a WebView, taking the address from the "url" extra, which must be present.
 * Every open instance is pushed onto a static stack in onCreate, and the stack's first entry is
 * the root. shouldOverrideUrl reads markers in followed links and either opens a new instance for
 * a result, returns to the caller or to the root, or loads the link in place. A child that closes
 * with result code 100 hands a url back, and onActivityResult loads it. onResume then does at most
 * one of three things: reload the root, refresh the page, or call a page script hook.
 */
package com.alterel.uep.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alterel.uep.doctor.R;

import java.util.Stack;

/**
 * web view activity class
 * <p/>
 */
public class CreditActivity extends BaseActivity {

	protected WebView webView;
	/**
	 * Static and shared by all instances; while it is null, share and login links are consumed
	 * with no other effect.
	 */
	public static CreditWebCallback shareCallback;
	protected String url;
	/**
	 * Set on the root instance by another instance's dbbackrootrefresh link; onResume clears it
	 * after reloading the intent url.
	 */
	protected Boolean needsReload = false;
	/**
	 * Set by notifyAutoLogin on the other instances; onResume clears it after a plain reload.
	 */
	protected Boolean refreshOnResume = false;
	protected String shareTitle, shareDesc, shareLink, shareImage;

	/**
	 * Created on first use and pushed in onCreate; entries leave through finishActivity or
	 * closeToRoot, so index 0 is the oldest live instance.
	 */
	private static Stack<CreditActivity> activityStack;

    /**
     * Built once per process from the first WebView's default agent with the suffix appended, so
     * later instances reuse it rather than appending the suffix again.
     */
    private static String userAgent;
    /**
     * Serves both as the request code for child instances and as the result code that tells the
     * parent to load a returned url.
     */
    private int requestCode = 100;
	/**
	 * onCreate
	 *
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        CreditActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		url = getIntent().getStringExtra("url");
		// An instance cannot start without a page address, so a missing extra fails at once.
		if (url == null) throw new RuntimeException("url can't be blank");

		if (activityStack == null) {
			activityStack = new Stack<CreditActivity>();
		}

		activityStack.push(this);

		setContentView(R.layout.activity_credit);

		initWebView();

		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new CreditBackListener(this));

		if( Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
			ActionBar actionBar = getActionBar();
			if(actionBar != null)
				actionBar.hide();
		}

		// On API 16 and below these built-in script interfaces are removed before the app bridge
		// is added.
		if (Build.VERSION.SDK_INT <= 16) {
			webView.removeJavascriptInterface("accessibility");
			webView.removeJavascriptInterface("accessibilityTraversal");
			webView.removeJavascriptInterface("searchBoxJavaBridge_");
		}
		webView.addJavascriptInterface(new JsBridge(this), "duiba_app");

        if(userAgent == null){
            userAgent = webView.getSettings().getUserAgentString() + " Duiba/1.0.7";
        }
        webView.getSettings().setUserAgentString(userAgent);
		webView.setWebChromeClient(new CreditWebChromeClient(this));
		webView.setWebViewClient(new CreditWebViewClient(this));

		webView.loadUrl(url);
	}

	protected void closeWithResult() {
		// Code 99 does not equal the 100 checked in onActivityResult, so the parent loads nothing
		// new.
		setResult(99, new Intent());
		finishActivity(CreditActivity.this);
	}

	protected void initWebView() {
		webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();

		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadsImagesAutomatically(true);

		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);

		webSettings.setSaveFormData(true);
		webSettings.setSavePassword(true);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

		webSettings.setSupportZoom(true);

		CookieManager mCookieManager = CookieManager.getInstance();
		mCookieManager.setAcceptCookie(true);

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		}
		webSettings.setSupportMultipleWindows(true);
		webView.setLongClickable(true);
		webView.setScrollbarFadingEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setDrawingCacheEnabled(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setDomStorageEnabled(true);
	}

	protected void onReceivedTitle(WebView view, String title) {
		setTopbarTitle(title, null);
	}

	protected boolean shouldOverrideUrl(WebView view, String url) {
		Uri uri = Uri.parse(url);
		// A link to this instance's own starting address is loaded in the same view.
		if (this.url.equals(url)) {
			view.loadUrl(url);
			return true;
		}

		if (url.startsWith("tel:")) {
			startActivity(new Intent(Intent.ACTION_DIAL, uri));
			return true;
		}

		if (url.startsWith("http://") || url.startsWith("https://")) {
			if ("/client/dbshare".equals(uri.getPath())) {
				String content = uri.getQueryParameter("content");
				if (shareCallback != null && content != null) {
					// The content must split on pipes into exactly four parts, in the order title,
					// description, link, image; "a|b|c|d" gives four parts, while "a|b|c" is
					// ignored.
					String[] parts = content.split("\\|");
					if (parts.length == 4) {
						setShareInfo(parts[0], parts[1], parts[2], parts[3]);
						setTopbarRightbtn(0, R.string.share,
								new CreditShareClickListener(this));
					}
				}
				return true;
			} else if ("/client/dblogin".equals(uri.getPath())) {
				if (shareCallback != null) {
					webView.post(new CreditReloadRunnable(this));
				}
				return true;
			}

			// Marker order matters because matching uses contains: "dbbackrootrefresh" and
			// "dbbackroot" are tested before "dbback", which is a substring of both.
			if (url.contains("dbnewopen")) {
				Intent intent = new Intent();
				intent.setClass(this, getClass());
				// Replacing the marker with "none" stops the new instance from handling the same
				// link as an open request again.
				intent.putExtra("url", url.replace("dbnewopen", "none"));
				startActivityForResult(intent, requestCode);
			} else if (url.contains("dbbackrefresh")) {
				String refreshUrl = url;
				refreshUrl = refreshUrl.replace("dbbackrefresh", "none");
				Intent intent = new Intent();
				intent.putExtra("url", refreshUrl);
				// Result code 100 makes the parent's onActivityResult load refreshUrl.
				setResult(requestCode, intent);
				finishActivity(CreditActivity.this);
			} else if (url.contains("dbbackrootrefresh")) {
				url = url.replace("dbbackrootrefresh", "none");
				// If only this instance is open, no root remains to return to, so it just
				// finishes.
				if (activityStack.size() == 1) {
					finishActivity(CreditActivity.this);
				} else {
					// The root reloads its own intent url in onResume once the instances above it
					// are finished.
					activityStack.get(0).needsReload = true;
					closeToRoot();
				}
			} else if (url.contains("dbbackroot")) {
				url = url.replace("dbbackroot", "none");
				if (activityStack.size() == 1) {
					finishActivity(CreditActivity.this);
				} else {
					closeToRoot();
				}
			} else if (url.contains("dbback")) {
				url = url.replace("dbback", "none");
				finishActivity(CreditActivity.this);
			} else if (url.endsWith(".apk") || url.contains(".apk?")) {
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
				return true;
			} else {
				// Other open instances are flagged to refresh on their next resume.
				if (url.contains("autologin") && activityStack.size() > 1) {
					notifyAutoLogin();
				}
				view.loadUrl(url);
			}
			return true;
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result code of 100 comes only from a dbbackrefresh close, which always sets the intent
		// that is read here.
		if (resultCode == 100) {
			if (data.getStringExtra("url") != null) {
				url = data.getStringExtra("url");
				webView.loadUrl(url);
				needsReload = false;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checks run in priority order: a root reload first, then a plain refresh, and otherwise
		// the page's onDBNewOpenBack hook, through evaluateJavascript on KitKat and later.
		if (needsReload) {
			url = getIntent().getStringExtra("url");
			webView.loadUrl(url);
			needsReload = false;
		} else if (refreshOnResume) {
			webView.reload();
			refreshOnResume = false;
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webView.evaluateJavascript(
					"if(window.onDBNewOpenBack){onDBNewOpenBack()}",
					new JsValueCallback(this));
		} else {
			webView.loadUrl("javascript:if(window.onDBNewOpenBack){onDBNewOpenBack()}");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closeWithResult();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void setShareInfo(String title, String desc, String link,
			String image) {
		shareTitle = title;
		shareDesc = desc;
		shareImage = image;
		shareLink = link;
	}

	public void closeToRoot() {
		int n = activityStack.size();
		// Pops n-1 instances from the top and finishes each, leaving only the root; with 3 open, 2
		// are popped.
		for (int i = 0; i < n - 1; i++) {
			CreditActivity pop = activityStack.pop();
			pop.finish();
		}
	}

	/**
	 * 将activity drop出栈顶，并finish
	 *
	 * @param context
	 */
	public void finishActivity(Activity context) {
		if (context != null) {
			// Removes the instance wherever it sits in the stack, not only from the top.
			activityStack.remove(context);
			context.finish();
		}
	}

	/**
	 * 通知当前所有的Activity触发autologin事件
	 */
	public void notifyAutoLogin() {
		int n = activityStack.size();
		for (int i = 0; i < n; i++) {
			// The calling instance is skipped, since it loads the autologin link itself.
			if (activityStack.get(i) != this) {
				activityStack.get(i).refreshOnResume = true;
			}
		}
	}

}
