/*
 * Click handler that hides the QR-code card view on MyActivity.
 */
package com.alterel.uep.activity;

import android.view.View;

class HideViewClickListener3 implements View.OnClickListener {
    final MyActivity activity;

    HideViewClickListener3(MyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // GONE also takes the view out of the layout, not just out of sight.
        activity.qrcodeView.setVisibility(View.GONE);
    }

}
