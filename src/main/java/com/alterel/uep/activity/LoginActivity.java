/*
 * Shows the doctor login form, checks the phone number and password on the device, and sends a
 * Doctor_Login request. The parameters given to getContent reach taskWorking, which builds the
 * request, and then taskComplete, which handles the reply. On success it saves the token, the
 * account and the hashed password, switches local data to the returned user and opens
 * MainTabActivity. The action extra decides what back does: when it is empty the screen finishes,
 * and otherwise a second press within two seconds exits the app.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_Login;
import com.alterel.uep.client.api.resp.Api_DOCTOR_LoginResp;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.service.MessageHandler;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;
import com.alterel.uep.util.crypto.Md5Util;

import bolts.Task;

public class LoginActivity extends BaseActivity implements TaskListener {

	EditText				phoneInput;
	EditText				pwdInput;
	String					action;
	long					lastBackTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_login);
		action = getIntent().getStringExtra("action");

		findViewById(R.id.login_view).setOnClickListener(new LoginHideKeyboardListener(this));

		setTopbarTitle(R.string.login, null);
		initTopStatusBar();

		if (CommonUtils.isEmpty(action)) {
			setTopbarLeftbtn(R.drawable.topbtn_back, 0, new LoginCloseListener(this));
		}
		// Makes this activity the TaskListener, so the getContent call in attemptLogin is served
		// by taskWorking and taskComplete.
		setAsyncListener(this);

		setTopbarRightbtn(R.drawable.call_telephone_icon, 0, new LoginHotlineListener(this));

		((Button) findViewById(R.id.loginbtn)).setOnClickListener(new LoginNetworkCheckListener(this));
		((Button) findViewById(R.id.pwdbtn)).setOnClickListener(new LoginFindPwdListener(this));

		phoneInput = (EditText) findViewById(R.id.phone);
		pwdInput = (EditText) findViewById(R.id.pwd);

		phoneInput.setText(SharedDataStore.getInstance().readString("account"));
		pwdInput.setText("");
	}

	final void requestPermissions() {
		// LoginFetchTelephoneTask runs on the Bolts background executor, and its finished task is
		// then passed to LoginHotlineCallResultHandler on the UI thread.
		Task.call(new LoginFetchTelephoneTask(this), Task.BACKGROUND_EXECUTOR).continueWith(new LoginHotlineCallResultHandler(this),
			Task.UI_THREAD_EXECUTOR);
	}

	final void attemptLogin() {
		hideSoftInput((EditText) findViewById(R.id.phone));

		String acc = phoneInput.getText().toString();
		String pwd = pwdInput.getText().toString();

		// Checks stop at the first failure: empty phone, length other than 11, isValidPhone, then
		// empty password. For example, a 10-digit number shows please_right_phone without reaching
		// isValidPhone.
		if (acc == null || acc.length() == 0) {
			showToast(R.string.please_input_phone);
		} else if (acc != null && acc.length() != 11) {
			showToast(R.string.please_right_phone);
		} else if (!CacheDateUtils.isValidPhone(acc)) {
			showToast(R.string.please_right_phone);
		} else if (pwd == "" || pwd.length() <= 0) {
			showToast(R.string.please_input_pwd);
		} else {
			// the password is sent as a salted MD5 hash
			String tmp = Md5Util.md5Hex(pwd + "acme.example!");

			showProgressDlg(R.string.logining);
			// params[0] is the request class name that taskWorking and taskComplete match on.
			// params[1] is the phone, and params[2] is the 32-character hex hash, not the plain
			// password.
			getContent(Doctor_Login.class.getName(), acc, tmp);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (CommonUtils.isEmpty(action))
				this.finish();
			else
				handleBackPress();

			return true;
		}

		return false;
	}

	public void handleBackPress() {
		// After a press at time T, another press before T+2000 ms exits the app. A press after
		// that only shows the hint again and restarts the window.
		if ((System.currentTimeMillis() - lastBackTime) > 2000) {
			Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
			lastBackTime = System.currentTimeMillis();
		} else {
			MainApplication.getInstance().exitApp();
		}
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest req = null;

		if (params[0].equals(Doctor_Login.class.getName()))
			req = new Doctor_Login(params[1], params[2]);

		return req;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();
		if (request == null)
			return;

		if (params[0].equals(Doctor_Login.class.getName())) {
			Api_DOCTOR_LoginResp response = (Api_DOCTOR_LoginResp) request.getResponse();
			if (response != null) {
				DebugLogCat.LogDbg("", response.userId + ", " + response.expire);
				SharedDataStore.getInstance().saveUserToken(response.userId, response.token, response.expire);
				SharedDataStore.getInstance().saveFirstLogin("true");
				LocalDataStore.getInstance().switchUser(response.userId);
				// params[2] is the hash from attemptLogin, so the saved password is already
				// hashed. MainActivity's auto-login recognises it by its 32-character length.
				SharedDataStore.getInstance().putValue("account", params[1]);
				SharedDataStore.getInstance().putValue("password", params[2]);
				MessageHandler.clearHandled(response.userId);
				SessionManager.getInstance().clearCache();
				if (MainApplication.getInstance().getDoctorEntity() == null) {
					// Runs in the background while MainTabActivity starts, without waiting for it.
					Task.call(new LoginClearDataTask(this), Task.BACKGROUND_EXECUTOR);
				}
				Intent intent = new Intent(this, MainTabActivity.class);
				startActivity(intent);
			} else if (request.getReturnMessage() != null) {
				showToast(request.getReturnMessage());
			} else {
				showToast("登录失败，请检查网络是否可用");
			}
		}
	}
}
