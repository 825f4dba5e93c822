package com.alterel.uep.activity;

import com.alterel.uep.cache.PatientService;

class UpdateServiceViewTask implements Runnable {
    final MainTabActivity activity;

    UpdateServiceViewTask(MainTabActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the tab 2 tip for new patients. Exceptions are swallowed, so a failure leaves the tip
     * unchanged.
     */
    public void run() {
        try {
            if (PatientService.getInstance().hasNewPatients()) {
                this.activity.tabButton2Tip.setVisibility(0);
            } else {
                this.activity.tabButton2Tip.setVisibility(8);
            }
        } catch (Exception e) {
        }
    }
}
