/*
 * Reacts to a button in the group popup by dismissing the window first. Only applycardbtn3 then
 * opens the group activity's share dialog; every other button just closes the popup.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.alterel.uep.doctor.R;
import com.alterel.uep.view.CooperationCallback;

class CooperationGroupApplyPopupListener implements CooperationCallback {
	final CooperationGroupApplyClickListener parent;
	
	CooperationGroupApplyPopupListener(CooperationGroupApplyClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onPopupClick(PopupWindow window, View view) {
		window.dismiss();
		if(view.getId() == R.id.applycardbtn3) {
			parent.activity.showShareDialog();
		}
	}

}
