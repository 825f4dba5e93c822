/*
 * When the slide-close animation ends, lays the tab host back at the origin with the full menu
 * width and height. It then clears the animation and sets active to true again.
 */
package com.alterel.uep.activity;

import android.view.animation.Animation;

class SlideCloseAnimationListener implements Animation.AnimationListener {
    final MainTabActivity activity;

    SlideCloseAnimationListener(MainTabActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        this.activity.tabHost.layout(0, 0, this.activity.menuWidth, this.activity.menuHeight);
        // Clearing happens after the layout call, so the view keeps the laid-out position with no
        // animation attached.
        this.activity.tabHost.clearAnimation();
        this.activity.active = true;
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
