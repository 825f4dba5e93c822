/*
 * Finishes the consultation edit screen when its close view is tapped, with no prompt and no
 * result set.
 */
package com.alterel.uep.activity;

import android.view.View;

class CloseConsultEditClickListener implements View.OnClickListener {
    final ConsultEditActivity activity;

    CloseConsultEditClickListener(ConsultEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
