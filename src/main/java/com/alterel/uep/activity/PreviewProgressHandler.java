/*
 * Handler for ImagePreviewActivity's progress dialog: what 0 shows the dialog, and what 1 removes
 * it once the current page's image has finished changing.
 */
package com.alterel.uep.activity;

import android.os.Handler;
import android.os.Message;

class PreviewProgressHandler extends Handler {
	final ImagePreviewActivity activity;
	
	PreviewProgressHandler(ImagePreviewActivity activity){
		this.activity = activity;
	}
	
	 @Override
     public void handleMessage(Message msg) {
         // Other what values are ignored.
         switch (msg.what) {
         		case 0:
         			activity.showProgressDlg();
         			break;
         		case 1://当前页图片资源更改完毕
         			activity.removeProgressDlg();
         			break;
         }
     }
}
