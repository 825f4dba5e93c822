/*
 * Click handler that asks to join the public session: it shows the progress dialog, then requests
 * Session_ApplyJoinPublic through getContent with no extra arguments.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Session_ApplyJoinPublic;

class PublicSessionJoinClickListener implements View.OnClickListener {
   final PublicSessionDetailActivity activity;
   PublicSessionJoinClickListener(PublicSessionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.showProgressDlg();
      activity.getContent(Session_ApplyJoinPublic.class.getName());
   }
}
