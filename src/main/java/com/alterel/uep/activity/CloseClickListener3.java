/*
 * Click handler that closes the TestActivity it holds by calling finish on it.
 */
package com.alterel.uep.activity;

import android.view.View;

class CloseClickListener3 implements View.OnClickListener {
    final TestActivity activity;

    CloseClickListener3(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
