/*
 * Generic text-edit page: the top-bar title and the input hint come from the "title" and "hint"
 * intent extras, and separate listener classes handle the back and complete buttons. It sends no
 * request, so taskWorking returns null and taskComplete only removes the progress dialog.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.doctor.R;

/**
 * 通用文本编辑页面
 * 
 */
public class CommonEditActivity extends BaseActivity implements TaskListener {

	private String title ="";
	private String hint ="";
	EditText editText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_edit);
		setAsyncListener(this);
		
		// getStringExtra returns null for a missing extra, which replaces the empty-string
		// defaults.
		this.title = this.getIntent().getStringExtra("title");
		this.hint = this.getIntent().getStringExtra("hint");
		initView();
	}
	
	public void initView(){
		this.setTopbarTitle(title, null);
		
		setTopbarLeftbtn(R.drawable.topbtn_back, 0,new CloseEditClickListener(this));
		setTopbarRightbtn(0, R.string.complete, new ConfirmContentClickListener(this));
		
		editText = (EditText)this.findViewById(R.id.editText1);
		editText.setHint(hint);
	}
	
	@Override
	public BaseRequest taskWorking(String[] params) {
		
		return null;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();
	}
	
}
