/*
 * Removes the photo at a fixed index: the position is captured when the listener is made, and each
 * click passes that same index to removeImage.
 */
package com.alterel.uep.activity;

import android.view.View;

    class PhotoRemoveClickListener implements View.OnClickListener {

        final CreatePatientActivity activity;
        final int position;

        /**
         * @param activity  CreatePatientActivity
         * @param position  int
         */
        PhotoRemoveClickListener(CreatePatientActivity activity, int position) {
            this.activity=activity;
            this.position=position;            
        }

        @Override
        public void onClick(View v) {
          activity.removeImage(position);

        }
    }
