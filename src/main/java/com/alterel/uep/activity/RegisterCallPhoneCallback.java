/*
 * Bolts continuation that takes the customer service number from the first entry of a loaded
 * parameter list and starts a call to it with ACTION_CALL.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.net.Uri;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

class RegisterCallPhoneCallback implements Continuation<Api_COMMON_ParamEntity_ArrayResp, Object> {
   final RegisterActivity activity;

   RegisterCallPhoneCallback(RegisterActivity activity) {
      this.activity = activity;
   }

   @Override
   public Object then(Task<Api_COMMON_ParamEntity_ArrayResp> task) {
      Api_COMMON_ParamEntity_ArrayResp result = task.getResult();
      // A null result, an empty list or a null first entry ends the task with no call.
      if (result != null && result.value.size() > 0) {
         Api_COMMON_ParamEntity entity = result.value.get(0);
         if (entity != null) {
            // call phone service
            String number = entity.value;
            // ACTION_CALL dials directly instead of opening the dialer, which on Android needs the
            // CALL_PHONE permission; the value gets a "tel:" prefix and is otherwise unchanged.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
            activity.startActivity(intent);
         }
      }
      return null;
   }
}
