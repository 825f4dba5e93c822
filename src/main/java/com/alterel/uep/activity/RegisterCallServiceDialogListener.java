/*
 * Confirm handler for the call-service alert that starts the activity's asynchronous load,
 * whichever dialog or button fired it.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

class RegisterCallServiceDialogListener implements DialogInterface.OnClickListener {
      final RegisterCallServiceClickListener owner;

      RegisterCallServiceDialogListener(RegisterCallServiceClickListener owner) {
         this.owner = owner;
      }

      @Override
      public void onClick(DialogInterface arg0, int arg1) {
         //拨打客服电话号码
         owner.activity.startAsyncLoad();
      }
   }
