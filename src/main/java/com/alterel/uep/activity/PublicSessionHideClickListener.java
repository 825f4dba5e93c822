/*
 * Click handler that hides the detail screen's QR code view; PublicSessionShowClickListener makes
 * the same view visible again.
 */
package com.alterel.uep.activity;

import android.view.View;

class PublicSessionHideClickListener implements View.OnClickListener {
   final PublicSessionDetailActivity activity;
   PublicSessionHideClickListener(PublicSessionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.qrCodeView.setVisibility(View.GONE);
   }
}
