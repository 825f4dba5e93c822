/*
 * Advances ManualActivity by one page per click and redraws it. A click on page 27 finishes the
 * activity instead of going further.
 */
package com.alterel.uep.activity;

import android.view.View;

class LearnPageClickListener implements View.OnClickListener {
    final ManualActivity activity;

    LearnPageClickListener(ManualActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Page 27 is the last manual page
        if (this.activity.pageIndex == 27) {
            this.activity.finish();
            return;
        }
        // Example: from page 26 this moves to 27, and the next click closes the manual.
        this.activity.pageIndex++;
        this.activity.updateLearnPage();
    }
}
