/*
 * Click handler that only asks SettingActivity to show its clear-cache dialog.
 */
package com.alterel.uep.activity;

import android.view.View;

class SettingOpenListener implements View.OnClickListener {

   final SettingActivity activity;

   SettingOpenListener(SettingActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.showClearCacheDialog();
   }
   
}
