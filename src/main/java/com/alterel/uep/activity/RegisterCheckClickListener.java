/*
 * Click handler that calls the activity's submitRegistration, skipping the call when CommonUtils
 * reports the click as a double click.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.util.CommonUtils;

class RegisterCheckClickListener implements View.OnClickListener {
   final RegisterActivity activity;

   RegisterCheckClickListener(RegisterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      //注册
      if (!CommonUtils.isDoubleClick()) {
         activity.submitRegistration();
      }
   }
}
