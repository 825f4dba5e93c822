/*
 * Runnable, posted by PublicSessionUserRequestListener once a request completes, that reads a base
 * URL from the first entry of the response and opens it in WebViewActivity with the listener's
 * article id appended as a query parameter.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

class ArticleOpenTask implements Runnable {
   final PublicSessionUserRequestListener owner;
   final BaseRequest request;

   ArticleOpenTask(PublicSessionUserRequestListener owner, BaseRequest request) {
      this.owner = owner;
      this.request = request;
   }

   @Override
   public void run() {
      Intent intent = new Intent(owner.activity, WebViewActivity.class);
      // Nothing opens when the request, its response or its value list is missing or empty, and
      // the cast requires the response to be a parameter array.
      if (request != null && request.getResponse() != null) {
         Api_COMMON_ParamEntity_ArrayResp resp = (Api_COMMON_ParamEntity_ArrayResp) request.getResponse();
         if (resp != null && resp.value.size() > 0) {
            // Example: a first value "/a" and articleId 42 give "/a?articleId=42".
            intent.putExtra("url", String.format("%s?articleId=%d", resp.value.get(0).value, owner.articleId));
            owner.activity.startActivity(intent);
         }
      }
   }
}
