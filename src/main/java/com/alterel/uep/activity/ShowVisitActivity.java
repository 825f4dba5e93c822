/*
 * Shows a visit questionnaire template in a WebView. Depending on the "actionType" extra, the user
 * can view its status, send it, edit it or select it for a follow-up plan. initData parses the
 * template JSON, then updateViewsByAction sets up the buttons and calls loadWebView. loadWebView
 * fetches the form in a background task and loads it from a UI-thread callback. The WebView's
 * file-chooser hooks park their callbacks in fileCallback or filesCallback and launch a picker,
 * and onActivityResult hands the picked Uri back. Reminder and chat-session requests go through
 * taskWorking and taskComplete, keyed by request class name.
 */
package com.alterel.uep.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import bolts.Task;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Session_CreateSession;
import com.alterel.uep.client.api.request.Timeline_RemindUser4Questionnaire;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.client.api.resp.Api_TIMELINE_SimpleTemplateEntity;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.VideoEnabledWebView;

import org.json.JSONException;

public class ShowVisitActivity extends BaseActivity implements TaskListener {

	public static String FROM_MY = "fromMy";
	public static String FROM_CHAT = "fromChat";
	public static String FROM_SESSION_LIST = "fromSessionList";

	Api_TIMELINE_SimpleTemplateEntity template;
	VideoEnabledWebView webView;
	Button sendBtn;
	private Button editBtn;
	String fileJson;

	String fromAction;
	String actionType;
	long patientId;

    /**
     * These are the pending result callbacks for the WebView file choosers. fileCallback pairs
     * with request code 1 and filesCallback with request code 2, and each is cleared once a result
     * is delivered.
     */
    public ValueCallback<Uri> fileCallback;
    public ValueCallback<Uri[]> filesCallback;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//开启硬件加速
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

		setContentView(R.layout.activity_show_visit);
		setAsyncListener(this);

