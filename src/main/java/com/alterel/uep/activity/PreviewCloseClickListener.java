/*
 * Finishes ImagePreviewActivity on click. Nothing is saved and no result is set.
 */
package com.alterel.uep.activity;

import android.view.View;

class PreviewCloseClickListener implements View.OnClickListener {
	final ImagePreviewActivity activity;
	
	PreviewCloseClickListener(ImagePreviewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
