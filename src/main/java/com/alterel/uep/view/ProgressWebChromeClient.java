package com.alterel.uep.view;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Chrome client for VideoEnabledWebView: a page's full-screen video is shown in the video layout
 * in place of the normal layout, with the loading view while it buffers, and the listener is told
 * of each switch. The web view itself is not kept.
 */
public class ProgressWebChromeClient extends WebChromeClient {

    private final View activityNonVideoView;
    private final ViewGroup activityVideoView;
    private final View loadingView;
    private View videoView;
    private CustomViewCallback videoViewCallback;
    private boolean isVideoFullscreen;
    private FullscreenListener toggleListener;

    public ProgressWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView, VideoEnabledWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
    }

    /**
     * True while a video is shown full screen.
     */
    public boolean IsVideoCHromeClient() {
        return isVideoFullscreen;
    }

    public void setFullscreenToggleListener(FullscreenListener listener) {
        this.toggleListener = listener;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        isVideoFullscreen = true;
        videoView = view;
        videoViewCallback = callback;
        // INVISIBLE rather than GONE keeps the normal layout measured in place while the video
        // shows.
        activityNonVideoView.setVisibility(View.INVISIBLE);
        // The page's video view fills the whole video layout.
        activityVideoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activityVideoView.setVisibility(View.VISIBLE);
        if (toggleListener != null) {
            toggleListener.onFullscreenToggled(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // Ignores a hide with no show before it, so removeView and the callback run at most once
        // per show.
        if (!isVideoFullscreen) {
            return;
        }
        activityVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.removeView(videoView);
        activityNonVideoView.setVisibility(View.VISIBLE);
        if (videoViewCallback != null) {
            // WebChromeClient expects onCustomViewHidden once the host has removed the custom
            // view.
            videoViewCallback.onCustomViewHidden();
        }
        // Cleared only after removal and the callback, so the next show starts with fresh state.
        isVideoFullscreen = false;
        videoView = null;
        videoViewCallback = null;
        if (toggleListener != null) {
            toggleListener.onFullscreenToggled(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // With no loading view, WebChromeClient's default is used.
        if (loadingView == null) {
            return super.getVideoLoadingProgressView();
        }
        loadingView.setVisibility(View.VISIBLE);
        return loadingView;
    }
}
