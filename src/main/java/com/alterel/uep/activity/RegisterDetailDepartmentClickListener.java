/*
 * Opens the selection list in department mode; the same string id is both the selectType extra and
 * the request code, so the chosen department comes back to the registration detail screen under
 * that id.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;

class RegisterDetailDepartmentClickListener implements View.OnClickListener {

	final RegisterDetailActivity activity;

	RegisterDetailDepartmentClickListener(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, SelectListActivity.class);
		intent.putExtra("selectType", R.string.choosedepartment);
		activity.startActivityForResult(intent, R.string.choosedepartment);
	}
}
