/*
 * Opens the card activity's photo menu anchored to the clicked view, using photo mode 1.
 */
package com.alterel.uep.activity;

import android.view.View;

class PhotoMenuClickListener implements View.OnClickListener {
	final MyCardActivity activity;
	
	PhotoMenuClickListener(MyCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
        activity.showPhotoMenu(v, 1);
    }
}
