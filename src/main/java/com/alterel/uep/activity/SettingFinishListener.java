/*
 * Click handler that closes SettingActivity by calling finish on it, without setting a result.
 */
package com.alterel.uep.activity;

import android.view.View;

class SettingFinishListener implements View.OnClickListener {

   final SettingActivity activity;

   SettingFinishListener(SettingActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.finish();
   }
}
