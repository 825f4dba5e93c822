package com.alterel.uep.view;

/**
 * Told by ProgressWebChromeClient when a web video enters or leaves full screen.
 */
public interface FullscreenListener {

    /**
     * true after the video view is added, false after it is removed.
     */
    void onFullscreenToggled(boolean toggledToFullscreen);
}
