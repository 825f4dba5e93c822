/*
 * Finishes the consultation detail screen when tapped; no result or extras are set before closing.
 */
package com.alterel.uep.activity;

import android.view.View;

class CloseDetailClickListener implements View.OnClickListener {
    final ConsultDetailActivity activity;

    CloseDetailClickListener(ConsultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
