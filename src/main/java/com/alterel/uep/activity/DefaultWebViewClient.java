/*
 * WebView client that removes the activity's progress dialog when a page finishes or fails, and
 * may fetch http or https resources itself. It opens a URLConnection, optionally swapping the host
 * for an IP address from the app's HTTP DNS resolver while keeping the original Host header. It
 * then returns the stream with a MIME type guessed from the URL. Every other case returns null, so
 * the WebView loads the resource normally.
 */
package com.alterel.uep.activity;

import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

class DefaultWebViewClient extends WebViewClient {
    private final BaseActivity activity;

    DefaultWebViewClient(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The same removal also runs in onReceivedError, so a failed load does not leave the
        // dialog showing.
        activity.removeProgressDlg();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse response = null;
        if (CommonUtils.isEmpty(url))
            return response;

        // URLs with no scheme, and schemes other than http or https (compared ignoring case and
        // surrounding spaces), are left to the WebView by returning null.
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null)
            return response;

        String scheme = uri.getScheme().trim();
        if (!(scheme.equalsIgnoreCase("http") ||
                scheme.equalsIgnoreCase("https"))) {
            return response;
        }
        try {
            String mimeType = null;
            String encoding = "UTF-8";
            URL connUrl = new URL(url);
            URLConnection conn = connUrl.openConnection();

            String host = null;
            // The resolver is optional; if it is absent or returns an empty host, the connection
            // to the original URL opened just above is used.
            if (MainApplication.httpDns != null) {
                host = MainApplication.httpDns.getIpByHostAsync(connUrl.getHost());
            }

            if (!CommonUtils.isEmpty(host)) {
                String newUrl = url.replaceFirst(connUrl.getHost(), host);
                conn = new URL(newUrl).openConnection();
                ((HttpURLConnection) conn).setRequestProperty("Host", connUrl.getHost());
            }
            // The MIME type is picked by substring in this order: .html, .css, then .js as a whole
            // word, then .jpg. For example, page.html?v=.css gives text/html, and app.json is not
            // treated as JavaScript because there is no word boundary between js and on.
            if (url.contains(".html")) {
                mimeType = "text/html";
            } else if (url.contains(".css")) {
                mimeType = "text/css";
            } else if (url.matches(".*\\.js\\b.*")) {
                mimeType = "application/javascript";
            } else if (url.contains(".jpg")) {
                mimeType = "image/jpeg";
            } else {
                // Any other resource type is left to the WebView.
                return null;
            }
            // UTF-8 is reported for every type, images included; getInputStream makes the request,
            // and its IOException leads to a null return.
            response = new WebResourceResponse(mimeType, encoding, conn.getInputStream());
        } catch (MalformedURLException e) {
            // let the WebView load the resource itself
        } catch (IOException e) {
            return null;
        }
        return response;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.removeProgressDlg();
    }
}
