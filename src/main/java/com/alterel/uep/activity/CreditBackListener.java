/*
 * Closes the credit page on click through closeWithResult rather than a bare finish.
 */
package com.alterel.uep.activity;

import android.view.View;

class CreditBackListener implements View.OnClickListener {

    final CreditActivity activity;

    /**
     * @param activity  CreditActivity
     * 
     */
    CreditBackListener(CreditActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeWithResult();
    }
}
