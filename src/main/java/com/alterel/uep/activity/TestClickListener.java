/*
 * Click handler that shows TestActivity's pickerView.
 */
package com.alterel.uep.activity;

import android.view.View;

class TestClickListener implements View.OnClickListener {
    final TestActivity activity;

    TestClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickerView.show();
    }
}
