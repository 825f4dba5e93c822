/*
 * Drives the password reset screen: one button requests an SMS code for the entered phone number,
 * and the other submits the phone, code and new password. Both actions validate input on the UI
 * thread and end in getContent. taskWorking turns those arguments into the matching request, and
 * taskComplete reports the outcome. A successful reset stores the account and the hashed password,
 * then closes the screen.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Common_SendSmsCaptcha;
import com.alterel.uep.client.api.request.Doctor_ForgetPassword;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.SharedDataStore;
import com.alterel.uep.util.crypto.Md5Util;

import java.util.Timer;

public class FindPwdActivity extends BaseActivity implements TaskListener {
	Handler handler = new Handler();
	Timer countdownTimer;
	/**
	 * Seconds left on the resend countdown; requestCode sets it to 60 before each timer start.
	 */
	int countdownSeconds = 5 * 60;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_findpwd);
		setTopbarTitle(R.string.findpwd, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new FindPwdFinishListener(this));
		setAsyncListener(this);
		Button code = (Button) this.findViewById(R.id.codebtn);
		code.setOnClickListener(new FindPwdSubmitListener(this));
		
		Button submit = (Button) this.findViewById(R.id.submitbtn);
		submit.setOnClickListener(new FindPwdNextListener(this));
	}
	
	final void requestCode() {
		EditText phone = (EditText) this.findViewById(R.id.phone);
		String phoneNum = phone.getText().toString();
		// The code request demands exactly 11 characters before the format check, whereas
		// submitReset first rejects only an empty field.
		if (phoneNum.length() != 11) {
			this.showToast(R.string.please_right_phone);
			return ;
		}
		if (!CacheDateUtils.isValidPhone(phoneNum)) {
			this.showToast(R.string.please_right_phone);
			return ;
		}
		
		Button bt = (Button) this.findViewById(R.id.codebtn);
		countdownSeconds = 60;
		countdownTimer = new Timer();
		// The countdown task first runs after 10 ms and then every 1000 ms, and the code button is
		// disabled at the same moment.
		countdownTimer.schedule(new FindPwdCountdownTask(this), 10, 1000);
		bt.setEnabled(false);
		this.showProgressDlg(R.string.getcode);
		this.getContent(Common_SendSmsCaptcha.class.getName(), phoneNum);
	}
	
	final void submitReset() {
		EditText phone = (EditText) this.findViewById(R.id.phone);
		String phoneNum = phone.getText().toString();
		if (phoneNum.length() == 0) {
			this.showToast(R.string.please_input_phone);
			return ;
		}
		if (!CacheDateUtils.isValidPhone(phoneNum)) {
			this.showToast(R.string.please_right_phone);
			return ;
		}
		
		EditText code = (EditText) this.findViewById(R.id.code);
		String codeValue = code.getText().toString();
		if (codeValue.length() == 0) {
			this.showToast(R.string.please_input_code);
			return ;
		}
		
		EditText pwd = (EditText) this.findViewById(R.id.pwd);
		String pwdValue = pwd.getText().toString();
		if (pwdValue.length() == 0) {
			this.showToast(R.string.please_input_pwd);
			return ;
		}
		if (!CacheDateUtils.isValidPassword(pwdValue)) {
			this.showToast(R.string.please_right_pwd);
			return ;
		}

		// the password is sent salted and hashed
		String md5Value = Md5Util.md5Hex(pwdValue + "acme.example!");
		this.showProgressDlg(R.string.submiting);
		// Argument order is request name, phone, code, hash; taskWorking and taskComplete read
		// these as args[1] to args[3].
		this.getContent(Doctor_ForgetPassword.class.getName(), phoneNum, codeValue, md5Value);
	}

	@Override
	public BaseRequest taskWorking(String[] args) {
		BaseRequest dispatcher = null;
		if (args[0].equals(Common_SendSmsCaptcha.class.getName())) {
			dispatcher = new Common_SendSmsCaptcha(args[1]);
		} else if (args[0].equals(Doctor_ForgetPassword.class.getName())) {
			dispatcher = new Doctor_ForgetPassword(args[1], args[2], args[3]);
		}
		return dispatcher;
	}
	
	@Override
	public void taskComplete(BaseRequest dispatcher, String[] args) {
		removeProgressDlg();
		if (dispatcher != null) {
			if (args[0].equals(Common_SendSmsCaptcha.class.getName())) {
				Api_BoolResp resp = (Api_BoolResp) dispatcher.getResponse();
				// A false value shows the server's return message, and a null response shows
				// nothing.
				if (resp != null && resp.value) {
					this.showToast(R.string.getcodeOK);
				} else if (resp != null) {
					this.showToast(dispatcher.getReturnMessage());
				}
			} else if (args[0].equals(Doctor_ForgetPassword.class.getName())) {
				Api_BoolResp resp = (Api_BoolResp) dispatcher.getResponse();
				if (resp != null) {
					if (resp.value) {
						// The stored password is the MD5 hash from args[3], not the typed text.
						SharedDataStore.getInstance().putValue("account", args[1]);
						SharedDataStore.getInstance().putValue("password", args[3]);
						this.showToast("密码修改成功");
						this.finish();
					}
				} else {
					// With no parsed response, the server message is shown, or a fixed failure
					// text when there is none. A response whose value is false shows nothing and
					// leaves the screen open.
					if (dispatcher.getReturnMessage() != null) {
						this.showToast(dispatcher.getReturnMessage());
					} else {
						this.showToast("密码修改失败");
					}
				}
			}
		}
	}
}
