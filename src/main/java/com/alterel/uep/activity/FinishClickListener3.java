/*
 * Click listener that closes the session detail screen by calling finish on the activity it was
 * built with.
 */
package com.alterel.uep.activity;

import android.view.View;

class FinishClickListener3 implements View.OnClickListener {
    final SessionDetailActivity activity;

    FinishClickListener3(SessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
