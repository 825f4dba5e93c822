/*
 * Click handler on the settings screen that opens ChangePwdActivity, without passing extras or
 * waiting for a result.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class SettingChangePwdListener implements View.OnClickListener {

   final SettingActivity activity;

   SettingChangePwdListener(SettingActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      Intent i = new Intent(activity, ChangePwdActivity.class);
      activity.startActivity(i);
   }

}
