/*
 * Opens the hospital selection screen from the card activity and expects a result under the
 * select_hospital request code.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.MainApplication;

class HospitalSelectClickListener implements View.OnClickListener {
	final MyCardActivity activity;
	
	HospitalSelectClickListener(MyCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
		// Nothing happens when no doctor is loaded or when the doctor's level is 4 or more.
		if (MainApplication.getInstance().doctorEntity == null || MainApplication.getInstance().doctorEntity.level >= 4) {
			return;
		}
      Intent intent = new Intent(activity, SelectHospitalActivity.class);
      activity.startActivityForResult(intent, R.string.select_hospital);
    }
}
