/*
 * Starts the about-page lookup by asking ApiRepository for the "help"/"about" common parameters;
 * AboutRequestCallback later opens the returned URL in a WebView.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.cache.RequestListener;

class SettingAboutListener implements View.OnClickListener {

   final SettingActivity activity;

   SettingAboutListener(SettingActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      RequestListener l = new AboutRequestCallback(this);
      ApiRepository.getInstance().fetchCommonParams("help", "about", l);
   }

   
}
