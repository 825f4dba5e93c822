/*
 * Click handler on the settings screen that opens ManualActivity, with no extras and no result
 * expected.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class SettingManualListener implements View.OnClickListener {

   final SettingActivity activity;

   SettingManualListener(SettingActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      Intent i = new Intent(activity, ManualActivity.class);
      activity.startActivity(i);
   }
}
