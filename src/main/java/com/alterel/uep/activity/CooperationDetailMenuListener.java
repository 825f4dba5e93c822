/*
 * Maps action sheet choices to shareToWeixin, passing index 0 or 1 straight through. Any other
 * index does nothing, and so does cancelling.
 */
package com.alterel.uep.activity;

import com.alterel.uep.view.ActionSheetListener2;

class CooperationDetailMenuListener implements ActionSheetListener2 {
	final CooperationDetailActivity activity;
	
	CooperationDetailMenuListener(CooperationDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(int index, String label) {
		if(index == 0) {
			activity.shareToWeixin(0);
		} else if(index == 1) {
			activity.shareToWeixin(1);
		}
	}

	@Override
	public void onCancel() {

	}
}