		initData();
	}

	public void initData() {
		fileJson = getIntent().getStringExtra("file");
		fromAction = getIntent().getStringExtra("fromAction");
		actionType = getIntent().getStringExtra("actionType");
		// patientId defaults to 0 when the extra is missing.
		patientId = getIntent().getLongExtra("patientId", 0);

		// If the JSON fails to parse, template stays null and the title is left unset.
		if (!CommonUtils.isEmpty(fileJson)) {
			try {
				template = Api_TIMELINE_SimpleTemplateEntity
						.deserialize(fileJson);
				setTopbarTitle(template.name, null);
			} catch (JSONException e) {
			}
		}

		editBtn = (Button) findViewById(R.id.me_edit);
		sendBtn = (Button) findViewById(R.id.sendBtn);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new VisitCloseListener(
				this));

		webView = (VideoEnabledWebView) findViewById(R.id.webview);

		updateViewsByAction();
	}
	
	/**
	 * Each known mode calls loadWebView: "edit" passes false and the others pass true. "show"
	 * hides both buttons and also starts a background questionnaire load. "send" wires the buttons
	 * differently when opened from chat. "select" keeps only the send button, relabelled as adding
	 * to a follow-up plan. Any other actionType loads nothing.
	 */
	public void updateViewsByAction() {
		if ("show".equals(actionType)) {
			loadWebView(true);
			editBtn.setVisibility(View.GONE);
			sendBtn.setVisibility(View.GONE);
            Task.call(new LoadQuestionnaireTask(this), Task.BACKGROUND_EXECUTOR)
                    .continueWith(new QuestionnaireStatusCallback(this), Task.UI_THREAD_EXECUTOR);
		} else if ("send".equals(actionType)) {
			loadWebView(true);
			if (FROM_CHAT.equals(fromAction)) {
				editBtn.setOnClickListener(new SendQuestionClickListener(this));
				sendBtn.setOnClickListener(new SendSurveyClickListener(this));
			} else {
				editBtn.setOnClickListener(new SelectPatientClickListener3(this));
				sendBtn.setOnClickListener(new SelectMultiPatientClickListener(this));
			}
		} else if ("edit".equals(actionType)) {
			loadWebView(false);
			editBtn.setVisibility(View.GONE);
			sendBtn.setVisibility(View.GONE);
		} else if ("select".equals(actionType)) {
			loadWebView(true);
			editBtn.setVisibility(View.GONE);
			sendBtn.setVisibility(View.VISIBLE);
			sendBtn.setText("添加到随访计划");
			sendBtn.setOnClickListener(new ConfirmClickListener(this));
		}
	}

	/**
	 * disable is handed to VisitFormPageCallback, which continues on the UI thread after
	 * VisitFormUrlTask runs in the background. Each call installs a new chrome client, and its
	 * file-chooser hooks write into this activity's callback fields.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void loadWebView(boolean disable) {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);

		webView.setWebViewClient(getDefaultWebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {

            // These openFileChooser overloads are not part of WebChromeClient's public API. Each
            // stores a single-Uri callback and opens a chooser with request code 1; the
            // two-argument form accepts any type and the others only images.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                fileCallback = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult( Intent.createChooser( i, "Image Chooser" ), 1 );
            }

            public void openFileChooser( ValueCallback<Uri> uploadMsg, String acceptType ){
                fileCallback = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult( Intent.createChooser( i, "Image Browser" ), 1);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
            {
                fileCallback = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "Image Chooser"), 1);
            }

            // Returning true tells the WebView that a result will be delivered later through
            // filesCallback, which onActivityResult answers for request code 2.
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                openImageChooser(filePathCallback);
                return true;
            }

        });

		showProgressDlg();

        Task.call(new VisitFormUrlTask(this), Task.BACKGROUND_EXECUTOR)
                .continueWith(new VisitFormPageCallback(this, disable), Task.UI_THREAD_EXECUTOR);

	}

    /**
     * Wraps an image GET_CONTENT intent in an explicit ACTION_CHOOSER and starts it with request
     * code 2.
     */
    void openImageChooser(ValueCallback<Uri[]> filePathCallback) {
        filesCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, 2);
    }

    /**
     * Opens the chat screen for the session with type 2 and the "patient" action, then finishes
     * this activity.
     */
    public void openChatList(long sessionId, String patientName) {
		Intent intent = new Intent();
		intent.setClass(this, ChatListActivity.class);
		intent.putExtra("name", patientName);
		intent.putExtra("sessionId", sessionId);
		intent.putExtra("type", 2);
		intent.putExtra("actionType", "patient");
		startActivity(intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// This branch checks only that data is present, not resultCode. Returned ids start
		// SendQuestionsTask, and a positive patientId starts SendQuestionnaireTask. Both can start
		// from one result, and each shows the progress dialog.
		if (requestCode == R.string.visit_question) {
			if (data != null) {
				long[] ids = data.getLongArrayExtra("ids");
				if (ids != null && ids.length > 0) {
					showProgressDlg();
                    Task.call(new SendQuestionsTask(this, ids), Task.BACKGROUND_EXECUTOR)
                            .continueWith(new SendSurveyCallback(this), Task.UI_THREAD_EXECUTOR);
				}
				long pid = data.getLongExtra("patientId", 0);
				if (pid > 0) {
					showProgressDlg();
                    Task.call(new SendQuestionnaireTask(this, pid), Task.BACKGROUND_EXECUTOR)
                            .continueWith(new OpenQuestionnaireCallback(this), Task.UI_THREAD_EXECUTOR);
				}
			}
		} else {
            // A cancelled or failed pick delivers null to the single-Uri callback. Clearing the
            // field afterwards lets the next chooser register a fresh callback.
            if (requestCode == 1) {
                if (null == fileCallback) return;
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            } else if (requestCode == 2) {
                // The array callback receives an empty array rather than null when nothing was
                // picked.
                if (null == filesCallback) return;
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                if (result != null) {
                    filesCallback.onReceiveValue(new Uri[]{result});
                } else {
                    filesCallback.onReceiveValue(new Uri[]{});
                }
                filesCallback = null;
            } else {
                // Any other request code treats a returned file extra as a new template and
                // reloads the page with disable false.
                if (data != null) {
                    fileJson = data.getStringExtra("file");
                    if (fileJson != null) {
                        try {
                            template = Api_TIMELINE_SimpleTemplateEntity
                                    .deserialize(fileJson);
                            setTitle(template.name);
                        } catch (JSONException e) {
                        }
                        setTopbarTitle(template.name, null);
                        loadWebView(false);
                    }
                }
            }
		}
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();
		if (request == null) {
			return;
		}

		// A true BoolResp shows a sent toast and closes the screen. A null or false response keeps
		// the screen open and shows a retry message.
		if (params[0].equals(Timeline_RemindUser4Questionnaire.class.getName())) {
			Api_BoolResp resp = (Api_BoolResp) request.getResponse();
			if (resp != null && resp.value) {
				showToast("提醒消息已发送");
				finish();
			} else {
				showToast("消息发送失败，请重新发送");
			}
		} else if (params[0].equals(Session_CreateSession.class.getName())) {
			removeProgressDlg();
			if (request == null) {
				return;
			}
			// params[2] is used as the patient name for the chat screen. After openChatList has
			// finished this activity, a FinishSyncTask runs in the background if the new session
			// is not yet in LocalDataStore; its result is not awaited.
			Api_SESSION_Session response =  (Api_SESSION_Session) request
					.getResponse();
			if (response != null) {
				openChatList(response.id, params[2]);
                if (LocalDataStore.getInstance().getSession(response.id) == null) {
                    Task.call(new FinishSyncTask(this), Task.BACKGROUND_EXECUTOR);
                }
			}
		}
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
        BaseRequest request = null;
		// params[1] is parsed with CommonUtils.toLong (fallback argument 0) as the reminder's id,
		// and params[2] becomes its detail.
		if(params[0].equals(Timeline_RemindUser4Questionnaire.class.getName())) {
			Timeline_RemindUser4Questionnaire timeline_RemindUser4Questionnaire=new Timeline_RemindUser4Questionnaire(CommonUtils.toLong(params[1], 0));
			timeline_RemindUser4Questionnaire.setDetail(params[2]);
			request = timeline_RemindUser4Questionnaire;
		} else if (params[0].equals(Session_CreateSession.class.getName())) {
			// Session type 2 matches the type openChatList passes to the chat screen, and
			// params[1] is parsed as the patient id.
			Session_CreateSession session_CreateSession = new Session_CreateSession(
					2);
			session_CreateSession.setPatientId(CommonUtils.toLong(params[1], 0));
            request = session_CreateSession;
		}
		return request;
	}

	@Override
	public void finish() {
        // The WebView's child views are removed before the activity finishes.
        webView.removeAllViews();
        super.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back navigates the web history first and leaves the screen only when there is no
        // history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
	}

}
