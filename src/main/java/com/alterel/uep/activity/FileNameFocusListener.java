/*
 * Copies the file-name field's text into the activity when the field loses focus, so the
 * activity.filename value that getView rebinds from keeps what was typed.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

// 監聽文件名稱項的焦點事件
class FileNameFocusListener implements View.OnFocusChangeListener {

	final FileUploadAdapter adapter;
	
	FileNameFocusListener(FileUploadAdapter adapter) {
		this.adapter = adapter;
	}
	
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			EditText et = (EditText) v;
			Editable textEdit = et.getText();
			adapter.activity.filename = textEdit.toString();
		}
	}
	
}
