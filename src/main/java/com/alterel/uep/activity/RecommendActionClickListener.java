/*
 * Forwards a tap to the recommendation screen's chooseDoctor method; the listener holds no state
 * beyond the activity reference.
 */
package com.alterel.uep.activity;

import android.view.View;

class RecommendActionClickListener implements View.OnClickListener {
    final PatientDetailRecommendation activity;

    RecommendActionClickListener(PatientDetailRecommendation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.chooseDoctor();
    }
}
