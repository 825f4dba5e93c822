/*
 * Click handler that opens ReportActivity for the session shown in SessionDetailActivity, passing
 * its id as the "sessionId" extra; no result is awaited.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class SessionReportListener implements View.OnClickListener {

   final SessionDetailActivity activity;

   SessionReportListener(SessionDetailActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      Intent i = new Intent(activity, ReportActivity.class);
      i.putExtra("sessionId", activity.sessionId);
      activity.startActivity(i);
   }

   
}
