/*
 * Image-state listener that sends an empty message with what 1 to ImagePreviewActivity's handler
 * on success. A failed change sends nothing.
 */
package com.alterel.uep.activity;

import com.alterel.uep.image.DrawableStateListener;

class PreviewSaveDoneCallback implements DrawableStateListener {
	final ImagePreviewActivity activity;
	
	PreviewSaveDoneCallback(ImagePreviewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDrawableChanged(boolean succ) {
		if(succ){
			activity.handler.sendEmptyMessage(1);
		}
	}
}
