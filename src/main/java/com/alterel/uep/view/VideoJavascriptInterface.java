package com.alterel.uep.view;

import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;

/**
 * Registered as "_VideoEnabledWebView": a page script calls notifyVideoEnd() when its video ends,
 * which leaves full screen on the UI thread.
 */
final class VideoJavascriptInterface implements Runnable {

    final VideoEnabledWebView webView;

    VideoJavascriptInterface(VideoEnabledWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void notifyVideoEnd() {
        // Script calls arrive on a WebView background thread, so the view work is posted to the UI
        // thread.
        webView.post(this);
    }

    @Override
    public void run() {
        WebChromeClient client = webView.getWebChromeClient();
        // Only a ProgressWebChromeClient is told to leave full screen; any other client is left as
        // it is.
        if (client instanceof ProgressWebChromeClient) {
            client.onHideCustomView();
        }
    }
}
