/*
 * On click, shows the refund screen's two-item photo source menu and routes the chosen item
 * onward.
 */
package com.alterel.uep.chargeservice.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alterel.uep.view.PopupMenus;

class PhotoChooserClickListener implements OnClickListener {
	final RefundingMoneyActivity activity;

	PhotoChooserClickListener(RefundingMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String[] options = { "拍照", "从相册选择" };
		// The same array goes to the item listener, which matches the selection by this text.
		PopupMenus.showStringMenu(activity, options, new PhotoChooserItemListener(
				this, options));
	}

}
