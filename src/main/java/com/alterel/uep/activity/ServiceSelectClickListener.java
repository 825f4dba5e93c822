/*
 * Opens the service selection screen in edit mode from the card activity, using the chooseservice
 * string id as both the selection type extra and the request code.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;

class ServiceSelectClickListener implements View.OnClickListener {
	final MyCardActivity activity;
	
	ServiceSelectClickListener(MyCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
      Intent intent = new Intent(activity, SelectServiceActivity.class);
      intent.putExtra("selectType", R.string.chooseservice);
      intent.putExtra("bEdit", true);
      activity.startActivityForResult(intent, R.string.chooseservice);
    }
}
