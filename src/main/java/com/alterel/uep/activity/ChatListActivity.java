/*
 * Runs one chat session screen: it resolves the session id, type and name from the launch intent
 * or the session cache, builds either the input bar with menu pages or a public-account bottom
 * menu, and lists messages read from LocalDataStore through a ChatAdapter. Server work goes
 * through getContent with a request class name first; taskWorking builds the matching BaseRequest
 * and taskComplete routes the response by that same name. Pictures, photos and voice clips are
 * uploaded with UploadManager before their key is posted, bolts Tasks run lookups in the
 * background and continue on the UI thread, and results from other screens arrive in
 * onActivityResult.
 */
package com.alterel.uep.activity;

import android.app.AlertDialog;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alterel.uep.adapter.ChatAdapter;
import com.alterel.uep.adapter.PatientPagerAdapter;
import com.alterel.uep.adapter.SessionMessageCallback;
import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Conference_GetConf;
import com.alterel.uep.client.api.request.Doctor_GetPatientDetails;
import com.alterel.uep.client.api.request.Session_DoTalk;
import com.alterel.uep.client.api.request.Session_GetPublicSessionMenu;
import com.alterel.uep.client.api.request.Session_GetSessions;
import com.alterel.uep.client.api.request.Session_GetTalks;
import com.alterel.uep.client.api.request.Session_GetUsers;
import com.alterel.uep.client.api.request.Session_TransferChargeSession;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_CONFERENCE_ConferenceEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_MenuEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_PublicMenuEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessagePage;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage_ArrayResp;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionQuery;
import com.alterel.uep.client.api.resp.Api_SESSION_Session_ArrayResp;
import com.alterel.uep.client.api.resp.Api_SESSION_User;
import com.alterel.uep.client.api.resp.Api_SESSION_User_ArrayResp;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.ImageCompressor;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.FileNameUtil;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;
import com.alterel.uep.util.SoftKeyboardResizer;
import com.alterel.uep.util.SoundMeter;
import com.alterel.uep.util.UploadManager;
import com.alterel.uep.view.CustomListView;
import com.alterel.uep.view.ListScrollListener;
import com.alterel.uep.view.PatientBannerBuilder;
import com.alterel.uep.view.PopupMenus;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.UUID;

import org.json.JSONException;

import bolts.Task;

/**
 * Acts as the adapter's message callback, the async request listener and the list's scroll
 * listener, so the list, the adapter and network results all call back into this one instance and
 * share its fields.
 */
public class ChatListActivity extends BaseActivity implements SessionMessageCallback,TaskListener,ListScrollListener {
	//文件选择相关
	private final String sessionTypeLabel="image/*";  
	/**
	 * Request code fields; onActivityResult compares the literal codes 0, 1, 2, 3 and 6 rather
	 * than these names, so changing a value here does not change which branch handles a result.
	 */
	private final int  requestImage=0;
	private final int requestCamera = 1;
	private final int requestFile = 2;
	private final int requestPatient = 3;
	private final int requestMenuEdit = 4;
	private final int requestTypeA= 5;
	private final int requestTypeB= 6;
	private final int requestTypeC= 7;
	private final int requestTypeD= 8;
	private final int requestTypeE= 9;
	private final int requestTypeF= 10;
	
	/**
	 * Message ids for uiHandler: msgSendText, msgSendFile, msgSendPatient and msgUpdateList are
	 * posted as empty messages in this class, and msgUpdateMeeting doubles as a request code
	 * checked in onActivityResult.
	 */
	private final int msgSendText = 1001;
	private final int msgSendImage = 1002;
	private final int msgSendFile = 1003;
	private final int msgSendVoice = 1004;
	private final int msgSendPatient = 1005;
	private final int msgSendCard = 1006;
	private final int msgUpdateList = 1007;
	private final int msgUpdateMeeting = 1008;
	/**
	 * Request codes compared in onActivityResult: resultCloseA closes the chat on a 'close'
	 * action, and resultCloseB also saves the read position and notifies other screens before
	 * closing.
	 */
	private final int resultCloseA = 2000;
	private final int resultCloseB = 2001;
	
	FrameLayout moreView;
	Button textBtn,addBtn,sendBtn,voiceBtn,fileBtn,groupBtn,patientDetailBtn,recommendButton,meetingButton,historyGroupButton,visitButton  ;
	Button patientTeachButton,accountTransferButton,fastReplyButton,consultMenuBtn,fastAddBtn,fastCancelBtn,morePictureBtn ;
	EditText inputEdit;
	ProgressBar progressBar;
	View voiceBtnLayout,popupView,fastMenuView,menuOptionView, meetingFloatView,patientInfoView,patientQuestionDialogView;
	LinearLayout inputLayout;
	ImageView volumeImage;
	LinearLayout  voiceRcLayout,voiceCancelLayout,voiceShortLayout ;
	View chatAddFileLayout, patientDetailLayout, chatAddGroupLayout, meetingLayout, recommendLayout,consultMenuView,
		historyGroupLayout,visitLayout, patientTeachLayout,accountTransferLayout,fastReplyLayout,patientQuestionStatusView,bottomMenuView;
	ViewPager patientPager;
	List<View> patientPages;
	PatientPagerAdapter patientPagerAdapter;
	FrameLayout patientBannerLayout;
	CustomListView listView;
	ChatAdapter messageAdapter;
	/**
	 * sessionId defaults to 0 when the launch intent lacks it, and loadChatMessages then skips the
	 * cached session lookup; shareId is nonzero only when a share launch supplied it.
	 */
	long sessionId,shareId;
	String pendingPath;
	private String actionType;
	private PopupWindow loadingPopup;
	int sessionType,unreadCount = -1;
	String sessionName;
	Api_SESSION_PublicMenuEntity publicMenu;
	/**
	 * Static, so the value is shared by every instance of this activity; the camera branch of
	 * onActivityResult shows a failure toast when it is null.
	 */
	static String cameraPath;
	int chargeStatus;
	long orderId;
	int voiceState = 1;
	long voiceStartTime, voiceEndTime;
	String voiceFileName;
	boolean shortVoiceFlag;
	int pageSize=1;
	String fromSource;
	private ViewPager menuPager;
	long lastMsgId;
	long lastSyncTime;
	long lastClickTime = 0L;
	Api_DOCTOR_PatientBasicEntity groupPatient;

	boolean sending = false;
	/**
	 * Upload key of the last picked gallery image, in the form attachment/ plus a random UUID plus
	 * .jpg.
	 */
	String uploadKey="";
	/**
	 * Phone number waiting for the conference check started by requestMeeting; each path of the
	 * Conference_GetConf result that opens MeetingCreateActivity passes it once and then clears
	 * it.
	 */
	private String pendingPhone=null;
	int  pageIndex,currentPageIndex;
	AnimationDrawable voiceAnimation;
	MediaPlayer mediaPlayer = null;
	SoundMeter recorder;
	/**
	 * Date bound passed to the local getChatMessages calls that load the newest page; it is not
	 * reassigned in this class.
	 */
	private long lastTalkDate = 0L;
	/**
	 * Posted 300 ms after recording starts and removed in stopRecord together with stopRecordTask.
	 */
	Runnable recordTimeoutTask = new VoiceLevelUpdateRunnable(this);
	/**
	 * Page size for reads from LocalDataStore; the server page size in taskWorking is a separate
	 * literal 20.
	 */
	int pageLimit = 20;
	/**
	 * Lets onResume load messages only on the first resume and merely invalidate the list on later
	 * ones.
	 */
	private boolean firstLoad = true;
	Handler uiHandler = new ChatListHandler(this);
	
	/**
	 * Stops at once when no doctor entity is loaded. Intent values are read twice: getExtras holds
	 * the same extras, so the second read restates the same keys and adds only 'from'. When no
	 * name arrives, the cached SessionInfo supplies type, name and actionType (type 2 gives
	 * 'patient', anything else 'doctor'), and a type 15 session still without a name gets a fixed
	 * label. These fields must be set before setupTopbar and initViews, which branch on them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			SoftKeyboardResizer.attach( this );
		}
		if(MainApplication.getInstance().getDoctorEntity() == null){
			showToast(R.string.connect_server_error);
			finish();
			return;
		}
		// Registers this activity as the async listener; taskWorking and taskComplete below switch
		// on the same request class names that the getContent calls in this class pass first.
		setAsyncListener(this);

		sessionId=getIntent().getLongExtra("sessionId", 0);
		sessionType=getIntent().getIntExtra("type", -1);
		actionType= getIntent().getStringExtra("actionType");
		shareId = getIntent().getLongExtra("shareId", 0);
		sessionName=getIntent().getStringExtra("name");
		loadSession();
		Bundle bundle=getIntent().getExtras();
		if(bundle!=null){
			fromSource = bundle.getString("from");
			sessionId=bundle.getLong("sessionId", 0);
			sessionType=bundle.getInt("type", -1);
			actionType= bundle.getString("actionType");
			sessionName= bundle.getString("name");
		}

		if(CommonUtils.isEmpty(sessionName)){
			SessionInfo session=SessionManager.getInstance().getSessionInfo(sessionId);
			if(session!=null){
				sessionType=session.type;
				sessionName=session.groupDesc;
				if(session.type==2){//如果是患者
					actionType = "patient";
				}else{
					actionType = "doctor";
				}
			}
			if(CommonUtils.isEmpty(sessionName)&& sessionType == 15){
				sessionName = "患者咨询";
			}
		}
		setupTopbar();
		initViews();
	}

	/**
	 * initListView creates messageAdapter, so code that reads the adapter, such as
	 * initQuestionMenus, only sees it after this has run.
	 */
	public void initViews() {
		initFastMenu();
		initMenuOption();
		meetingFloatView = findViewById(R.id.meeting_float);
		patientInfoView = findViewById(R.id.patient_info);
		patientQuestionDialogView = findViewById(R.id.patient_question_dialog);
		initVoiceViews();
		initListView();
		checkIdentity();
	}
	
