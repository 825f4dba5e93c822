/*
 * Click handler that closes the plugins screen by finishing PluginsActivity, with no further
 * checks.
 */
package com.alterel.uep.activity;

import android.view.View;

class PluginsBackListener implements View.OnClickListener {

   final PluginsActivity activity;

   PluginsBackListener(PluginsActivity outer) {
      this.activity = outer;
   }

   public void onClick(View v) {
      activity.finish();
   }
}
