/*
 * Hides the activity's qrcodeView on click, using GONE so the code view also gives up its layout
 * space.
 */
package com.alterel.uep.activity;

import android.view.View;

/**
 * 隐藏二维码点击事件
 */
class AddFriendHideClickListener implements View.OnClickListener {
	
	AddFriendHideClickListener(AddFriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.qrcodeView.setVisibility(View.GONE);
	}

	final AddFriendActivity activity;

}