	/**
	 * Reads the session on a background thread and hands the result to SessionInfoCallback on the
	 * UI thread; bolts continueWith runs whether or not the background step failed, so the
	 * callback also sees failures.
	 */
	private void loadSession(){
		Task.call(new SessionLoadCallable(this), Task.BACKGROUND_EXECUTOR).continueWith(new SessionInfoCallback(this), Task.UI_THREAD_EXECUTOR);
	}
	
	/**
	 * Same background-then-UI pattern for one patient, with PatientInfoCallback receiving the
	 * loaded record on the UI thread.
	 */
	final void loadPatient(long patientId){
		Task.
			call(new PatientLoadTask3(this, patientId), Task.BACKGROUND_EXECUTOR).
			continueWith(new PatientInfoCallback(this), Task.UI_THREAD_EXECUTOR);
	}
	
	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Types 0, 1, 2, 3 and 10 get a session information button, type 6 gets a customer service
	 * call button, and any other type has only the back button.
	 */
	public void setupTopbar() {
		setTopbarTitle(sessionName, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0,new BackClickListener2(this));
		if(sessionType ==0  || sessionType==1||sessionType==2||sessionType==3|| sessionType == 10 ){
			setTopbarRightbtn(0, R.string.session_information, new SessionDetailClickListener(this));
		}else if(sessionType==6){
			setTopbarRightbtn(R.drawable.call_telephone_icon, R.string.customer_service,new CallServiceClickListener(this));
		}
	}
	
	/**
	 * The replied and not-replied markers are set only when messageAdapter exists, so this must
	 * run after initListView for them to reflect the list. Each quick-reply listener receives its
	 * own TextView, and tapping the dialog background hides the card.
	 */
	final void initQuestionMenus(){
		TextView menu1 = (TextView) findViewById(R.id.question_menu1);
		TextView menu2 = (TextView) findViewById(R.id.question_menu2);
		TextView menu3 = (TextView) findViewById(R.id.question_menu3);
		TextView menu4 = (TextView) findViewById(R.id.question_menu4);
		TextView menu5 = (TextView) findViewById(R.id.question_menu5);
		View alreadyReply = findViewById(R.id.already_reply);
		View noReply = findViewById(R.id.no_reply);
		if(messageAdapter != null){
			if(messageAdapter.hasSentMessage()){
				alreadyReply.setVisibility(View.VISIBLE);
				noReply.setVisibility(View.GONE);
			}else{
				alreadyReply.setVisibility(View.GONE);
				noReply.setVisibility(View.VISIBLE);
			}
		}
		menu1.setOnClickListener(new ChatListQuickReplyOneClickListener(this, menu1));
		menu2.setOnClickListener(new ChatListQuickReplyTwoClickListener(this, menu2));
		menu3.setOnClickListener(new ChatListQuickReplyThreeClickListener(this, menu3));
		menu4.setOnClickListener(new ChatListQuickReplyFourClickListener(this, menu4));
		menu5.setOnClickListener(new ChatListQuickReplyFiveClickListener(this, menu5));
		patientQuestionDialogView.setOnClickListener(new ChatListHideCardClickListener(this));
	}
	
	/**
	 * The user id travels as a string tag and taskWorking parses it back with a fallback of 0; the
	 * outcome is handled in the Session_TransferChargeSession branch of taskComplete.
	 */
	private void transferChargeSession(int userId, String changeDesc) {
		showProgressDlg();
		getContent(Session_TransferChargeSession.class.getName(), ""+userId, changeDesc);
	}
	
	/**
	 * Loads the call parameters in the background, then ChatListCallPhoneCallback acts on them on
	 * the UI thread.
	 */
	final void fetchTelephone(){
		Task.call(new TelephoneParamLoader(this), Task.BACKGROUND_EXECUTOR).continueWith(new ChatListCallPhoneCallback(this), Task.UI_THREAD_EXECUTOR);
	}
	
	/**
	 * The progress bar and fast menu start hidden; both fast menu buttons share the toolbar click
	 * listener.
	 */
	public void initFastMenu() {
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		progressBar.setVisibility(View.GONE);
		fastMenuView = findViewById(R.id.chat_fast_menu);
		fastMenuView.setVisibility(View.GONE);
		fastAddBtn = (Button) findViewById(R.id.fast_add_btn);
		fastAddBtn.setOnClickListener(clickListener);
		fastCancelBtn = (Button) findViewById(R.id.fast_cancle_btn);
		fastCancelBtn.setOnClickListener(clickListener);
	}

