/*
 * Click handler that closes SessionListActivity by calling finish on it, without setting a result.
 */
package com.alterel.uep.activity;

import android.view.View;

class SessionListFinishListener implements View.OnClickListener {

   final SessionListActivity activity;

   SessionListFinishListener(SessionListActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.finish();
   }
}
