/*
 * When the slide-open animation ends, fixes the tab host and its shadow at their open positions
 * with explicit layout calls. It then clears the tab host's animation and sets active to true.
 */
package com.alterel.uep.activity;

import android.view.animation.Animation;

class SlideOpenAnimationListener implements Animation.AnimationListener {
    final MainTabActivity activity;

    SlideOpenAnimationListener(MainTabActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        // Leave the tab host shifted right by 66% of the width, with the shadow just left of it
        this.activity.shadowView.layout(((int) (((double) this.activity.menuWidth) * 0.66d)) - this.activity.shadowWidth, 0, (int) (((double) this.activity.menuWidth) * 0.66d), this.activity.menuHeight);
        this.activity.tabHost.layout((int) (((double) this.activity.menuWidth) * 0.66d), 0, (int) ((((double) this.activity.menuWidth) * 0.66d) + ((double) this.activity.menuWidth)), this.activity.menuHeight);
        this.activity.tabHost.clearAnimation();
        this.activity.active = true;
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
