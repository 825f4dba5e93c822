/*
 * Forwards the page's share image, link, title and description to the static shareCallback on
 * click; with no callback set, the click does nothing.
 */
package com.alterel.uep.activity;

import android.view.View;

class CreditShareClickListener implements View.OnClickListener {

    final CreditActivity activity;

    /**
     * @param activity  CreditActivity
     */
    CreditShareClickListener(CreditActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if (CreditActivity.shareCallback != null) {
            CreditActivity.shareCallback.onShare(activity.webView, activity.shareImage, activity.shareLink, activity.shareTitle, activity.shareDesc);
        }
    }
}
