/*
 * Closes the recommendation screen on tap without setting a result, so a caller that started it
 * for a result gets the default canceled code.
 */
package com.alterel.uep.activity;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
    final PatientDetailRecommendation activity;

    FinishClickListener2(PatientDetailRecommendation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