	/**
	 * Type 10 sessions get the public-account bottom menu, filled in later by the
	 * Session_GetPublicSessionMenu response; every other type gets the input bar and menu pager.
	 * Only the else branch assigns textBtn, inputEdit, moreView, voiceBtnLayout, inputLayout and
	 * the menu buttons, so for type 10 those fields stay null.
	 */
	public void initMenuOption() {
		menuOptionView = findViewById(R.id.chat_menu_option_view);
		bottomMenuView = findViewById(R.id.chat_bottom_menu);
		patientQuestionStatusView = findViewById(R.id.patient_question_status_view);
		if(sessionType == 10){
			menuOptionView.setVisibility(View.GONE);
			bottomMenuView.setVisibility(View.VISIBLE);
			getContent(Session_GetPublicSessionMenu.class.getName());
		}else{
			menuOptionView.setVisibility(View.VISIBLE);
			bottomMenuView.setVisibility(View.GONE);
			menuPager = (ViewPager) menuOptionView.findViewById(R.id.viewpager);
			
			textBtn = (Button) menuOptionView.findViewById(R.id.bar_text_btn);
			textBtn.setOnClickListener(clickListener);
			textBtn.setTag("text");
			addBtn = (Button) menuOptionView.findViewById(R.id.bar_add_btn);
			addBtn.setOnClickListener(clickListener);
			sendBtn = (Button) menuOptionView.findViewById(R.id.bar_send_btn);
			sendBtn.setOnClickListener(clickListener);
	
			inputLayout = (LinearLayout) menuOptionView.findViewById(R.id.bar_input_ly);
			inputLayout.setVisibility(View.VISIBLE);
			inputEdit = (EditText) menuOptionView.findViewById(R.id.bar_input_edt);
			inputEdit.addTextChangedListener(new ChatInputTextWatcher(this));
			voiceBtnLayout =  menuOptionView.findViewById(R.id.bar_input_voice_btn_ly);
			voiceBtnLayout.setVisibility(View.GONE);
			
			View menuDotView = menuOptionView.findViewById(R.id.view_pater_dot_view);
			TextView menuDot1 = (TextView)menuOptionView.findViewById(R.id.view_pager_dot1);
			TextView menuDot2 = (TextView)menuOptionView.findViewById(R.id.view_pager_dot2);
			moreView = (FrameLayout) menuOptionView.findViewById(R.id.bar_more_view);
			moreView.setVisibility(View.GONE);
			
			View page1 = getLayoutInflater().inflate(R.layout.chat_menu_page1, null);
			View page2 =  getLayoutInflater().inflate(R.layout.chat_menu_page2, null);
			View page3 =  getLayoutInflater().inflate(R.layout.chat_menu_page3, null);
			List<View> pages = new ArrayList<View>();
			// Type 15 shows only page 3; type 2 shows pages 1 and 2 with the dot indicator; any
			// other type shows page 1 alone. The dot view is hidden whenever there is a single
			// page.
			if(sessionType == 15){
				pages.add(page3);
				menuDotView.setVisibility(View.GONE);
			}else{
				pages.add(page1);
				if(sessionType == 2)
					pages.add(page2);
				else
					menuDotView.setVisibility(View.GONE);
			}
			menuPager.setAdapter(new ViewPagerAdapter(this,pages));
			menuPager.setOnPageChangeListener(new ChatListPageChangeListener(this,menuDot1,menuDot2));
			// Listeners are bound on all three inflated pages even when a page is not in the
			// pager, so the page 1 button fields below are assigned for every type except 10.
			morePictureBtn = (Button) page1.findViewById(R.id.bar_more_picture);
			morePictureBtn.setOnClickListener(clickListener);
			((Button)page3.findViewById(R.id.bar_more_picture2)).setOnClickListener(clickListener);
			consultMenuBtn  = (Button) page1.findViewById(R.id.consult_menu_btn);
			consultMenuBtn.setOnClickListener(clickListener);
			fileBtn  = (Button) page1.findViewById(R.id.bar_more_file);
			fileBtn.setOnClickListener(clickListener);
			patientDetailBtn = (Button) page1.findViewById(R.id.bar_patient_detail);
			patientDetailBtn.setOnClickListener(clickListener);
			groupBtn = (Button) page1.findViewById(R.id.bar_more_group);
			groupBtn.setOnClickListener(clickListener);
			recommendButton = (Button) page1.findViewById(R.id.bar_more_recommend);
			recommendButton.setOnClickListener(clickListener);
			meetingButton = (Button) page1.findViewById(R.id.bar_more_meeting);
			meetingButton.setOnClickListener(clickListener);
			historyGroupButton = (Button) page1.findViewById(R.id.bar_more_history_group);
			historyGroupButton.setOnClickListener(clickListener);
			visitButton = (Button) page1.findViewById(R.id.visit_btn);
			visitButton.setOnClickListener(clickListener);
			patientTeachButton = (Button) page1.findViewById(R.id.patient_teach_btn);
			patientTeachButton.setOnClickListener(clickListener);
			accountTransferButton= (Button) page1.findViewById(R.id.account_transfer_btn);
			accountTransferButton.setOnClickListener(clickListener);
			fastReplyButton = (Button) page1.findViewById(R.id.fast_reply_btn);
			fastReplyButton.setOnClickListener(clickListener);
			((Button)page3.findViewById(R.id.fast_reply_btn2)).setOnClickListener(clickListener);
			((Button)page2.findViewById(R.id.visit_plan_menu_btn)).setOnClickListener(clickListener);
			((Button)page2.findViewById(R.id.recommend_doctor_btn)).setOnClickListener(clickListener);
			((Button)page1.findViewById(R.id.recommend_doctor_btn)).setOnClickListener(clickListener);
			
			chatAddFileLayout =  page1.findViewById(R.id.chat_add_file_ly);
			patientDetailLayout =page1.findViewById(R.id.bar_patient_detail_ly);
			chatAddGroupLayout = page1.findViewById(R.id.chat_add_group_ly);
			recommendLayout =  page1.findViewById(R.id.chat_recommend_ly);
			meetingLayout = page1.findViewById(R.id.meetingly);
			historyGroupLayout = page1.findViewById(R.id.history_group_ly);
			visitLayout = page1.findViewById(R.id.visit_ly);
			patientTeachLayout = page1.findViewById(R.id.patient_teach_ly);
			accountTransferLayout = page1.findViewById(R.id.account_transfer_ly);
			fastReplyLayout = page1.findViewById(R.id.fast_reply_ly);
			consultMenuView = page1.findViewById(R.id.consult_menu_view);
			View	recommendDoctorLayout  = page1.findViewById(R.id.recommend_doctor_ly);
			// 'patient' sessions show the patient tools (details, recommend, visit, teaching, fast
			// reply, consult menu); any other actionType shows file, group, history group, account
			// transfer and recommend-doctor; the meeting entry is visible in both.
			if ("patient".equals(actionType)) {
				chatAddFileLayout.setVisibility(View.GONE);
				chatAddGroupLayout.setVisibility(View.GONE);
				patientDetailLayout.setVisibility(View.VISIBLE);
				meetingLayout.setVisibility(View.VISIBLE);
				recommendLayout.setVisibility(View.VISIBLE);
				historyGroupLayout.setVisibility(View.GONE);
				visitLayout.setVisibility(View.VISIBLE);
				patientTeachLayout.setVisibility(View.VISIBLE);
				accountTransferLayout.setVisibility(View.GONE);
				fastReplyLayout.setVisibility(View.VISIBLE);
				consultMenuView.setVisibility(View.VISIBLE);
				recommendDoctorLayout.setVisibility(View.GONE);
			}else{
				chatAddFileLayout.setVisibility(View.VISIBLE);
				chatAddGroupLayout.setVisibility(View.VISIBLE);
				patientDetailLayout.setVisibility(View.GONE);
				meetingLayout.setVisibility(View.VISIBLE);
				recommendLayout.setVisibility(View.GONE);
				historyGroupLayout.setVisibility(View.VISIBLE);
				visitLayout.setVisibility(View.GONE);
				patientTeachLayout.setVisibility(View.GONE);
				accountTransferLayout.setVisibility(View.VISIBLE);
				fastReplyLayout.setVisibility(View.GONE);
				consultMenuView.setVisibility(View.INVISIBLE);
				recommendDoctorLayout.setVisibility(View.VISIBLE);		
			}
		}
	}

	/**
	 * Prompts only in type 2 sessions and only when the doctor's status is not 2; the confirm
	 * button goes to LicenseDialogClickListener2.
	 */
	public void checkIdentity() {
		if (sessionType == 2 && MainApplication.getInstance().getDoctorEntity() != null
				&& MainApplication.getInstance().getDoctorEntity().status != 2) {
			showAlertDlg2("您还未通过真实医师身份审核，完成认证可增加患者对您的信任",
					R.string.dialogtitle, R.string.goconfirm, new LicenseDialogClickListener2(this),R.string.ignore, null, false);
		}
	}

	/**
	 * voiceBtn is the hold-to-talk button inside voiceBtnLayout and its touch events go to
	 * VoiceTouchListener; popupView holds the recording, too-short and cancel indicators and the
	 * volume image.
	 */
	public void initVoiceViews() {
		popupView = findViewById(R.id.rcChat_popup);
		volumeImage = (ImageView) popupView.findViewById(R.id.volumeimg);
		voiceRcLayout = (LinearLayout) popupView.findViewById(R.id.voice_rc_ly);
		voiceShortLayout = (LinearLayout) popupView.findViewById(R.id.voice_short_ly);
		voiceCancelLayout = (LinearLayout) popupView.findViewById(R.id.voice_cancle_ly);
		voiceBtn = (Button) findViewById(R.id.bar_input_voice_btn);
		voiceBtn.setOnTouchListener(new VoiceTouchListener(this));
	}

	/**
	 * Both the list and the adapter report back to this activity: the list for scroll and refresh
	 * events, the adapter through SessionMessageCallback.
	 */
	public void initListView() {
		listView = (CustomListView) findViewById(R.id.listview1);
		listView.setListener(this);
		messageAdapter = new ChatAdapter(this);
		messageAdapter.setListener(this);
		listView.setAdapter(messageAdapter);
	}

	/**
	 * The first resume loads the newest page; later resumes only invalidate the adapter so rows
	 * redraw from current data. The meeting float is refreshed every time, and a call popup left
	 * by onOrderClick is dismissed here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(firstLoad){
			firstLoad = false;
			loadChatMessages();
		}else{
			messageAdapter.notifyDataSetInvalidated();
		}
		
		updateMeetingFloat();

		if(loadingPopup != null){
			loadingPopup.dismiss();
			messageAdapter.notifyDataSetChanged();
		}
		
	}

	/**
	 * Shows cached messages first and asks the server only when the local store holds at most one
	 * message; the progress dialog shown then is cleared in taskComplete. Share launches also post
	 * once: a public session share fetches that session before posting its card, a patient share
	 * posts shareId with tag '3', and a webpage share posts the URL with tag '9'.
	 */
	public void loadChatMessages() {
		if(sessionId != 0){
			Api_SESSION_Session session = LocalDataStore.getInstance().getSession(sessionId);
			if(session != null){
				messageAdapter.setSession(session);
			}
		}
		
		List<Api_SESSION_SessionMessage> messageList = LocalDataStore.getInstance().getChatMessages(sessionId, lastTalkDate, pageLimit, -1);
		messageAdapter.addMessages(messageList);
		// Jumps to the end only when the loaded page is longer than the rows already visible; e.g.
		// 20 messages with rows 0 to 7 visible gives 8 < 20, so it scrolls.
		if(messageList != null && (listView.getLastVisiblePosition() + 1) < messageList.size()){
			listView.setSelection(listView.getCount() - 1);
		}

		if (messageList == null || messageList.size() <= 1) {
			showProgressDlg();
			new LoadMessagesTask(this).execute();
		}
		
		String type= getIntent().getStringExtra("actionType");
		if("share_public".equals(type) && shareId != 0){
			getContent(Session_GetSessions.class.getName());
		}
		
		if("share_patient".equals(type) && shareId != 0){
			getContent(Session_DoTalk.class.getName(),shareId + "", "3");
		}
		
		if("share_webpage".equals(type)){
			String webpage= getIntent().getStringExtra("webpage");
			if(!CommonUtils.isEmpty(webpage)){
				getContent(Session_DoTalk.class.getName(),webpage + "", "9");
			}
		}
	}

