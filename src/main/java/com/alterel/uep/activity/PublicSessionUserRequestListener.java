/*
 * Request callback for opening an article: on completion it posts an ArticleOpenTask to the
 * activity's handler, carrying the article id stored here.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.RequestListener;
import com.alterel.uep.client.BaseRequest;

class PublicSessionUserRequestListener implements RequestListener {
   final PublicSessionDetailActivity activity;
   final long articleId;


   PublicSessionUserRequestListener(PublicSessionDetailActivity activity, long articleId) {
      this.activity = activity;
      this.articleId = articleId;
   }

   @Override
   public void onComplete(BaseRequest request) {
      // Posting moves the intent building onto the handler's thread instead of the thread that
      // completed the request.
      activity.handler.post(new ArticleOpenTask(this, request));
   }

}
