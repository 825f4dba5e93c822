/*
 * Toggles acceptance of the registration agreement, keeping three things in step: the checkbox
 * image's tag, its drawable and whether the register button is enabled.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class RegisterAgreementToggleListener implements View.OnClickListener {
      final RegisterActivity activity;

      RegisterAgreementToggleListener(RegisterActivity activity) {
         this.activity = activity;
      }

      @Override
      public void onClick(View v) {
         // toggle submit button status
         if ("checked".equals(activity.provisionImage.getTag())) {
            activity.provisionImage.setTag("unchecked");
            activity.registerButton.setEnabled(false);
            activity.provisionImage.setImageResource(R.drawable.checkbox_unselect_icon);
         } else {
            activity.provisionImage.setTag("checked");
            activity.registerButton.setEnabled(true);
            activity.provisionImage.setImageResource(R.drawable.checkbox_select_icon);
         }
      }
   }
