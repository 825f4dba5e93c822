/*
 * Removes a clicked selected-label button from the activity's selected label row and recomputes
 * the label filter from what remains.
 */
package com.alterel.uep.activity;

import android.view.View;

class LabelRemoveClickListener implements View.OnClickListener {
	final LabelTagClickListener parent;
	
	LabelRemoveClickListener(LabelTagClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		parent.activity.selectedLabelView.removeView(v);
		parent.activity.refreshLabelFilter();
	}
}
