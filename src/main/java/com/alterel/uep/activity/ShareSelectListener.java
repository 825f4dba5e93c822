/*
 * Action-sheet listener that turns a chosen share target into a share call on MyActivity. The
 * defaultScene type shares the content as text with a "share_invite_code" event, and the
 * fallbackScene type shares it as an image with a "share_QRCode" event.
 */
package com.alterel.uep.activity;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.view.ActionSheetListener2;

class ShareSelectListener implements ActionSheetListener2 {

    final MyActivity activity;
    final int shareType;
    final String shareContent;

    ShareSelectListener(MyActivity activity, int shareType, String shareContent) {
        this.activity = activity;
        this.shareType = shareType;
        this.shareContent = shareContent;
    }

    /**
     * shareTo is passed on as the first argument; values other than 0 and 1 do nothing.
     */
    public void onItemSelected(int shareTo, String content) {
        // The content argument is not used; shareContent given at construction is shared.
        if (shareTo == 0) {
            // A shareType that matches neither scene logs no event and shares nothing.
            if (shareType == MyActivity.defaultScene) {
                AnalyticsManager.getInstance().event(activity, "share_invite_code");
                activity.shareText(0, shareContent);

            } else if (shareType == MyActivity.fallbackScene) {
                AnalyticsManager.getInstance().event(activity, "share_QRCode");
                activity.shareImage(0, shareContent);

            }
        } else if (shareTo == 1) {
            if (shareType == MyActivity.defaultScene) {
                AnalyticsManager.getInstance().event(activity, "share_invite_code");
                activity.shareText(1, shareContent);

            } else if (shareType == MyActivity.fallbackScene) {
                AnalyticsManager.getInstance().event(activity, "share_QRCode");
                activity.shareImage(1, shareContent);

            }
        }
    }

    /**
     * Cancelling the sheet logs nothing and shares nothing.
     */
    public void onCancel() {

    }
}
