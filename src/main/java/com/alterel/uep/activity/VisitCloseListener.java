/*
 * Close-button handler for ShowVisitActivity.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class VisitCloseListener implements View.OnClickListener {

   final ShowVisitActivity activity;

   VisitCloseListener(ShowVisitActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // When the screen was opened from a chat, it returns RESULT_OK with the "action" extra set
      // to "close"; otherwise it finishes with no result.
      if (ShowVisitActivity.FROM_CHAT.equals(activity.fromAction)) {
         Intent intent = new Intent();
         intent.putExtra("action", "close");
         activity.setResult(Activity.RESULT_OK, intent);
         activity.finish();
      } else {
         activity.finish();
      }
   }
}
