/*
 * Click handler that closes the public session detail screen by finishing its activity, with no
 * confirmation.
 */
package com.alterel.uep.activity;

import android.view.View;

class PublicSessionDetailBackListener implements View.OnClickListener {
   final PublicSessionDetailActivity activity;

   PublicSessionDetailBackListener(PublicSessionDetailActivity outer) {
      this.activity = outer;
   }

   public void onClick(View v) {
      activity.finish();
   }
}
