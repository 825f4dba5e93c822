/*
 * Opens the barcode scanner screen for a result, using the R.string.getbarcode resource id as the
 * request code that onActivityResult must match.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import cn.hugo.android.scanner.CaptureActivity;

import com.alterel.uep.doctor.R;

class HomeScanListener implements View.OnClickListener {

	final HomeActivity activity;
	
	HomeScanListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent barcode_intent = new Intent(activity, CaptureActivity.class);
        activity.startActivityForResult(barcode_intent, R.string.getbarcode);
	}
	
}
