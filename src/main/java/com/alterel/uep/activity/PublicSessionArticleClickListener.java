/*
 * Click handler bound to one article of a public session; it hands that article's id to the detail
 * activity's openArticle.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_SESSION_SessionArticleEntity;

class PublicSessionArticleClickListener implements View.OnClickListener {
   final PublicSessionDetailActivity activity;
   /**
    * Captured when the listener is created, so each article view needs its own instance.
    */
   final Api_SESSION_SessionArticleEntity article;

   PublicSessionArticleClickListener(PublicSessionDetailActivity activity, Api_SESSION_SessionArticleEntity article) {
      this.activity = activity;
      this.article = article;
   }

   @Override
   public void onClick(View v) {
      activity.openArticle(article.id);
   }
}
