/*
 * Closes the question screen on tap without setting a result, so a caller that started it for a
 * result gets the default canceled code.
 */
package com.alterel.uep.activity;

import android.view.View;

class FinishQuestionClickListener implements View.OnClickListener {
    final PatientQuestionActivity activity;

    FinishQuestionClickListener(PatientQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