	/**
	 * Deletes the file only if it exists; the result of delete is not checked.
	 */
	public void removeFile(String fileName) {
		File f = new File(fileName);
		if (f.exists())
			f.delete();
	}


	
	/**
	 * The recording is expected in the voice directory under the encoded text name with an .aac
	 * extension; if that file is absent nothing is uploaded and nothing is reported. The text
	 * doubles as the upload key.
	 */
	public void sendVoice( String text,float duration) {
		String path = CacheDateUtils.getVoiceDir() + "/"
				+ FileNameUtil.encodeName(text) + ".aac";
		File file=new File(path);
		if(file.exists()){
			UploadManager.getInstance().uploadPrivateImage(path,text, new VoiceRecordCallback(this, path, text, duration));
		}
	}

	/**
	 * With exactly two members the other member is the transfer target; the loop keeps the last id
	 * that differs from the current user and leaves 0 if none does. Larger groups open the member
	 * picker, adding creator and type when the session is cached. A null or empty list does
	 * nothing.
	 */
	public void openSessionUsers(List<Api_SESSION_User> users){
		if (users != null && users.size() > 0) {
			if(users.size() == 2){
				long toId = 0;
				for (Api_SESSION_User user : users) {
					if(user.id != SharedDataStore.getInstance().getUserId()){
						toId = user.id;
					}
				}
				Intent intent = new Intent(this, AccountTransferActivity.class);
				intent.putExtra("userId", toId);
				startActivity(intent);
			}else{
				Intent intent = new Intent(this, SelectUserManageActivity.class);
				intent.putExtra("sessionId", sessionId);
				SessionInfo session = SessionManager.getInstance().getSessionInfo(sessionId);
				if(session != null){
					intent.putExtra("doctorId", session.createUserId);
					intent.putExtra("sessionType", session.type);
				}
				startActivity(intent);
			}
			
		} 
	}
	
	final void resetInput(){
		inputEdit.setText("");
	}

	/**
	 * Posts content with tag '4', which taskWorking turns into a Session_DoTalk of message type 0.
	 */
	final void onGetTextType(int kind, String content){
		getContent(Session_DoTalk.class.getName(), content, "4");
	}

	/**
	 * Toggles the attachment panel and asks the bar to re-measure, since its height changes with
	 * the panel.
	 */
	final void toggleMoreView(){
		if (moreView.getVisibility()==View.VISIBLE) {
			 moreView.setVisibility(View.GONE);
		} else {
			 moreView.setVisibility(View.VISIBLE);
		}
		menuOptionView.requestLayout();
	}
	

	
	/**
	 * A recorder is created lazily and reused. If startRecording throws, a dialog points the user
	 * to the settings and no level update is scheduled; otherwise the first update runs 300 ms
	 * later.
	 */
	final void startRecord(String path){
		if(recorder==null){
			recorder=new SoundMeter();
		}
		try{
			recorder.startRecording(path);
			
		}catch(Exception ex){
			showAlertDlg2("录音权限被禁用，请尝试手动开启", 0,
				R.string.open_by_hand, new ChatListSettingsDialogListener(this), R.string.cancel, null, false);
			return;
		}
		uiHandler.postDelayed(recordTimeoutTask, 300);
	}
	
	/**
	 * Removed in stopRecord alongside recordTimeoutTask so neither fires after recording ends.
	 */
	private Runnable stopRecordTask = new ChatListRefreshRunnable(this);
	
