/*
 * Click handler for the add-friend screen that opens SelectHospitalActivity with the boolean extra
 * "addfriend" set to true.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class AddFriendSelectHospitalListener implements View.OnClickListener {
   final AddFriendActivity activity;

   AddFriendSelectHospitalListener(AddFriendActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent(activity, SelectHospitalActivity.class);
      // Only this flag travels with the intent; no hospital or friend data is passed.
      intent.putExtra("addfriend", true);
      activity.startActivity(intent);
   }
}
