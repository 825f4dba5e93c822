/*
 * Shows the cooperation popup for the loaded groupEntity when tapped, with a listener for its
 * buttons. While groupEntity is null, the tap does nothing.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.view.PopupMenus;

class CooperationGroupApplyClickListener implements View.OnClickListener {
	final CooperationGroupActivity activity;
	
	CooperationGroupApplyClickListener(CooperationGroupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.groupEntity != null){
			PopupMenus.showCooperationPopup(activity, activity.groupEntity, new CooperationGroupApplyPopupListener(this));
		}
	}

}
