/*
 * Click handler that only asks SettingActivity to show its recovery dialog.
 */
package com.alterel.uep.activity;

import android.view.View;

class SettingActionListener implements View.OnClickListener {

   final SettingActivity activity;

   SettingActionListener(SettingActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.showRecoveryDialog();
   }

}
