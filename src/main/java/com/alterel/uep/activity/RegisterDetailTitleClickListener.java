/*
 * Opens the selection list in professional-title mode, passing choosetitle as both selectType and
 * request code so the registration detail screen receives the chosen title under that id.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;

class RegisterDetailTitleClickListener implements View.OnClickListener {

	final RegisterDetailActivity activity;

	RegisterDetailTitleClickListener(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, SelectListActivity.class);
		intent.putExtra("selectType", R.string.choosetitle);
		activity.startActivityForResult(intent, R.string.choosetitle);
	}
}
