/*
 * Runs the doctor sign-up screen, which checks the name, phone, SMS code and password fields and
 * then sends an SMS-captcha request or a registration request through getContent. The string
 * arguments given to getContent come back in taskWorking, which builds the request, and in
 * taskComplete, which handles the reply; both pick the case by the first argument, the request
 * class name. A successful registration stores the token and credentials, switches the local store
 * to the new user and opens RegisterDetailActivity. Pressing Back twice within two seconds exits
 * the app.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import bolts.Task;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Common_SendSmsCaptcha;
import com.alterel.uep.client.api.request.Doctor_DoRegister;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_LoginResp;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.service.MessageHandler;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;
import com.alterel.uep.util.crypto.Md5Util;

import java.util.Timer;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity implements TaskListener {

	private final String pageName = "register_page";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initTopStatusBar();
		findViewById(R.id.register_view).setOnClickListener( new RegisterHideKeyboardListener(this) );

		setTopbarTitle(R.string.docregister, null);
		// Registers this activity as the TaskListener, so taskWorking and taskComplete receive the
		// requests started by getContent.
		setAsyncListener(this);
		// 右侧客服电话按钮
		setTopbarRightbtn(R.drawable.call_telephone_icon, 0, new RegisterCallServiceClickListener(this));

		Button btn = (Button) findViewById(R.id.codebtn);
		btn.setOnClickListener(new RegisterSubmitClickListener(this));

		btn = (Button) findViewById(R.id.showbtn);
		btn.setOnClickListener(new RegisterPasswordToggleListener(this));


		// 初始是选中， 所以按钮可用
		registerButton = (Button) findViewById(R.id.regbtn);
		registerButton.setOnClickListener(new RegisterCheckClickListener(this));
		registerButton.setEnabled(false);			
		provisionImage = (ImageView) findViewById(R.id.provision_image);
		provisionImage.setTag("unchecked");
		findViewById(R.id.provision_view).setOnClickListener( new RegisterAgreementToggleListener(this) );
		// init value
		provisionImage.setTag("checked");
		registerButton.setEnabled(true);
		provisionImage.setImageResource(R.drawable.checkbox_select_icon);

		btn = (Button) findViewById(R.id.agreebtn);
		btn.setOnClickListener(new RegisterContrastClickListener(this));

		btn = (Button) findViewById(R.id.login_btn);
		btn.setOnClickListener(new RegisterLoginClickListener(this));
		nameEdit = (EditText) findViewById(R.id.name);
		nameEdit.addTextChangedListener( new RegisterPhoneTextWatcher(this) );

	}

	/**
	 * The loader runs on the background executor and the callback on the UI thread, so only the
	 * callback may touch views.
	 */
	final void startAsyncLoad(){
		Task.call(new RegisterServicePhoneLoader(this),
				Task.BACKGROUND_EXECUTOR).continueWith(
						new RegisterCallPhoneCallback(this),
						Task.UI_THREAD_EXECUTOR); 	
	}
	EditText nameEdit;
	int maxLength = 20;

	//去掉特殊字符
	public static String stripSpecialChars(String mString) {
		String pString = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\-\\s]";
		return Pattern.compile(pString).matcher(mString).replaceAll("");
	}

	Handler handler = new Handler();
	/**
	 * Seconds left before another code can be requested; taskComplete resets it to 60 when a code
	 * is sent.
	 */
	int countdownSeconds = 120;
	Timer countdownTimer = null;
	/** 发送短信验证码 */
	final void sendSmsCode(){
		String username =((EditText) findViewById(R.id.phone))
				.getText().toString();
		if (username.length() != 11) {
			showToast(R.string.please_right_phone);
			return;
		}

		// 粗略的检查phone是否合法
		boolean isValidPhone = CacheDateUtils
				.isValidPhone(username);
		if (!isValidPhone) {
			showToast(R.string.please_right_phone);
			return;
		}

		Button btn = (Button) findViewById(R.id.codebtn);
		btn.setEnabled(false);
		showProgressDlg(R.string.getcode);
		getContent( Common_SendSmsCaptcha.class.getName(), username );
	}


	@Override
	protected void onResume() {
		super.onResume();
		// 页面统计
		AnalyticsManager.getInstance().pageStart(pageName);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 页面统计
		AnalyticsManager.getInstance().pageEnd(pageName);
	}

	/** 提交注册命令 */
	final void submitRegistration() {
		String realname = ((EditText) findViewById(R.id.name))
				.getText().toString();
		if (realname.length() == 0) {
			showToast(R.string.please_input_name);
			return;
		} else {
			// Unlike stripSpecialChars, this class has no hyphen or whitespace, so "Li Ming"
			// passes. find() rejects the name if any single character matches.
			String pString = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
			boolean isRight = Pattern.compile(pString).matcher(realname).find();
			if(isRight){
				showToast(R.string.input_other_str);
				return;
			}
		}
		String username =((EditText) findViewById(R.id.phone))
				.getText().toString();
		if (username.length() != 11) {
			showToast(R.string.please_input_phone);
			return;
		} else {
			// 粗略的检查phone是否合法
			boolean isValidPhone = CacheDateUtils
					.isValidPhone(username);
			if (!isValidPhone) {
				showToast(R.string.please_right_phone);
				return;
			}
		}
		String code = ((EditText) findViewById(R.id.code)).getText()
				.toString();
		if (code.length() == 0) {
			showToast(R.string.please_input_code);
			return;
		}
		String pwd = ((EditText) findViewById(R.id.pwd)).getText()
				.toString();
		if (pwd.length() == 0) {
			showToast(R.string.please_input_pwd);
			return;
		}
		// 校验密码的正确性
		boolean isValidPwd = CacheDateUtils
				.isValidPassword(pwd);
		if (!isValidPwd) {
			showToast(R.string.please_right_pwd);
			return;
		}
		// Only the MD5 hex of the password plus a fixed suffix is sent, and that hash later
		// becomes args[4] in taskComplete.
		String encodePassword = Md5Util
				.md5Hex(pwd + "acme.example!");
		// May be empty; taskWorking sets the invite code on the request only when it is non-empty.
		String inviteCode = ((EditText) findViewById(R.id.invite_code)).getText().toString();

		showProgressDlg(R.string.registering);
		// Stays disabled until the registration reply reaches taskComplete, which blocks duplicate
		// submissions.
		registerButton.setEnabled(false);
		getContent(Doctor_DoRegister.class.getName(),
				realname, username, code, encodePassword, inviteCode);
	}

	Button registerButton;
	ImageView provisionImage;



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandle = false;
		if (keyCode == KeyEvent.KEYCODE_BACK  ){
			isHandle = true;
			exitOnBackPress();
		} 
		return isHandle ;
	}

	long lastBackPressTime;
	/**
	 * lastBackPressTime starts at 0, so the first press always shows the toast. For a press at
	 * 10000 ms, a second press at 11500 ms (1500 ≤ 2000) exits, while one at 12500 ms shows the
	 * toast again and resets the time.
	 */
	public void exitOnBackPress(){
		long currentTime = System.currentTimeMillis();
		if ( currentTime - lastBackPressTime > 2000 ){
			Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		}else{	
			MainApplication.getInstance().exitApp();			
		}			
	}
	@Override
	public BaseRequest taskWorking(String[] args) {
		BaseRequest baseRequest = null;
		if (args[0].equals(Common_SendSmsCaptcha.class.getName())) {
			baseRequest = new Common_SendSmsCaptcha(args[1]);
		}else if (args[0].equals(Doctor_DoRegister.class.getName())) {
			baseRequest = new Doctor_DoRegister(args[1], args[2], args[3], args[4]);
			if (!CommonUtils.isEmpty(args[5])) {
				((Doctor_DoRegister) baseRequest).setInvitCode(args[5]);
			}
		}
		return baseRequest;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] args) {
		// The progress dialog is removed before the null check, so it closes even when no request
		// was built.
		removeProgressDlg();
		if (request == null) {
			return;
		}
		if (args[0].equals(Common_SendSmsCaptcha.class.getName())) {
			Api_BoolResp resp = (Api_BoolResp) request.getResponse();
			if (resp != null) {
				// On success the countdown task runs every 1000 ms after a 10 ms delay.
				if (resp.value) {
					showToast(R.string.getcodeOK);
					countdownSeconds = 60;
					// 开始计时
					countdownTimer = new Timer();
					countdownTimer.schedule(new RegisterCountdownTimerTask(this), 10, 1000);
				} else {
					showToast(request.getReturnMessage());
					Button btn = (Button) findViewById(R.id.codebtn);
					btn.setText(" 获取验证码 ");
					btn.setEnabled(true);
					btn.setTextColor(getResources().getColor(
							R.color.default_text));
					btn.setBackgroundResource(R.drawable.line_gray_border_v3);
				}
			} else {
				showToast(R.string.connect_server_error);
				Button btn = (Button) findViewById(R.id.codebtn);
				btn.setText(" 获取验证码 ");
				btn.setEnabled(true);
				btn.setTextColor(getResources().getColor(R.color.default_text));
				btn.setBackgroundResource(R.drawable.line_gray_border_v3);
			}

		} else if (args[0].equals(Doctor_DoRegister.class.getName())) {
			// Re-enabled whatever the outcome, so a failed attempt can be resubmitted.
			registerButton.setEnabled(true);
			Api_DOCTOR_LoginResp resp = (Api_DOCTOR_LoginResp) request
					.getResponse();
			if (resp != null) {
				Log.e("", resp.userId+ ", " + resp.expire);
				// 用户注册成功
				SharedDataStore.getInstance().saveUserToken(
						resp.userId, resp.token, resp.expire);
				SharedDataStore.getInstance().putValue("account", args[2]);
				SharedDataStore.getInstance().putValue("password", args[4]);
				LocalDataStore.getInstance().switchUser(resp.userId);
				MessageHandler.clearHandled(resp.userId);

				// With no doctor entity in the application, RegisterLogoutLoader runs in the
				// background with no continuation; the detail screen starts without waiting for
				// it.
				if ( MainApplication.getInstance().getDoctorEntity()==null) {
					Task
					.call(new RegisterLogoutLoader(this),
							Task.BACKGROUND_EXECUTOR);
				}
				startActivity(new Intent(this, RegisterDetailActivity.class));
			} else {
				// A server message is preferred; the generic failure string is shown only when
				// none was returned.
				if (request.getReturnMessage() != null) {
					showToast(request.getReturnMessage());
				} else {
					showToast(R.string.registerfail);
				}

			}

		}
	}
}
