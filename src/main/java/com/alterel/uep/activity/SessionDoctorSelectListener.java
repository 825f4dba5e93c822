/*
 * Opens SelectSessionDoctorActivity with the ids of the users already in the session, using
 * request code 1 for the result.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_SESSION_User;

import java.util.List;

class SessionDoctorSelectListener implements View.OnClickListener {

   final SessionDetailActivity activity;

   SessionDoctorSelectListener(SessionDetailActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {

      List<Api_SESSION_User> sessions = null;
      // If the user list is not loaded, the extra is put as null, while an empty list gives a
      // zero-length array.
      if (null != activity.users && null != activity.users.value) {
         sessions = activity.users.value;
      }
      long[] sessionUsers = null;
      if (null != sessions) {
         sessionUsers = new long[sessions.size()];
         int index = 0;
         // Ids keep the list order; for users with ids 7 and 9 the extra is {7, 9}.
         for (Api_SESSION_User user : sessions) {
            sessionUsers[index++] = user.id;
         }
      }
      Intent intent = new Intent(activity, SelectSessionDoctorActivity.class);
      intent.putExtra("sessionUsers", sessionUsers);
      activity.startActivityForResult(intent, 1);
   }

   
}
