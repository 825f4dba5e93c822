/*
 * Downloads an APK from a URL on a background thread into the app's APK cache directory, then
 * opens it with the system package installer. Progress goes to the optional DownloadCallback after
 * every chunk, and onFinished is called before the install intent is sent. Any exception at any
 * step, whether from the network, the file or the activity start, ends in onFailed instead.
 */
package com.alterel.uep.util;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

class RequestTask extends AsyncTask {
    final DownloadCallback listener;
    final MainApplication app;
    final String url;
    final String version;

    RequestTask(MainApplication app, String url, String version, DownloadCallback downloadCallback) {
        this.app = app;
        this.url = url;
        this.version = version;
        this.listener = downloadCallback;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            URL url = new URL(this.url);
            URLConnection connection = url.openConnection();
            connection.connect();
            // The length comes from this first connection, and URLConnection gives -1 when the
            // server sends no length. That value is passed on to onProgress unchanged.
            long contentLength = connection.getContentLength();
            InputStream bufferedInputStream = new BufferedInputStream(url.openStream());
            // The file name embeds the version, so downloading the same version again overwrites
            // the earlier file.
            String apkPath = CacheDateUtils.getApkDir().getPath() + String.format("/uep_%s.apk", this.version);
            OutputStream fileOutputStream = new FileOutputStream(apkPath);
            byte[] buffer = new byte[1024];
            long downloaded = 0;
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                downloaded += (long) read;
                fileOutputStream.write(buffer, 0, read);
                if (this.listener != null) {
                    this.listener.onProgress(contentLength, downloaded);
                }
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            bufferedInputStream.close();
            if (this.listener != null) {
                this.listener.onFinished();
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            // This flag is needed because the activity is started from the application context
            // rather than from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
            this.app.startActivity(intent);
        } catch (Exception e) {
            if (this.listener != null) {
                this.listener.onFailed();
            }
        }
        return null;
    }
}
