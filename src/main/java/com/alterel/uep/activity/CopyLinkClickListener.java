/*
 * Copies the file activity's console URL into the system clipboard through the text
 * ClipboardManager, then shows a toast confirming the copy.
 */
package com.alterel.uep.activity;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

class CopyLinkClickListener implements View.OnClickListener {
	final MyFileActivity activity;
	
	CopyLinkClickListener(MyFileActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE); 
        cmb.setText(activity.consoleUrl); 
        activity.showToast("已经复制到粘贴板");
	}
}
