/*
 * Jumps the manual straight to page 27, redraws it and hides the jump button.
 * LearnPageClickListener treats that page as the last, so its next click finishes the manual.
 */
package com.alterel.uep.activity;

import android.view.View;

class JumpButtonClickListener implements View.OnClickListener {
    final ManualActivity activity;

    JumpButtonClickListener(ManualActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.pageIndex = 27;
        this.activity.updateLearnPage();
        this.activity.jumpButton.setVisibility(View.GONE);
    }
}
