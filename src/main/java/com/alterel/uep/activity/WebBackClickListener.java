/*
 * Back control for the web view screen. It steps back through the page history first and finishes
 * the activity only when there is no earlier page.
 */
package com.alterel.uep.activity;

import android.view.View;

class WebBackClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    WebBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity._webView.canGoBack()) {
            this.activity._webView.goBack();
        } else {
            this.activity.finish();
        }
    }
}
