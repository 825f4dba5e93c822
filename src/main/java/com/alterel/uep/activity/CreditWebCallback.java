/*
 * Receives share requests and page titles coming from a credit WebView.
 */
package com.alterel.uep.activity;

import android.webkit.WebView;

public interface CreditWebCallback {

    void onShare(WebView webView, String path, String url, String title, String content);

    void onPageTitle(WebView webView, String title);

}
