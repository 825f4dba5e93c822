/*
 * Click handler on the settings screen that opens HelpActivity, with no extras and no result
 * expected.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class SettingHelpListener implements View.OnClickListener {

   final SettingActivity activity;

   SettingHelpListener(SettingActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      Intent i = new Intent(activity, HelpActivity.class);
      activity.startActivity(i);
   }

   
}
