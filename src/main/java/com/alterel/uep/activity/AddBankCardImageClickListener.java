/*
 * Offers a two-entry photo-source menu when the bank card upload button or image is tapped; taps
 * on any other view are ignored.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;
import com.alterel.uep.view.PopupMenus;

class AddBankCardImageClickListener implements View.OnClickListener {
	final AddBankCardActivity activity;
	
	AddBankCardImageClickListener(AddBankCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.upload_btn:
			case R.id.license_image:
				// The menu and the chooser get this same array, so both see the entries in one
				// order.
				String[] items = new String[]{"拍照", "从相册选择"};
				PopupMenus.showStringMenu(activity, items, new BankCardPhotoChooser(this, items));
				break;
			default:
				break;
		}
	}
}
