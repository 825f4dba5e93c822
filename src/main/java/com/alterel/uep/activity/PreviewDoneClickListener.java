/*
 * Finishes ImagePreviewActivity on click, the same as the close listener. No result is set.
 */
package com.alterel.uep.activity;

import android.view.View;

class PreviewDoneClickListener implements View.OnClickListener {
	final ImagePreviewActivity activity;
	
	PreviewDoneClickListener(ImagePreviewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
