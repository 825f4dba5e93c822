/*
 * Click handler that makes the detail screen's QR code view visible;
 * PublicSessionHideClickListener hides it again with GONE.
 */
package com.alterel.uep.activity;

import android.view.View;

class PublicSessionShowClickListener implements View.OnClickListener {
   final PublicSessionDetailActivity activity;
   PublicSessionShowClickListener(PublicSessionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.qrCodeView.setVisibility(View.VISIBLE);
   }
}
