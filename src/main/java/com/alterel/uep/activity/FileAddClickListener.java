/*
 * Shows a popup menu anchored to the file activity's top bar, offering add-directory and add-file,
 * and sends the choice to FileAddChoiceListener.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.view.PopupMenus;

class FileAddClickListener implements View.OnClickListener {
	final MyFileActivity activity;
	
	FileAddClickListener(MyFileActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
		final String[] IMAGES = { "添加目录", "添加文件"};
        PopupMenus.showPublicMenuAnchored(activity, activity.topBar, IMAGES,
        		new FileAddChoiceListener(this));
    }
}
