/*
 * Click listener that finishes the service price advice activity it holds, closing the screen on
 * any click.
 */
package com.alterel.uep.activity;

import android.view.View;

class ServicePriceCloseListener implements View.OnClickListener {

    final ServicePriceAdviceActivity activity;

    ServicePriceCloseListener(ServicePriceAdviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
