/*
 * Opens the barcode capture screen when clicked and asks for its result to come back to the owning
 * add-friend activity.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import cn.hugo.android.scanner.CaptureActivity;

import com.alterel.uep.doctor.R;

class BarcodeScanClickListener implements View.OnClickListener {

	final AddFriendActivity activity;

	BarcodeScanClickListener(AddFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent openCameraIntent = new Intent(activity, CaptureActivity.class);
		// The string resource id doubles as the request code, so the activity's result handler
		// must match on that same id.
		activity.startActivityForResult(openCameraIntent, R.string.getbarcode);
	}
}
