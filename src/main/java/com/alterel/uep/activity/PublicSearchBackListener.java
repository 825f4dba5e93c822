/*
 * Click handler that closes the public search screen by finishing PublicSearchActivity, with no
 * further checks.
 */
package com.alterel.uep.activity;

import android.view.View;

class PublicSearchBackListener implements View.OnClickListener {
   final PublicSearchActivity activity;

   PublicSearchBackListener(PublicSearchActivity outer) {
      this.activity = outer;
   }

   public void onClick(View v) {
      activity.finish();
   }
}
