/*
 * A click listener that hides the activity's patient banner by setting it to GONE, so the view
 * takes up no layout space.
 */
package com.alterel.uep.activity;

import android.view.View;

class HideOnClickListener implements View.OnClickListener {
    final ChatListActivity activity;

    HideOnClickListener(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.patientBannerLayout.setVisibility(View.GONE);
    }
}