	/**
	 * Removing both runnables first keeps pending level updates from touching volumeImage after
	 * the stop. Errors from stopRecording are swallowed, and the volume image is reset to the
	 * lowest level.
	 */
	final void stopRecord(){
		uiHandler.removeCallbacks(stopRecordTask);
		uiHandler.removeCallbacks(recordTimeoutTask);
		
		try{
			if(recorder==null){
				recorder=new SoundMeter();
			}
			recorder.stopRecording();
		}catch(Exception ex){
			//do nothing
		}
		volumeImage.setImageResource(R.drawable.amp1);
	}
	
	
	/**
	 * The amplitude is truncated to an int: 0 and 1 show amp1, 2 to 7 show amp2 to amp7, and 8 or
	 * more, or any negative value, show amp7. For example 4.9 becomes 4 and shows amp4.
	 */
	final void updateVolumeImage(double amp) {
		switch ((int) amp) {
		case 0:
		case 1: {
			volumeImage.setImageResource(R.drawable.amp1);
		}
			break;
		case 2: {
			volumeImage.setImageResource(R.drawable.amp2);
		}
			break;
		case 3: {
			volumeImage.setImageResource(R.drawable.amp3);
		}
			break;
		case 4: {
			volumeImage.setImageResource(R.drawable.amp4);
		}
			break;
		case 5: {
			volumeImage.setImageResource(R.drawable.amp5);
		}
			break;
		case 6: {
			volumeImage.setImageResource(R.drawable.amp6);
		}
			break;
		case 7: {
			volumeImage.setImageResource(R.drawable.amp7);
		}
			break;
		case 8:
		case 9: {
			volumeImage.setImageResource(R.drawable.amp7);
		}
			break;
		case 10:
		case 11: {
			volumeImage.setImageResource(R.drawable.amp7);
		}
			break;
		default: {
			volumeImage.setImageResource(R.drawable.amp7);
		}
			break;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Reaching the end while scrolling down starts a LoadMessagesTask; the method returns false in
	 * every case.
	 */
	@Override
	public boolean onScrollEnd(AbsListView view, boolean down) {
		if(down){
			new LoadMessagesTask(this).execute();
		}
		return false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public boolean canLoadMore() {
		return false;
	}

	/**
	 * Builds the request for tags[0], the request class name. For Session_GetTalks the page is
	 * anchored to the newest locally stored message date: with none stored (date 0) it asks page
	 * -1 from the current time, otherwise page 1 from that date, 20 per page. An unmatched name
	 * returns null.
	 */
	@Override
	public BaseRequest taskWorking(String[] tags) {
		BaseRequest doTalk =null;
		if(tags[0].equals(Session_GetTalks.class.getName())){
			Session_GetTalks getTalks = new Session_GetTalks();
			Api_SESSION_SessionMessagePage query = new Api_SESSION_SessionMessagePage();
			long date = LocalDataStore.getInstance().getLastMessageDate(sessionId);
			if(date == 0){
				query.currentPage = -1;
				query.talkDate = System.currentTimeMillis();
				
			}else{
				query.currentPage = 1;
				query.talkDate = date;
			}
			query.pageSize = 20;
			query.sessionId = sessionId;
			getTalks.setPageModel(query);
			doTalk = getTalks;
		}else if(tags[0].equals(Session_DoTalk.class.getName())){
			// tags[2] is the local send tag, parsed with a fallback of -1, and selects the server
			// message type: 4 to 0, 0 to 1, 5 to 2, 3 to 3, 1 to 4, 7 to 12, 8 to 13, 9 to 17, 10
			// to 19. Any other tag, including an unparsable one, leaves doTalk null.
			if(4==CommonUtils.toInt(tags[2], -1)){
				doTalk=new Session_DoTalk(sessionId,tags[1], 0);
			}else if(CommonUtils.toInt(tags[2], -1)==0){
				doTalk=new Session_DoTalk(sessionId,tags[1], 1);
			}else if(5==CommonUtils.toInt(tags[2], -1)){
				doTalk=new Session_DoTalk(sessionId,tags[1], 2);
			}else if(3==CommonUtils.toInt(tags[2], -1)){
				doTalk=new Session_DoTalk(sessionId, tags[1], 3);
			}else if(1==CommonUtils.toInt(tags[2], -1)){
				doTalk=new Session_DoTalk(sessionId,tags[1], 4);
			}else if(7==CommonUtils.toInt(tags[2], -1)){
				doTalk=new Session_DoTalk(sessionId, tags[1], 12);
			}else if(8==CommonUtils.toInt(tags[2], -1)){
				doTalk=new Session_DoTalk(sessionId, tags[1], 13);
			}else if(9==CommonUtils.toInt(tags[2], -1)){
				doTalk=new Session_DoTalk(sessionId, tags[1], 17);
			}else if(10==CommonUtils.toInt(tags[2], -1)){
				doTalk=new Session_DoTalk(sessionId, tags[1], 19);
			}
		}else if(tags[0].equals(Conference_GetConf.class.getName())){
			doTalk = new Conference_GetConf();
		}else if(tags[0].equals(Session_GetPublicSessionMenu.class.getName())){
			doTalk = new Session_GetPublicSessionMenu(sessionId);
		}else if(tags[0].equals(Session_GetSessions.class.getName())){
			// Queries the shared public session by shareId with type 10; taskComplete turns the
			// first result into a card message.
			Session_GetSessions getSessions = new Session_GetSessions();
			Api_SESSION_SessionQuery querym = new Api_SESSION_SessionQuery();
			querym.sessionId = shareId;
			querym.sessionType = 10;
			getSessions.setSessionQuery(querym);
			doTalk = getSessions;
		}else if(tags[0].equals(Doctor_GetPatientDetails.class.getName())){
			// tags[1] carries the patient id as text; a value that cannot be parsed becomes 0.
			doTalk = new Doctor_GetPatientDetails(CommonUtils.toLong(tags[1], 0));
		}else if(tags[0].equals(Session_GetUsers.class.getName())){
			// Asks for members with user type 0; the result feeds openSessionUsers.
			doTalk = new Session_GetUsers(sessionId);
			((Session_GetUsers) doTalk).setUserType(0);
		}else if(tags[0].equals(Session_TransferChargeSession.class.getName())){
			int userId = CommonUtils.toInt(tags[1], 0);
			doTalk = new Session_TransferChargeSession(sessionId, userId);
			((Session_TransferChargeSession)doTalk).setChangeDesc(tags[2]);
		}
		return doTalk;
	}

	/**
	 * Clears the progress dialog first, then dispatches on tags[0]. A failed Session_DoTalk (null
	 * request or response) offers a resend with the original content and tag. On success the
	 * message is shown only when its type is one of the nine types taskWorking can send, and its
	 * date is saved under 'sessionitem' plus its session id.
	 */
	@Override
	public void taskComplete(BaseRequest base, String[] tags) {
		removeProgressDlg();
		if(tags[0].equals(Session_DoTalk.class.getName()) &&( base == null || base.getResponse() ==null)){
			showResendDialog(tags[1], tags[2],"","",0);
		}
		
		if(tags[0].equals(Session_GetTalks.class.getName())){
			listView.stopRefresh();
			if(base != null && base.getResponse() !=null){
				Api_SESSION_SessionMessage_ArrayResp messages = (Api_SESSION_SessionMessage_ArrayResp) base.getResponse();
				if(messages != null){
					LocalDataStore.getInstance().saveChatMessages(messages.value);
				}
				
				// Re-reads the newest page from the local store after saving, so the list shows
				// stored messages rather than the raw response.
				List<Api_SESSION_SessionMessage> messageList = LocalDataStore.getInstance().getChatMessages(sessionId, lastTalkDate, pageLimit, -1);
				messageAdapter.addMessages(messageList);
				
				// With more than five messages it jumps to the end now and posts
				// ChatListScrollRunnable 1000 ms later.
				if(messageList != null && messageList.size() > 5){
					listView.setSelection(listView.getCount() - 1);
					uiHandler.postDelayed(new ChatListScrollRunnable(this), 1000);
				}
			}
			
		}else if(tags[0].equals(Session_DoTalk.class.getName())){
			listView.stopRefresh();
			if(base != null && base.getResponse() !=null){
				if(sessionType == 2){
					AnalyticsManager.getInstance().event(this, "patient_chat");
				}else{
					AnalyticsManager.getInstance().event(this, "doctor_chat");
				}
				Api_SESSION_SessionMessage message =(Api_SESSION_SessionMessage) base.getResponse();
				if(message != null && (message.type == 0 || message.type == 1 || message.type == 2  || message.type == 3  || message.type == 4  
						|| message.type == 12  || message.type == 13  || message.type == 17  || message.type == 19)){
					if(message.type == 4){
						AnalyticsManager.getInstance().event(this, "file_share");
					}
					if(message.type == 3){
						AnalyticsManager.getInstance().event(this, "enrolled");
					}
					messageAdapter.addMessage(message);
					messageAdapter.notifyDataSetChanged();
					listView.setSelection(listView.getCount() - 1);
					LocalDataStore.getInstance().saveParam("sessionitem" + message.sessionId, "sessionitem", message.date);
				}
				// The input is cleared on any successful response, even when the returned type is
				// not displayed.
				inputEdit.setText("");
				
			}
		}else if(tags[0].equals(Conference_GetConf.class.getName())){
			if(base != null && base.getResponse() !=null){
				Api_CONFERENCE_ConferenceEntity entity = (Api_CONFERENCE_ConferenceEntity) base.getResponse();
				if(entity != null){
					// A nonzero confId with at least one doctor entry means a conference is
					// running, so creation is refused; any other result, including a null entity
					// or a failed request, clears the meeting flag and opens
					// MeetingCreateActivity. Only the failed-request path adds the session's
					// related patient id.
					if(entity.confId != 0 && entity.drInfo != null && entity.drInfo.size() > 0){
						showAlertDlg2("您还在会议中无法在创建会议", R.string.dialogtitle, 0, null, R.string.confirm, null, false);
					}else{
						SessionManager.getInstance().setMeetingActive(false);
						Intent intent = new Intent(this, MeetingCreateActivity.class);
						intent.putExtra("sessionId", sessionId);
						if(pendingPhone != null){
							intent.putExtra("phonenum", pendingPhone);
							pendingPhone = null;
						}
						startActivity(intent);
					}
				}else{
					meetingFloatView.setVisibility(View.GONE);
					SessionManager.getInstance().setMeetingActive(false);
					Intent intent = new Intent(this, MeetingCreateActivity.class);
					intent.putExtra("sessionId", sessionId);
					if(pendingPhone != null){
						intent.putExtra("phonenum", pendingPhone);
						pendingPhone = null;
					}
					startActivity(intent);
				}
			}else{
				SessionManager.getInstance().setMeetingActive(false);
				Intent intent = new Intent(this, MeetingCreateActivity.class);
				intent.putExtra("sessionId", sessionId);
				Api_SESSION_Session session = LocalDataStore.getInstance().getSession(sessionId);
				if(session != null && session.relatedPatientId > 0){
					intent.putExtra("patientId", session.relatedPatientId);
				}
				if(pendingPhone != null){
					intent.putExtra("phonenum", pendingPhone);
					pendingPhone = null;
				}
				startActivity(intent);
			}
		}else if(tags[0].equals(Session_GetPublicSessionMenu.class.getName())){
				publicMenu = (Api_SESSION_PublicMenuEntity) base.getResponse();
				if(publicMenu != null){
					List<Api_SESSION_MenuEntity> menus = publicMenu.menus;
					if(menus != null){
						bottomMenuView.setVisibility(View.VISIBLE);
						// Fills at most three fixed slots; slot i is hidden when the list has i or
						// fewer entries or entry i is null. For example two menus show slots 1 and
						// 2 and hide slot 3.
						for (int i = 0; i < 3; i++) {
							if(i == 0){
								View view =  findViewById(R.id.bottmo_menu1);
								if(menus.size() <= i ||  menus.get(i) ==  null){
									view.setVisibility(View.GONE);
								}else{
									view.setOnClickListener(new ChatMenuFirstClickListener(this, menus, view));
									view.setVisibility(View.VISIBLE);
									TextView txt = (TextView) findViewById(R.id.menuName1);
									txt.setText(menus.get(0).name);
								}
							}else if(i == 1){
								View view =  findViewById(R.id.bottmo_menu2);
								if(menus.size() <= i ||  menus.get(i) ==  null){
									view.setVisibility(View.GONE);
								}else{
									view.setOnClickListener(new ChatMenuSecondClickListener(this, menus, view));
									view.setVisibility(View.VISIBLE);
									TextView txt = (TextView) findViewById(R.id.menuName2);
									txt.setText(menus.get(1).name);
								}
							}else if(i == 2){
								View view =  findViewById(R.id.bottmo_menu3);
								if(menus.size() <= i ||  menus.get(i) ==  null){
									view.setVisibility(View.GONE);
								}else{
									view.setOnClickListener(new ChatMenuThirdClickListener(this, menus, view));
									view.setVisibility(View.VISIBLE);
									TextView txt = (TextView) findViewById(R.id.menuName3);
									txt.setText(menus.get(2).name);
								}
							}
						}
					}else{
						bottomMenuView.setVisibility(View.GONE);
					}
				}else{
					bottomMenuView.setVisibility(View.GONE);
				}
		}else if(tags[0].equals(Session_GetSessions.class.getName())){
			// Turns the first returned session into a JSON card with id, name, intro, notice and
			// icon, and posts it with tag '7', which becomes message type 12.
			Api_SESSION_Session_ArrayResp sess=(Api_SESSION_Session_ArrayResp)base.getResponse();
			if (sess!=null&&sess.value!=null&&sess.value.size()>0) {
				Api_SESSION_Session entity=sess.value.get(0);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id", entity.id);
				map.put("name", entity.name);
				map.put("intro", entity.intro);
				map.put("notice", entity.notice);
				map.put("icon", entity.icon);
				Gson gson = new Gson();
				getContent(Session_DoTalk.class.getName(),gson.toJson(map), "7");
			}
		}else if(tags[0].equals(Doctor_GetPatientDetails.class.getName())){
			Api_DOCTOR_PatientBasicEntity responsePatient = (Api_DOCTOR_PatientBasicEntity) base.getResponse();
			if(responsePatient != null){
				// "GROUP" is the tag onIdSelected sends. It shows the patient banner through the
				// handler; any other tag opens the recommendation screen instead.
				if(tags[2].equals("GROUP")){
					groupPatient = responsePatient;
					uiHandler.sendEmptyMessage(msgUpdateList);
				}else{
					Intent intent = new Intent(this, PatientDetailRecommendation.class);
					intent.putExtra("id", responsePatient.userId);
					intent.putExtra("name", responsePatient.name);
					intent.putExtra("headImage", responsePatient.headImg);
					Api_DOCTOR_MyPatientEntity entity = new Api_DOCTOR_MyPatientEntity();
					entity.userId = responsePatient.userId;
					entity.cancer = responsePatient.cancer;
					entity.headImage = responsePatient.headImg;
					entity.name = responsePatient.name;
					
					try {
						intent.putExtra("patient", entity.serialize().toString());
						startActivity(intent);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}else{
				showToast("获取数据失败");
			}
		}else if(tags[0].equals(Session_GetUsers.class.getName())){
			// Caches the member list, replacing stored members, before opening the transfer or
			// picker screen.
			Api_SESSION_User_ArrayResp sess=(Api_SESSION_User_ArrayResp)base.getResponse();
			if (sess!=null&&sess.value!=null&&sess.value.size()>0) {
				LocalDataStore.getInstance().replaceSessionUsers(sess.value);
				openSessionUsers(sess.value);
			}
		}else if(tags[0].equals(Session_TransferChargeSession.class.getName())){
			// A true value shows a success toast and closes the chat; false shows a failure toast;
			// a missing response shows the server's return message when there is one, or the
			// failure toast otherwise.
			Api_BoolResp sess=(Api_BoolResp)base.getResponse();
			if (sess != null) {
				if(sess.value){
					showToast("操作成功");
					finish();
				}else{
					showToast("操作失败");
				}
			}else{
				if(!CommonUtils.isEmpty(base.getReturnMessage())){
					showToast(base.getReturnMessage());
				}else{
					showToast("操作失败");
				}
			}
		}
	}
	
	/**
	 * Shows the menu names below the anchor; the listener gets the full entity list to map a
	 * chosen name back to its menu. A null list does nothing, and any exception while building or
	 * showing is swallowed.
	 */
	public void showMenuPopup(List<Api_SESSION_MenuEntity> menus, View anchor){
			if(menus != null){
				try{
					String[] menuNames = new String[menus.size()];
					for (int i = 0; i < menus.size(); i++) {
						menuNames[i] = menus.get(i).name;
					}
					PopupMenus.showPublicMenuBelow(this, anchor, menuNames, new MenuNameSelectListener(this, menus));
				}catch(Exception ex){
					// do nothing
				}
			}
	}
	
	/**
	 * Reads the shared meeting flag from SessionManager; the Conference_GetConf branch of
	 * taskComplete clears that flag before opening MeetingCreateActivity.
	 */
	public void updateMeetingFloat(){
		if(SessionManager.getInstance().isMeetingActive()){
			meetingFloatView.setVisibility(View.VISIBLE);
			meetingFloatView.setOnClickListener(new MeetingDetailClickListener(this));
		}else{
			meetingFloatView.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	/**
	 * Saves the date of the newest stored message under 'sessionitem' plus the session id, the
	 * same key the send and close paths write. The media player is released here.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		Api_SESSION_SessionMessage message = LocalDataStore.getInstance().getLastChatMessage(sessionId);
		if(message != null){
			LocalDataStore.getInstance().saveParam("sessionitem" + sessionId, "sessionitem", message.date);
		}
		if(mediaPlayer != null){
			mediaPlayer.release();
		}
	}

	/**
	 * Any result other than RESULT_OK is only logged. The literal codes map as: 0 a picked image
	 * URI, 1 a file key in the 'file' extra, 2 a camera photo at cameraPath, 3 a patient card, 6 a
	 * patient abstract; the remaining branches use resultCloseA, resultCloseB, the fast_reply
	 * string id and msgUpdateMeeting as codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_OK) {
			Log.e("ChatListActivity", "ActivityResult resultCode error:"+ resultCode);
		} else if (requestCode == 0) {
			showProgressDlg(R.string.sending);
			Uri selectedImage = data.getData();
			String[] proj = { MediaStore.Images.Media.DATA };
			String path = "";
			
			// A content URI is resolved through the MediaStore DATA column and a file URI gives
			// its path directly; any other scheme or a missing column leaves the path empty and
			// the send is dropped.
			if("content".equalsIgnoreCase(selectedImage.getScheme())){
				CursorLoader loader = new CursorLoader(this, selectedImage, proj, null, null, null);
				Cursor cursor = loader.loadInBackground();
				if (cursor != null) {
					int column_index = cursor.getColumnIndex(proj[0]);
					if (cursor.moveToFirst() && column_index >= 0)
						path = cursor.getString(column_index);
					cursor.close();
				}
			}else if("file".equalsIgnoreCase(selectedImage.getScheme())){
				path = selectedImage.getPath();
			}
			if(CommonUtils.isEmpty(path)){
				removeProgressDlg();
				return;
			}
			// A fresh key per image; the small and big cache paths are the encoded key plus fixed
			// size suffixes.
			uploadKey = "attachment/" + UUID.randomUUID().toString() + ".jpg";
			String smallPath = CacheDateUtils.getImageDir() + "/"
					+ FileNameUtil.encodeName(uploadKey + "@200w_1l_2o");
			String bigPath = CacheDateUtils.getImageDir() + "/"
					+ FileNameUtil.encodeName(uploadKey + "@2048w_1l_2o");
			uiHandler.sendEmptyMessage(msgSendText);
			progressBar.setMax(100);
			String tempPathString = CacheDateUtils.getImageDir() + "/"
					+ UUID.randomUUID().toString() + ".jpg";
			// The upload copy is compressed on this thread to fit within 2048 by 2048 before the
			// upload starts; the cache copies are made on the shared thread pool while the upload
			// runs, and ChatImageUploadCallback receives the temporary path.
			ImageCompressor.compressImage(path, tempPathString, 2048, 2048);
			MainApplication.getInstance().fixedThreadPool.execute(new ChatImageCompressRunnable(this, path, smallPath, bigPath));
			UploadManager.getInstance().uploadPrivateImage(tempPathString, uploadKey, new ChatImageUploadCallback(this, tempPathString));
		} else if (requestCode == 1) {
			// Tag '1' becomes message type 4 in taskWorking, the type taskComplete records as a
			// file share.
			String key = data.getStringExtra("file");
			getContent(Session_DoTalk.class.getName(),key, "1");
		} else if (requestCode == 2) {  //照相返回
			// The photo is read from the image directory under the encoded cameraPath name and
			// uploaded with cameraPath itself as the key, following the same compress, cache and
			// upload order as a picked image.
			if(cameraPath == null){
				showToast("获取照片失败");
			}else{
				showProgressDlg(R.string.sending);
				String path = CacheDateUtils.getImageDir() + "/"
						+ FileNameUtil.encodeName(cameraPath);
				String smallPath = CacheDateUtils.getImageDir() + "/"
						+ FileNameUtil.encodeName(cameraPath + "@200w_1l_2o");
				String bigPath = CacheDateUtils.getImageDir() + "/"
						+ FileNameUtil.encodeName(cameraPath + "@2048w_1l_2o");
				uiHandler.sendEmptyMessage(msgSendFile);
				progressBar.setMax(100);
				String tempPathString = CacheDateUtils.getImageDir() + "/" + UUID.randomUUID().toString() + ".jpg";
				ImageCompressor.compressImage(path, tempPathString, 2048, 2048);
				
				MainApplication.getInstance().fixedThreadPool.execute(new ChatPhotoCompressRunnable(this, path, smallPath, bigPath));
				UploadManager.getInstance().uploadPrivateImage(tempPathString, cameraPath, new ChatPhotoUploadCallback(this, tempPathString));
			}
		} else if (requestCode == 3) {
			// A missing extra gives 0, which is still sent with tag '3' as message type 3.
			long patientId = data.getLongExtra("patientId", 0);
			getContent(Session_DoTalk.class.getName(), patientId +"", "3");
		} else if (requestCode == 6) {//加入患者摘要
			// Unlike request 3, an id of 0 is refused with a toast.
			long patientId = data.getLongExtra("patientId", 0);
			if(patientId == 0){
				showToast("请选择一个患者");
			}else{
				addPatientAbstract(patientId);
			}
		}else if(requestCode == resultCloseA){
			if(data != null){
				String action = data.getStringExtra("action");
				if("close".equals(action)){
					finish();
				}
			}
		}else if(requestCode == resultCloseB){
			if(data != null){
				String action = data.getStringExtra("action");
				if("close".equals(action)){
					// Before closing, the read position is saved and the session lists on three
					// other screens are told to refresh.
					Api_SESSION_SessionMessage message = LocalDataStore.getInstance().getLastChatMessage(sessionId);
					if(message != null){
						LocalDataStore.getInstance().saveParam("sessionitem" + sessionId, "sessionitem", message.date);
					}
					UpdateNotifier.getInstance().postUpdate(SessionActivity.class.getName(), "session");
					UpdateNotifier.getInstance().postUpdate(MainTabActivity.class.getName(), "session");
					UpdateNotifier.getInstance().postUpdate(PatientActivityV2.class.getName(), "session");
					finish();
				}else if(!CommonUtils.isEmpty(data.getStringExtra("name"))){
					// The settings renamed the session.
					sessionName = data.getStringExtra("name");
					setTopbarTitle(sessionName, null);
				}
			}
		}else if(requestCode == R.string.fast_reply){
			if(data != null){
				String content = data.getStringExtra("content");
				inputEdit.setText(content);
				textBtn.setTag("text");
				textBtn.setBackgroundResource(R.drawable.voice_icon);
				inputLayout.setVisibility(View.VISIBLE);
				voiceBtnLayout.setVisibility(View.GONE);
				toggleMoreView();
			}
		}else if(requestCode == msgUpdateMeeting){
			if(data != null){
				long userId = data.getLongExtra("id", 0);
				// A positive doctor id is loaded in the background and the result goes to
				// DoctorInfoSendCallback on the UI thread.
				if(userId > 0){
					Task.
						call(new ChatDoctorLoadCallable(this, userId), Task.BACKGROUND_EXECUTOR).
						continueWith(new DoctorInfoSendCallback(this, userId), Task.UI_THREAD_EXECUTOR);
				}
			}
		}
	}
	
	/**
	 * Text messages (type 0) are joined with no separator and image messages (type 1) add their
	 * content as image entries; other types are skipped. For example texts 'a' and 'b' give
	 * content 'ab', in the selection map's key order. The selection is cleared after the screen
	 * starts.
	 */
	final void addPatientAbstract(long patientId){
		String content="";
		List<String> images = new ArrayList<String>();
		for (Long key : messageAdapter.selectedMessages.keySet()) {
			Api_SESSION_SessionMessage message = messageAdapter.selectedMessages.get(key);
			if(message.type == 0){
				content += message.content;
			}else if(message.type == 1){
				images.add(message.content);
			}
		}
		Intent abstractIntent = new Intent(this, PatientDetailAddAbstract.class);
		abstractIntent.putExtra("patientId", patientId);
		abstractIntent.putExtra("content", content);
		abstractIntent.putExtra("images", images.toArray(new String[]{}));
		startActivity(abstractIntent);
		messageAdapter.selectedMessages.clear();
	}  
	
	/**
	 * Playback is stopped and the player released and nulled; if stop throws IllegalStateException
	 * the player is still released. The voice animation returns to its first frame, and
	 * super.onPause runs after this cleanup.
	 */
	@Override
	protected void onPause() {
		try{
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}
		} catch (IllegalStateException t) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		
		if(voiceAnimation != null){
			voiceAnimation.selectDrawable(0);
			voiceAnimation.stop();
		}
		
		super.onPause();
	}

	/**
	 * Stops any running voice animation and reuses or creates the player. Only status 0 with
	 * content plays: the content is JSON with a 'key' entry, the shape sendVoiceMessage builds,
	 * and that key is downloaded with VoiceDownloadListener handling the result. Any other status,
	 * or a map without 'key', does nothing beyond the reset.
	 */
	@Override
	public void onVoiceClick(Api_SESSION_SessionMessage message,int status,View voiceView) {
		if(voiceAnimation != null){
			voiceAnimation.selectDrawable(0);
			voiceAnimation.stop();
		}
		if(mediaPlayer == null){
			mediaPlayer = new MediaPlayer();
		}
		mediaPlayer.setOnPreparedListener(new VoicePlayPreparedListener(this));
		String content = message.content;
		Gson gson = new Gson();
		if(status == 0 && content != null){
			Map<String, Object> map = gson.fromJson(content, Map.class);
			if(map != null && map.containsKey("key")){
				String key = (String) map.get("key");
				
				UploadManager.getInstance().downloadAudio(key, new VoiceDownloadListener(this,voiceView));
			}
		}
	}
	
	/**
	 * reset clears any earlier source so the same player can be reused; prepareAsync returns at
	 * once and playback is left to the prepared listener set in onVoiceClick. The error listener
	 * is attached only when the player is created here, and all exceptions are swallowed.
	 */
	public void playAudio(String filePath) {
		try {
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
				mediaPlayer.setOnErrorListener(new MediaErrorListener(this));
			}
			mediaPlayer.reset();
			mediaPlayer.setDataSource(filePath);
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
		}
	}

	
	/**
	 * One shared listener for the toolbar, menu page and fast menu buttons; as a field initializer
	 * it exists before onCreate binds it.
	 */
	View.OnClickListener clickListener = new ChatListToolbarClickListener(this);
	
	/**
	 * Only events addressed to this class name are acted on. 'session' posts msgSendPatient;
	 * 'refresh_chat_old_msg' loads up to pageLimit local messages bounded by the adapter's
	 * smallest message id and selects the row at the loaded count, so 20 loaded lands on row 20;
	 * 'meeting' posts ChatRefreshTask.
	 */
	@Override
	public void update(Observable observable, Object data) {
		removeProgressDlg();
		super.update(observable, data);
		String[] params = (String[]) data;
		if(params[0].equals(ChatListActivity.class.getName()) && params[1].equals("session")){
			uiHandler.sendEmptyMessage(msgSendPatient);
		}else if(params[0].equals(ChatListActivity.class.getName()) && params[1].equals("refresh_chat_old_msg")){
			listView.stopRefresh();
			List<Api_SESSION_SessionMessage> messageList = LocalDataStore.getInstance().getChatMessages(sessionId, messageAdapter.getMinMessageId(), pageLimit, -1);
			if(messageList != null && messageList.size() > 0){
				messageAdapter.addMessages(messageList);
				messageAdapter.notifyDataSetChanged();
				listView.setSelection(messageList.size());
			}
		}else if(params[0].equals(ChatListActivity.class.getName()) && params[1].equals("meeting")){
			uiHandler.post(new ChatRefreshTask(this));
		}
		
	}

	/**
	 * An id of 0 leaves the views untouched; otherwise DoctorService loads the doctor and
	 * DoctorAvatarBinder fills the avatar, name and cancer views.
	 */
	@Override
	public void onUserBind(long userId,RoundImageView headImage,TextView name,TextView cancer) {
		if(userId != 0){
			DoctorService.getInstance().loadDoctorInfo(userId, new DoctorAvatarBinder(this, headImage, name, cancer));
		}
	}

	@Override
	public void onMessageClick(Api_SESSION_SessionMessage message) {
		String content = inputEdit.getText().toString();
		if(content.length() == 0){
			inputEdit.setText("@" + message.fromNick);
		}else{
			if(!content.contains("@" + message.fromNick)){
				inputEdit.setText(content + "@" + message.fromNick);
			}
		}
			
	}
	/**
	 * Resets the banner page indexes and fetches the patient with the 'GROUP' tag, which makes
	 * taskComplete store groupPatient and post msgUpdateList.
	 */
	@Override
	public void onIdSelected(long userId) {
		showProgressDlg();
		pageIndex = 0;
		currentPageIndex = 0;
		getContent(Doctor_GetPatientDetails.class.getName(), "" + userId, "GROUP");
		
	}

	/**
	 * A ViewStub can be inflated only once, so the inflated layout is kept and reused on later
	 * calls. Each call rebuilds six pages and a new adapter, keeps two pages on either side alive,
	 * rewires the arrows, close and read buttons, and returns to the first page.
	 */
	public void showPatientBanner(Api_DOCTOR_PatientBasicEntity patient){
		if(patientBannerLayout == null){
			ViewStub stub = (ViewStub) findViewById(R.id.stub);
			patientBannerLayout= (FrameLayout) stub.inflate();
		}
		patientBannerLayout.clearAnimation();
		patientBannerLayout.setVisibility(View.VISIBLE);
		View leftView = patientBannerLayout.findViewById(R.id.patient_banner_left);
		View rightView = patientBannerLayout.findViewById(R.id.patient_banner_right);
		patientPager = (ViewPager) patientBannerLayout.findViewById(R.id.patient_viewpager);
		patientPages = new ArrayList<View>();
		PatientBannerBuilder builder = new PatientBannerBuilder(this);
		patientPages.add(builder.buildBasicBanner(patient));
		patientPages.add(builder.buildCancerBanner(patient));
		patientPages.add(builder.buildQaBanner(patient));
		patientPages.add(builder.buildPhotoBanner(patient));
		patientPages.add(builder.buildOpinionBanner(patient));
		patientPages.add(builder.buildBloodReportBanner(patient));
		
		patientPagerAdapter = new PatientPagerAdapter(patientPages);
		patientPager.setAdapter(patientPagerAdapter);
		patientPager.setOffscreenPageLimit(2);
		rightView.setOnClickListener(new NextPageClickListener(this));
		leftView.setOnClickListener(new PrevPageClickListener(this));
		patientPager.setOnPageChangeListener(new PatientBannerPageChangeListener(this));
		Button closeBtn = (Button) patientBannerLayout.findViewById(R.id.patient_banner_close);
		closeBtn.setOnClickListener(new HideOnClickListener(this));
		Button readBtn = (Button) patientBannerLayout.findViewById(R.id.patient_banner_read);
		readBtn.setOnClickListener(new PatientDetailClickListener4(this,patient));
		
		patientPager.setCurrentItem(0);
		patientBannerLayout.postInvalidate();
	}
	
	/**
	 * Shows a one-based position, e.g. index 2 of 6 pages gives '3/6'. It relies on patientPages,
	 * which showPatientBanner sets whenever it creates the banner layout.
	 */
	final void updatePageInfo(){
		if(patientBannerLayout != null){
			TextView pageInfo = (TextView) patientBannerLayout.findViewById(R.id.page_info);
			pageInfo.setText((currentPageIndex + 1)  + "/" + patientPages.size());
		}
	}

	/**
	 * Text messages get copy and multi-select, plus revoke for the sender's own, then one open
	 * entry per URL and one call entry per phone number found in the text. Images add save. File
	 * messages (type 4) get save and, for the sender's own, revoke. Types 10 and 13 get no menu,
	 * and any other type gets a revoke-only menu shown only for the sender's own messages.
	 */
	@Override
	public void onMessageLongClick(Api_SESSION_SessionMessage message) {
		if(message ==  null ) return;
		if(message.type == 0 || message.type == 1){
			String[] menus = new String[0];
			if(message.type == 0){
				String[] baseMenu = {"复制","多选"};
				List<String> items = new ArrayList<String>();
				items.add("复制");
				items.add("多选");
				if(message.fromUserId == SharedDataStore.getInstance().getUserId()){
					items.add("撤销");
				}
				String[] urls = CommonUtils.extractWebUrls(message.content);
				String[] phones = CommonUtils.extractPhoneNumbers(message.content);
				for (String url : urls) {
					items.add("打开：" + url);
				}
				for (String phone : phones) {
					items.add("呼叫：" + phone);
				}
				// toArray fills baseMenu when the list holds exactly its two entries and returns a
				// new array when more were added.
				menus = items.toArray(baseMenu);
			}else if(message.type == 1){
				List<String> items = new ArrayList<String>();
				items.add("复制");
				items.add("多选");
				items.add("保存到...");
				if(message.fromUserId == SharedDataStore.getInstance().getUserId()){
					items.add("撤销");
				}
				menus = items.toArray(menus);
			}else if(message.type == 3){
				List<String> items = new ArrayList<String>();
				if(message.fromUserId == SharedDataStore.getInstance().getUserId()){
					items.add("撤销");
				}else{
					return ;
				}
				menus = items.toArray(menus);
			}
			PopupMenus.showListMenu(this, menus,new ChatMessageMenuListener(this,menus,message));
		}else if (message.type == 4){
			String[] baseMenu = {"保存到..."};
			List<String> items = new ArrayList<String>();
			items.add("保存到...");
			if(message.fromUserId == SharedDataStore.getInstance().getUserId()){
				items.add("撤销");
			}
			String[] menus = items.toArray(baseMenu);
			PopupMenus.showListMenu(this, menus, new FileMessageMenuListener(this,menus,message));
		}else if(message.type == 10 || message.type == 13){
			
		}else{
			String[] menus = new String[0];
			List<String> items = new ArrayList<String>();
			if(message.fromUserId == SharedDataStore.getInstance().getUserId()){
				items.add("撤销");
			}
			
			menus = items.toArray(menus);
			if(menus.length != 0){
				PopupMenus.showListMenu(this, menus, new RevokeMenuListener(this,menus,message));
			}
		}
		
	}

	/**
	 * Acts only in select mode and only on text or image messages, toggling the message in the
	 * adapter's selection map by id; the invalidate then redraws all rows.
	 */
	@Override
	public void onMessageRetry(Api_SESSION_SessionMessage message) {
		if(messageAdapter.isSelectMode() && ( message.type == 0 || message.type == 1)){
			if(messageAdapter.selectedMessages.get(message.id) == null){
				messageAdapter.selectedMessages.put(message.id, message);
			}else{
				messageAdapter.selectedMessages.remove(message.id);
			}
			messageAdapter.notifyDataSetInvalidated();
		}
	}
	
	final void openWebView(String url){
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("url", url);
		startActivity(intent);
	}
	
	/**
	 * The number is kept until the Conference_GetConf result decides whether a meeting can be
	 * created.
	 */
	final void requestMeeting(String number){
		pendingPhone = number;
		getContent(Conference_GetConf.class.getName());
	}

	/**
	 * Resend passes the original tag and content to ConfirmSendListener; cancel goes to
	 * ItemConfirmListener. taskComplete calls this with empty extra parameters and a duration of
	 * 0. Errors while building or showing the dialog are swallowed.
	 */
	protected void showResendDialog(String retryParam1,String retryTag,String retryParam2,String retryParam3,float amr) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("您的消息没有发送成功，是否重新发送?");
			builder.setTitle("提示");
			builder.setPositiveButton("重新发送", new ConfirmSendListener(this, retryTag, retryParam2, retryParam3, amr, retryParam1));
			builder.setNegativeButton("取消", new ItemConfirmListener(this,retryTag,retryParam2));
			builder.create().show();
		} catch (Exception e) {
		}
	}
	
	/**
	 * A key that UploadManager does not report as supported is uploaded first and
	 * VoiceUploadCallback takes over; a supported key is posted directly. Type 5 sends JSON with
	 * 'key' and 'recordTime', the duration made positive and truncated to two decimals: 3.456
	 * becomes 3.45 and -1.234 becomes 1.23. Type 0 sends the key with tag '0' (message type 1),
	 * and type 2 sends it with tag '2'.
	 */
	protected void sendVoiceMessage(String path,String voiceKey,int voiceType,float amr){
		
			if(!UploadManager.getInstance().isSupported(voiceKey)){
				UploadManager.getInstance().uploadPrivateImage(path,voiceKey,
					new VoiceUploadCallback(this, voiceType,path, voiceKey, amr));
			}else{
				if(5 == voiceType){
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("key", voiceKey);
					amr = (float)(Math.abs((int)(amr * 100))/100f);
					map.put("recordTime", amr);
					Gson gson = new Gson();
					String content =gson.toJson(map);
					getContent(Session_DoTalk.class.getName(), content, "5");
				}else if(voiceType == 0){
					getContent(Session_DoTalk.class.getName(), voiceKey, "0");
				}else if( 2==voiceType){
					getContent(Session_DoTalk.class.getName(), voiceKey+"", "2");
				}
			}
		}

	/**
	 * The call popup is kept in loadingPopup so onResume can dismiss it on return; the conference
	 * is created in the background and CallPatientCallback handles the result on the UI thread.
	 */
	@Override
	public void onOrderClick(Api_ORDER_OrderEntity order) {
		loadingPopup = PopupMenus.showCallPopup(this);
		showProgressDlg();
		Task.
			call(new CreateConferenceTask(this, order), Task.BACKGROUND_EXECUTOR).
			continueWith(new CallPatientCallback(this), Task.UI_THREAD_EXECUTOR);
	}	
	
	/**
	 * Asks for confirmation that the phone call took place; the confirm button hands the order to
	 * UpdateOrderDialogListener.
	 */
	@Override
	public void onOrderLongClick(Api_ORDER_OrderEntity order) {
		showAlertDlg2("确认已经和患者进行过电话沟通", 0,
				R.string.cancel, null, R.string.confirm, new UpdateOrderDialogListener(this,order), false);
	}

	/**
	 * Loads session data in the background and passes the result, with the tapped user id, to
	 * SessionRouteCallback on the UI thread.
	 */
	@Override
	public void onUserClick(long userId) {
		Task.
			call( new SessionLoader2(this), Task.BACKGROUND_EXECUTOR).
			continueWith(new SessionRouteCallback(this, userId), Task.UI_THREAD_EXECUTOR);
	}

}
