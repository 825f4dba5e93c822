/*
 * Opens the selection-list screen to choose a title for the card activity, using the choosetitle
 * string id as both the selection type and the request code.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.MainApplication;

class TitleSelectClickListener implements View.OnClickListener {
	final MyCardActivity activity;
	
	TitleSelectClickListener(MyCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
		// The click is ignored when no doctor is loaded or when the doctor's level is 4 or higher.
		if (MainApplication.getInstance().doctorEntity == null || MainApplication.getInstance().doctorEntity.level >= 4) {
			return;
		}
        Intent intent = new Intent(activity, SelectListActivity.class);
        intent.putExtra("selectType", R.string.choosetitle);
        activity.startActivityForResult(intent, R.string.choosetitle);
    }
}
