/*
 * Acts as the launch screen: it hides the main layout, shows progress and drives a chain of
 * startup requests through getContent, taskWorking and taskComplete. A device with no stored
 * deviceToken registers first and then checks the app version, while a separate GetParams request
 * fetches two stored keys. A version response opens the update dialog. Without one, the app logs
 * in again with the saved account and password when online, or opens MainTabActivity offline for a
 * known user; otherwise it goes to RegisterActivity. Back needs two presses within two seconds to
 * exit.
 */
package com.alterel.uep.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Common_CheckAppVersion;
import com.alterel.uep.client.api.request.Common_DeviceRegister;
import com.alterel.uep.client.api.request.Common_GetParams;
import com.alterel.uep.client.api.request.Doctor_Login;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_COMMON_RegisterResp;
import com.alterel.uep.client.api.resp.Api_COMMON_VersionResp;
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

@SuppressLint("ResourceAsColor")
public class MainActivity extends BaseActivity implements TaskListener {
	private long lastBackTime = 0;
	private final String TAG = "MainActivity";
	/**
	 * Starts at 1, and a failed auto-login is retried only while it is below 2, so each activity
	 * instance makes at most one retry.
	 */
	private int retryCount = 1;
	/**
	 * These three views are set by showUpdateDialog from its layout and stay null until that
	 * dialog has been shown.
	 */
	ProgressBar progressBar;
	View progressTip;
	TextView progressTipLabel;
	/**
	 * Set in taskWorking when the saved password was not yet a 32-character hash. taskComplete
	 * then stores the hashed form after a successful login and resets the flag.
	 */
	private boolean pwdNeedsHash = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		((Button) findViewById(R.id.loginbtn)).setOnClickListener(new MainLoginClickListener(this));
		((Button) findViewById(R.id.regbtn)).setOnClickListener(new MainRegisterClickListener(this));
		((Button) findViewById(R.id.itembtn)).setOnClickListener(new MainContrastClickListener(this));
		findViewById(R.id.layout).setVisibility(View.GONE);
		setAsyncListener(this);
		showProgressDlg();
		// A missing deviceToken sends the register request first. taskComplete starts the version
		// check itself once a non-negative device id is saved, so the version check always comes
		// after registration.
		if(SharedDataStore.getInstance().readString("deviceToken")==null)
			getContent(Common_DeviceRegister.class.getName());
		else
			getContent(Common_CheckAppVersion.class.getName());
		// Not part of the register and version chain; it is sent without waiting for either of
		// them.
		getContent(Common_GetParams.class.getName());
		handleViewIntent();
	}
	/**
	 * Acts only on ACTION_VIEW intents that carry data: the URI, its host and its id query
	 * parameter are printed to standard output and used for nothing else.
	 */
	public void handleViewIntent(){
		Intent intent = getIntent();
		String action = intent.getAction();
		if (Intent.ACTION_VIEW.equals(action)) {
			Uri uri = intent.getData();
			if (uri != null) {
				System.out.println(uri.toString());
				String host = uri.getHost();
				String id = uri.getQueryParameter("id");
				System.out.println("Host:"+ host);
				System.out.println("Id:" + id);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBackPress();

			return true;
		}

		return false;
	}

	public void handleBackPress() {
		if ((System.currentTimeMillis() - lastBackTime) > 2000) {
			Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT)
					.show();
			lastBackTime = System.currentTimeMillis();
		} else {
			// Analytics sign-off happens only on the confirmed second press, not on the first one.
			AnalyticsManager.getInstance().signOff();
			MainApplication.getInstance().exitApp();
		}
	}

	/** {@inheritDoc} */
	@Override
	protected void onResume() {
		super.onResume();

		AnalyticsManager.getInstance().pageStart(TAG);
	}

	/** {@inheritDoc} */
        @Override
	protected void onPause() {
                super.onPause();

		AnalyticsManager.getInstance().pageEnd(TAG);
	}
	
	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest req = null;
		if (params[0].equals(Common_DeviceRegister.class.getName())) {
			Common_DeviceRegister request = new Common_DeviceRegister();
			// Builds a string of the form sv:<sdk>,v:<version>,m:<phone type> from values cached
			// in SharedDataStore. The SDK value is read as an int and concatenated to an empty
			// string to turn it into a String.
			request.setDeviceInfo(String
					.format("Android UE sv:%s,v:%s,m:%s", ""+SharedDataStore
							.getInstance().readInt("szSDKVersion"),
							SharedDataStore.getInstance().readString(
									"szVersion"),
							SharedDataStore.getInstance().readString(
									"szPhoneType")));
			return request;
		} else if (params[0].equals(Common_CheckAppVersion.class.getName())) {

			req = new Common_CheckAppVersion("android",
					CacheDateUtils.getAppVersionName());
		} else if (params[0].equals(Doctor_Login.class.getName())) {
			// params[2] comes from getPassword, which LoginActivity fills with the hash. Any
			// length other than 32 is treated as plain text and hashed with the same salt before
			// sending.
			String pwd = params[2];
			// a stored password is already a 32-char MD5 hash
			if(pwd.length()!=32){
				pwdNeedsHash = true;
				pwd = Md5Util.md5Hex(params[2] + "acme.example!");
			}

			req = new Doctor_Login(params[1], pwd);
		}else if(params[0].equals(Common_GetParams.class.getName())){
			req = new Common_GetParams("oss","k");
		}

		return req;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();
		
		if (request == null)
			return;

		if (params[0].equals(Common_DeviceRegister.class.getName())) {
			Api_COMMON_RegisterResp res = (Api_COMMON_RegisterResp) request.getResponse();
			if (res != null) {
				DebugLogCat.LogDbg("", "" + res.deviceId);
				SharedDataStore.getInstance().saveDeviceInfo(res.deviceId, res.deviceSecret, res.deviceToken);
			}
			// A device id below zero after the attempt shows the init-error alert, and the version
			// check is not started.
			if (SharedDataStore.getInstance().getDeviceId() < 0) {
				showAlertDlg2(getResources().getString(R.string.initerror), R.string.dialogtitle, R.string.ok, new MainDialogNoopListener(this), 0, null, false);
			}else{
				getContent(Common_CheckAppVersion.class.getName());
			}

		} else if (params[0].equals(Common_CheckAppVersion.class.getName())) {
			Api_COMMON_VersionResp res = (Api_COMMON_VersionResp) request.getResponse();
			if (res != null) {
				// Any non-null version response opens the update dialog instead of taking the
				// auto-login path below.
				showUpdateDialog(res.url, res.version, res.descp);
			} else {
				// Three outcomes. Online, with a user id above zero and both account and password
				// saved, it logs in again. Offline with a saved user id, it opens MainTabActivity
				// on that user's local data without a server call. Anything else, such as a first
				// run with user id 0, goes to RegisterActivity.
				if (CommonUtils.isNetworkAvailable(this) && SharedDataStore.getInstance().getUserId() > 0
						&& SharedDataStore.getInstance().getAccount() != null && SharedDataStore.getInstance().getPassword() != null) {
					getContent(Doctor_Login.class.getName(), SharedDataStore.getInstance().getAccount(), SharedDataStore.getInstance().getPassword());
				} else if(!CommonUtils.isNetworkAvailable(this) && SharedDataStore.getInstance().getUserId() > 0){
					LocalDataStore.getInstance().switchUser((SharedDataStore.getInstance().getUserId()));
					startActivity(new Intent(this,MainTabActivity.class));
				}else{
					removeProgressDlg();
					startActivity(new Intent(this,RegisterActivity.class));
				}
			}
		} else if (params[0].equals(Doctor_Login.class.getName())) {
			removeProgressDlg();
			Api_DOCTOR_LoginResp response = (Api_DOCTOR_LoginResp) request.getResponse();
			if (response != null) {
				AnalyticsManager.getInstance().signIn(""+response.userId);
				Log.e("", response.userId + ", " + response.expire);
				SharedDataStore.getInstance().saveUserToken(response.userId, response.token, response.expire);
				SharedDataStore.getInstance().saveFirstLogin("false");
				// The hash is recomputed from params[2] with the same 32-length test and salt, so
				// the saved password becomes the hash and later launches send it unchanged.
				if(pwdNeedsHash){
					String pwd = params[2];
					if(pwd.length()!=32){
						pwdNeedsHash = true;
						pwd = Md5Util.md5Hex(params[2] + "acme.example!");
					}
					SharedDataStore.getInstance().putValue("password", pwd);		
					pwdNeedsHash = false;		
				}
				MessageHandler.clearHandled(response.userId);
				LocalDataStore.getInstance().switchUser((response.userId));
				if (MainApplication.getInstance().getDoctorEntity() == null) {
					Task.call(new MainClearDataTask(this), Task.BACKGROUND_EXECUTOR);
				}
				Intent intent = new Intent(this, MainTabActivity.class);
				startActivity(intent);
			} else {
				if(request.getReturnMessage()!=null){
					showToast(request.getReturnMessage());
				}
				// With account and password saved, a failure triggers one retry: retryCount goes
				// from 1 to 2, and a second failure goes to RegisterActivity because response is
				// still null.
				if(retryCount<2 && !CommonUtils.isEmpty(SharedDataStore.getInstance().getAccount()) && !CommonUtils.isEmpty(SharedDataStore.getInstance().getPassword())){
					retryCount++;
					getContent(Doctor_Login.class.getName(), SharedDataStore.getInstance().getAccount(), SharedDataStore.getInstance().getPassword());
				}else if(response==null){
					startActivity(new Intent(this,RegisterActivity.class));
				}
			}
		} else if (params[0].equals(Common_GetParams.class.getName())) {
			Api_COMMON_ParamEntity_ArrayResp response = (Api_COMMON_ParamEntity_ArrayResp) request.getResponse();
			if(response!=null){
				for(Api_COMMON_ParamEntity p: response.value){
					// Only entries with idx 0 and 1 are kept, through setAk and setSk; every other
					// idx is ignored.
					if(p.idx==0){
						SharedDataStore.getInstance().setAk(p.value);
					}else if(p.idx==1){
						SharedDataStore.getInstance().setSk(p.value);
					}
				}
			}
		}
	}
	public void showUpdateDialog(String url,String version,String content) {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		// show() comes before setContentView so the custom layout replaces the default alert
		// content instead of being overwritten when the dialog is first created.
		dialog.show();
		View view = this.getLayoutInflater().inflate(R.layout.dialog_progress_view,null);
		dialog.setContentView(view);
		// Back and outside touches cannot dismiss the dialog, so it is left through the two
		// buttons set up below.
		dialog.setCancelable(false);
		TextView title = (TextView) view.findViewById(R.id.dialog_title);
		title.setText("优医新版本来啦");
		TextView body = (TextView) view.findViewById(R.id.mydialog_content);
		body.setText(String.format("版本%s\n%s", version,content));
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		progressTip = view.findViewById(R.id.progressBar_tip);
		progressTipLabel = (TextView) view.findViewById(R.id.progressBar_tip_label);
		View bottom_btns = view.findViewById(R.id.mydialog_bottom);
		view.findViewById(R.id.cut_line).setVisibility(View.VISIBLE);
		bottom_btns.setVisibility(View.VISIBLE);
		Button leftButton = (Button) view.findViewById(R.id.left_btn);
		leftButton.setText(R.string.apk_install_cancel);
		leftButton.setOnClickListener(new MainLoginDialogListener(this, dialog));
		Button rightButton = (Button) view.findViewById(R.id.right_btn);
		rightButton.setText(R.string.apk_install);
		rightButton.setOnClickListener(new MainUpdateDownloadListener(this, rightButton,url,version,dialog));

	}
      /**
       * Created together with the activity and given a reference to it; how it handles messages is
       * defined in MainProgressHandler.
       */
      Handler handler = new MainProgressHandler(this);
}
