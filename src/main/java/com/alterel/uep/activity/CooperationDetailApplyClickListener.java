/*
 * Shows the cooperation popup for the detail screen's group when tapped, with a listener for the
 * popup's buttons. While no group is loaded, the tap does nothing.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.view.PopupMenus;

class CooperationDetailApplyClickListener implements View.OnClickListener {
	final CooperationDetailActivity activity;
	
	CooperationDetailApplyClickListener(CooperationDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.group != null){
			PopupMenus.showCooperationPopup(activity, activity.group, new CooperationDetailApplyPopupListener(this));
		}
	}

}
