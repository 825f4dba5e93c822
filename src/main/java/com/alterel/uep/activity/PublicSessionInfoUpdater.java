/*
 * Runnable that fills the public session header (icon, name and introduction) from the activity's
 * session and then calls bindSession. Each view is written only when its session value is
 * non-empty, so empty values leave the view's existing content in place.
 */
package com.alterel.uep.activity;

import android.widget.TextView;

import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;

class PublicSessionInfoUpdater implements Runnable {

   final PublicSessionDetailActivity activity;

   PublicSessionInfoUpdater(PublicSessionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      RoundImageView icon = (RoundImageView) activity.findViewById(R.id.public_icon);
      // The session must be non-null when this runs, since every branch reads its fields.
      if (!CommonUtils.isEmpty(activity.session.icon)) {
         icon.setDefaultResourceId(R.drawable.public_number_icon);
         icon.loadImage(activity.session.icon + "@200w_1l_2o");
      }

      TextView name = (TextView) activity.findViewById(R.id.public_name);
      if (!CommonUtils.isEmpty(activity.session.name)) {
         name.setText(activity.session.name);
      }
      TextView intro = (TextView) activity.findViewById(R.id.public_intrc);
      if (!CommonUtils.isEmpty(activity.session.intro)) {
         intro.setText(activity.session.intro);
      }
      // bindSession runs even when every field above was empty.
      activity.bindSession();
   }
}
