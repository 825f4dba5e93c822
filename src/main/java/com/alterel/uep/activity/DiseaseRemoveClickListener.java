/*
 * Removes a clicked selected-label button from the activity's selected label row and recomputes
 * the label filter from what remains.
 */
package com.alterel.uep.activity;

import android.view.View;

class DiseaseRemoveClickListener implements View.OnClickListener {
	final DiseaseTagClickListener parent;
	
	DiseaseRemoveClickListener(DiseaseTagClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		parent.activity.selectedLabelView.removeView(v);
		parent.activity.refreshLabelFilter();
	}
}
