/*
 * Shows the registration-complete screen and wires the top-bar back button and the OK button to
 * listeners that each receive this activity.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.Button;

import com.alterel.uep.doctor.R;

public class RegisterOKActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registerok);
		setTopbarTitle(R.string.app_name, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new RegisterOKFinishClickListener(this));
		((Button) findViewById(R.id.okbtn)).setOnClickListener(new RegisterOKMainClickListener(this));
	}

}
