/*
 * Opens ContrastActivity from the registration screen.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;

class RegisterContrastClickListener implements View.OnClickListener {
      final RegisterActivity activity;

      RegisterContrastClickListener(RegisterActivity activity) {
         this.activity = activity;
      }

      @Override
      public void onClick(View v) {
         Intent intent = new Intent(activity, ContrastActivity.class);
         // The extra "type" carries a string resource id, an int rather than the text, so the
         // receiver has to read it as an int.
         intent.putExtra("type", R.string.contrast3);
         activity.startActivity(intent);
      }
   }
