/*
 * Handles the add menu shown by FileAddClickListener by matching the chosen label: add directory
 * opens the create-directory dialog, add file opens the file picker, and any other label does
 * nothing.
 */
package com.alterel.uep.activity;

import com.alterel.uep.view.ActionSheetListener3;

class FileAddChoiceListener implements ActionSheetListener3 {
	final FileAddClickListener owner;
	
	FileAddChoiceListener(FileAddClickListener listener) {
		owner = listener;
	}

	@Override
    public void onItemSelected(int which, String choice) {
        if ("添加目录".equals(choice)) {
        	owner.activity.showCreateDirDialog();
        } else if ("添加文件".equals(choice)) {
        	owner.activity.openFilePicker();
        }
    }
}
