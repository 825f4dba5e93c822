/*
 * Opens LoginActivity from the registration screen with no extras, leaving the registration screen
 * beneath it since it is not finished.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class RegisterLoginClickListener implements View.OnClickListener {
      final RegisterActivity activity;

      RegisterLoginClickListener(RegisterActivity activity) {
         this.activity = activity;
      }

      @Override
      public void onClick(View v) {
         Intent intent = new Intent(activity, LoginActivity.class);
         activity.startActivity(intent);
      }
   }
