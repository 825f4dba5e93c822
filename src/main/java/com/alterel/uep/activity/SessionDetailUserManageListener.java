/*
 * Opens UserManageActivity for the session shown in SessionDetailActivity and always passes its
 * sessionId.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class SessionDetailUserManageListener implements View.OnClickListener {

   final SessionDetailActivity activity;

   SessionDetailUserManageListener(SessionDetailActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      Intent i = new Intent(activity, UserManageActivity.class);
      i.putExtra("sessionId", activity.sessionId);
      // The creator id, as doctorId, and the session type are added only when the session object
      // is loaded; otherwise those extras are absent.
      if (null != activity.session) {
         i.putExtra("doctorId", activity.session.createUserId);
         i.putExtra("sessionType", activity.session.type);
      }
      activity.startActivity(i);
   }

   
}
