/*
 * Opens the selection list in cancer-specialty mode with the MultiSelect flag set; the
 * choosecancer id serves as both the selectType extra and the request code for the returned
 * choice.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;

class RegisterDetailSpecialtyClickListener implements View.OnClickListener {

	final RegisterDetailActivity activity;

	RegisterDetailSpecialtyClickListener(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, SelectListActivity.class);
		intent.putExtra("selectType", R.string.choosecancer);
		intent.putExtra("MultiSelect", true);
		activity.startActivityForResult(intent, R.string.choosecancer);
	}
}
