/*
 * Click handler that hides the soft keyboard through the registration activity's hideSoftInput,
 * for taps on the view it is set on.
 */
package com.alterel.uep.activity;

import android.view.View;

class RegisterHideKeyboardListener implements View.OnClickListener {
   final RegisterActivity activity;
   
   RegisterHideKeyboardListener(RegisterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // hide keyboard
      activity.hideSoftInput();
   }
}
