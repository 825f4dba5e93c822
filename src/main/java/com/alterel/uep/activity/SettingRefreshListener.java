/*
 * Click handler that only asks SettingActivity to show its logout dialog.
 */
package com.alterel.uep.activity;

import android.view.View;

class SettingRefreshListener implements View.OnClickListener {

   final SettingActivity activity;

   SettingRefreshListener(SettingActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.showLogoutDialog();
   }
}
