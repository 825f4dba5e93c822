/*
 * Asks for confirmation before calling customer service: a two-button alert whose confirm button
 * runs RegisterCallServiceDialogListener, while cancel has no listener.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class RegisterCallServiceClickListener implements View.OnClickListener {
   final RegisterActivity activity;

   RegisterCallServiceClickListener(RegisterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.showAlertDlg2("直接拨通客服电话", 0, R.string.cancel, null, R.string.confirm, new RegisterCallServiceDialogListener(this), false);
   }
}
