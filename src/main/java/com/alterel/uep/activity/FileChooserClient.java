/*
 * Sends WebView file-chooser requests to ShowVisitActivity.openImageChooser, along with the
 * callback that must later receive the chosen file URIs.
 */
package com.alterel.uep.activity;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FileChooserClient extends WebChromeClient {
    final ShowVisitActivity activity;

    FileChooserClient(ShowVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        activity.openImageChooser(filePathCallback);
        // Returning true tells the WebView this client handles the request, so filePathCallback
        // must be called later, with null to cancel.
        return true;
    }
}
