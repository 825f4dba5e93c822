/*
 * Opens DoctorDetailActivity for the member tapped in the public session's member list, passing
 * the member's id and real name.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.client.api.resp.Api_SESSION_User;

class PublicSessionUserItemClickListener implements AdapterView.OnItemClickListener {
   final PublicSessionDetailActivity activity;

   PublicSessionUserItemClickListener(PublicSessionDetailActivity outer) {
      this.activity = outer;
   }

   public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
      Api_SESSION_User user = activity.memberAdapter.getUser(pos);
      // When getUser returns null for the position, the tap does nothing.
      if(user!=null) {
         Intent intent = new Intent(activity, DoctorDetailActivity.class);
         intent.putExtra("id", user.id);
         // The extra "name" is filled from realName.
         intent.putExtra("name", user.realName);
         activity.startActivity(intent);
      }
   }
}
