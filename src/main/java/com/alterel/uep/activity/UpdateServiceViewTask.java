/*
 * Runnable that shows the second tab's tip when PatientService reports new patients and hides it
 * otherwise. Any exception is caught and ignored, leaving the tip unchanged.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.PatientService;

class UpdateServiceViewTask implements Runnable {
    final MainTabActivity activity;

    UpdateServiceViewTask(MainTabActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            if (PatientService.getInstance().hasNewPatients()) {
                this.activity.tabButton2Tip.setVisibility(View.VISIBLE);
            } else {
                this.activity.tabButton2Tip.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }
}
