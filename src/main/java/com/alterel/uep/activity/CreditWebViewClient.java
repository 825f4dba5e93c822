/*
 * Lets CreditActivity.shouldOverrideUrl decide each URL load; returning true stops the WebView
 * from loading that URL itself.
 */
package com.alterel.uep.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CreditWebViewClient extends WebViewClient{


    final CreditActivity activity;
    /**
     * @param activity  CreditActivity
     */
    CreditWebViewClient(CreditActivity activity) {
        this.activity=activity;
        
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return activity.shouldOverrideUrl(view, url);
    }
}
