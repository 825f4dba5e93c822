package com.alterel.uep.activity;

import android.view.View;

/**
 * Offers the camera or the album for a new subtotal picture.
 */
class OpenPopWindowListener implements View.OnClickListener {
    final EditSubTotalActivity activity;

    OpenPopWindowListener(EditSubTotalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is passed on; any view given this listener opens the same choice.
        activity.openPopWindow(v);
    }
}
