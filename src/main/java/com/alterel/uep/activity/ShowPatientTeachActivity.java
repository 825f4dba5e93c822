/*
 * Shows a patient-education file in a WebView and lets the user edit, send or select it. The file
 * arrives as JSON in the "file" extra. initData parses it and sets up the top bar and bottom
 * button from the action extras. initWebView then either loads the file's description as a URL or
 * runs a background preview task whose callback continues on the UI thread. Results from other
 * screens can start a batch send or replace the shown file and reload the page, and leaving the
 * screen tears down the WebView.
 */
package com.alterel.uep.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Button;

import bolts.Task;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.VideoEnabledWebView;

import org.json.JSONException;

public class ShowPatientTeachActivity extends BaseActivity implements
		TaskListener {

	public static String FROM_CHAT = "fromChat";
	
	Api_FILE_UserFileEntity userFile;
	VideoEnabledWebView webView;
	private Button sendButton;
	String filePath;

	String fromAction;
	String actionType;
	long sessionId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 开启硬件加速
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

		setContentView(R.layout.activity_show_patient_teach);

		setAsyncListener(this);

		initData();
	}

	public void initData() {
		filePath = getIntent().getStringExtra("file");
		fromAction = getIntent().getStringExtra("fromAction");
		actionType = getIntent().getStringExtra("actionType");
		// The default is the field's own value, which is 0 on first creation.
		sessionId = getIntent().getLongExtra("sessionId", sessionId);

		// A parse failure is swallowed and leaves userFile null: no title, no edit button, and the
		// preview-task path in initWebView.
		if (!CommonUtils.isEmpty(filePath)) {
			try {
				userFile = Api_FILE_UserFileEntity.deserialize(filePath);
				setTopbarTitle(userFile.fileName, null);
			} catch (JSONException e) {
			}
		}

		setTopbarLeftbtn(R.drawable.topbtn_back, 0,
				new PatientTeachFinishListener(this));
		// Editing is offered only when the file has a nonzero userId and its type is not 7.
		if (userFile != null && userFile.userId != 0
				&& userFile.type != 7) {
			setTopbarRightbtn(0, R.string.edit, new PatientTeachEditListener(
					this));
		}

		webView = (VideoEnabledWebView) findViewById(R.id.webview);
		initWebView();

		sendButton = (Button) findViewById(R.id.sendBtn);
		// In "select" mode the button is relabelled as adding the file to a follow-up plan and
		// returns a result; in every other mode it sends.
		if ("select".equals(actionType)) {
			sendButton.setText("添加到随访计划");
			sendButton.setOnClickListener(new PatientTeachResultListener(this));
		} else {
			sendButton.setOnClickListener(new PatientTeachSendListener(this));
		}
		
		View bottomView = findViewById(R.id.bottom_view);
		// The bottom bar is hidden only when the screen was opened from chat and is also in "show"
		// mode.
		if (FROM_CHAT.equals(fromAction) && "show".equals(actionType)) {
			bottomView.setVisibility(View.GONE);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void initWebView() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);

		webView.setWebViewClient(getDefaultWebViewClient());
		webView.setWebChromeClient(new WebChromeClient());

		showProgressDlg();

		// Type 7 files load their description directly as a URL. Every other file goes through
		// PatientTeachPreviewTask off the UI thread, and PatientTeachPreviewCallback continues on
		// the UI thread. The progress dialog is shown first on both paths.
		if (userFile != null && userFile.type == 7) {
			webView.loadUrl(userFile.description);
		} else {
			Task.call(new PatientTeachPreviewTask(this), Task.BACKGROUND_EXECUTOR)
					.continueWith(new PatientTeachPreviewCallback(this), Task.UI_THREAD_EXECUTOR);

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (Activity.RESULT_OK == resultCode) {
			// The R.string.patient_teach resource id serves as the request code. A non-empty ids
			// array starts a background batch send. Independently, a returned file extra replaces
			// userFile and reloads the page.
			if (requestCode == R.string.patient_teach) {

				if (data != null) {
					long[] ids = data.getLongArrayExtra("ids");
					if (ids != null && ids.length > 0) {
						showProgressDlg();
						Task.call(new PatientTeachBatchSendTask(this, ids), Task.BACKGROUND_EXECUTOR)
								.continueWith(new PatientTeachSentCallback(this), Task.UI_THREAD_EXECUTOR);
					}

					filePath = data.getStringExtra("file");
					if (filePath != null) {
						try {
							userFile = Api_FILE_UserFileEntity
									.deserialize(filePath);
							setTitle(userFile.fileName);
						} catch (JSONException e) {
						}
						setTopbarTitle(userFile.fileName, null);
						initWebView();
					}
				}
			} else {
				// Any other successful request code only handles a returned file, parsing it again
				// and reloading the WebView.
				if (data != null) {
					filePath = data.getStringExtra("file");
					if (filePath != null) {
						try {
							userFile = Api_FILE_UserFileEntity
									.deserialize(filePath);
							setTitle(userFile.fileName);
						} catch (JSONException e) {
						}
						setTopbarTitle(userFile.fileName, null);
						initWebView();
					}
				}

			}
		}
	}

	/**
	 * taskWorking builds no request here, so completion only dismisses the progress dialog.
	 */
	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		return null;
	}

	@Override
	public void finish() {
		// After finishing, the decor views are removed and the WebView is destroyed so its
		// resources are released.
		super.finish();
		((ViewGroup) getWindow().getDecorView()).removeAllViews();
		webView.removeAllViews();
		webView.destroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the web history. Only when there is no history is the WebView torn down
		// before the default back handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			} else {
				((ViewGroup) getWindow().getDecorView()).removeAllViews();
				webView.removeAllViews();
				webView.destroy();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
