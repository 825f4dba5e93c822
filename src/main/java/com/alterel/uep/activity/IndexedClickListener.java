/*
 * Click handler bound to one image slot: it keeps the slot's index from construction and asks the
 * activity to remove the image at that index.
 */
package com.alterel.uep.activity;

import android.view.View;

class IndexedClickListener implements View.OnClickListener {

    final PatientDetailAddAbstract activity;

    final int index;

    IndexedClickListener(PatientDetailAddAbstract activity, int index) {
        this.activity = activity;

        this.index = index;
    }

    @Override
    public void onClick(View v){
        activity.removeImage(index);
    }
}
