/*
 * Posted to the settings activity's handler once the about request finishes; it opens
 * WebViewActivity with the first returned parameter value as the "url" extra.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

class AboutWebViewRunnable implements Runnable {
   final AboutRequestCallback parent;
   final BaseRequest request;

   AboutWebViewRunnable(AboutRequestCallback c, BaseRequest request) {
      super();
      this.parent = c;
      this.request = request;
   }

   @Override
   public void run() {
      Intent i = new Intent(parent.parent.activity, WebViewActivity.class);

      if (null != request && null != request.getResponse()) {
         Api_COMMON_ParamEntity_ArrayResp resp = (Api_COMMON_ParamEntity_ArrayResp) request
               .getResponse();
         // Nothing is started when the request, its response or the value list is empty; only the
         // first entry's value is used, and any later entries are ignored.
         if (null != resp && resp.value.size() > 0) {
        	 i.putExtra("url", resp.value.get(0).value);
        	 parent.parent.activity.startActivity(i);
         }
      }
   }
}
