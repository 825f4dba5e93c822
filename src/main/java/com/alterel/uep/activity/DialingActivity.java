/*
 * Shows a direct-dial form with a phone field, a remark field and a confirm button, and sets a
 * back button in the top bar; separate listener objects handle both clicks.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.alterel.uep.doctor.R;

/**
 * DialingActivity
 * <p/>
 * 直拨电话
 * 
 */
public class DialingActivity extends BaseActivity {

	/**
	 * Package-private so the confirm listener can read the fields.
	 */
	EditText phoneInput, remarkInput;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_meetingdialing);
		
		
		setTopbarTitle(R.string.dialing_text, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new DialingBackListener(this));
		
		phoneInput = (EditText) findViewById(R.id.phone);
		remarkInput = (EditText) findViewById(R.id.remark);
		((Button)findViewById(R.id.addbtn)).setOnClickListener(new DialingConfirmListener(this));
		
	}

	
}
