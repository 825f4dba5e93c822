/*
 * Closes DialingActivity on click by calling finish; this listener sets no result.
 */
package com.alterel.uep.activity;

import android.view.View;

class DialingBackListener implements View.OnClickListener {

    final DialingActivity activity;

    /**
     * @param activity  DialingActivity
     */
    DialingBackListener(DialingActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
