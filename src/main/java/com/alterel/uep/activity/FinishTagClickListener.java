/*
 * Closes the tag screen on tap without setting a result, so no selection is returned.
 */
package com.alterel.uep.activity;

import android.view.View;

class FinishTagClickListener implements View.OnClickListener {
    final PatientDetailTag tag;

    FinishTagClickListener(PatientDetailTag tag) {
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        tag.finish();
    }
}
