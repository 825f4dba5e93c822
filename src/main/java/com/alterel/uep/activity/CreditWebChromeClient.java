/*
 * Forwards each page title received by the WebView to CreditActivity.onReceivedTitle, so all title
 * handling stays in the activity.
 */
package com.alterel.uep.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CreditWebChromeClient extends WebChromeClient{

    final CreditActivity activity;
    /**
     * @param activity  CreditActivity
     */
    CreditWebChromeClient(CreditActivity activity) {
        this.activity=activity;
        
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.onReceivedTitle(view, title);
    }

}
