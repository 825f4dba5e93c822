/*
 * Shows the recommend tip when the doctor service reports a recommend time update and hides it
 * otherwise. Any exception, such as one from a null tip view, is caught and dropped, leaving the
 * tip as it was.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.DoctorService;

class RecommendTipRunnable implements Runnable {
    private final AddrBookActivityV2 activity;

    RecommendTipRunnable(AddrBookActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (DoctorService.getInstance().hasRecommendTimeUpdate()) {
                activity.newRecommendTip.setVisibility(View.VISIBLE);
            } else {
                activity.newRecommendTip.setVisibility(View.GONE);
            }
        }catch (Exception e){
        }
    }
}
