/*
 * Receives completion of the about-page parameter request and passes the request to the settings
 * activity's handler, which opens the page through AboutWebViewRunnable.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.RequestListener;
import com.alterel.uep.client.BaseRequest;

class AboutRequestCallback implements RequestListener {
   final SettingAboutListener parent;

   AboutRequestCallback(SettingAboutListener listener) {
      super();
      this.parent = listener;
   }

   @Override
   public void onComplete(final BaseRequest request) {
      this.parent.activity.handler.post(new AboutWebViewRunnable(this, request));
   }
}
