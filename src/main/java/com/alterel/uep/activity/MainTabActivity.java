/*
 * Hosts the app's main four-tab screen as an ActivityGroup, with each tab running its own child
 * activity, and reveals a side menu by sliding the tab host sideways. onCreate builds the tabs and
 * passes any "nt_action" extra to every child. It then wires the tab and menu buttons to separate
 * listener objects, registers a broadcast receiver, picks the starting tab and starts background
 * loads through bolts Task, whose continuations run on the UI thread. While started, the activity
 * observes UpdateNotifier and reacts to String[] messages addressed to its class name by reloading
 * data or posting UI refresh tasks. The red tip badges over the tabs are recomputed from the
 * DoctorService, SessionManager and PatientService singletons.
 */
package com.alterel.uep.activity;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import bolts.Task;

import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.cache.PatientService;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;

import java.util.Observable;
import java.util.Observer;

public class MainTabActivity extends ActivityGroup implements Observer{
	TabHost tabHost;
	private Button tabButton1;
	private Button tabButton2;
	private Button tabButton3;
	Button tabButton4;
	/**
	 * True while the tab host is shifted to expose the menu; onKeyDown uses it to decide whether
	 * Back closes the menu or counts toward leaving.
	 */
	boolean slideShown;
	/**
	 * Gates setSlideVisible, which does nothing while this is false; onCreate and onPause both
	 * clear it.
	 */
	boolean active;
	RoundImageView tabButton1Tip;
	RoundImageView tabButton2Tip;
	RoundImageView tabButton3Tip;
	RoundImageView tabButton4Tip;
	int menuWidth;
	int menuHeight;
	int shadowWidth;
	Handler handler;
	/**
	 * Holds the 1-based tab position (1..4), while TabHost indices are 0-based; 0 means nothing is
	 * selected yet.
	 */
	private int currentTab;
	private TabSwitchReceiver homeReceiver;
	private View maskView;
	String ntAction;
	AlertDialog dialog;
	public boolean enabled = true;
	String tag = MainTabActivity.class.getName();
	/**
	 * Time of the last Back press that showed the exit toast; starting at 0 makes the first press
	 * always show the toast.
	 */
	private long lastBackPressTime = 0;
	View.OnClickListener menuClickListener = new MainTabMenuListener(this);

	View shadowView;
	Runnable refreshTask = new RefreshMainTabTask(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    // The window feature and pixel format are set before any content view is attached, because
	    // Android rejects requestWindowFeature once content exists.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFormat(PixelFormat.RGBA_8888);
	    MainApplication.getInstance().addActivity(this);
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.activity_maintab);
	    
	    // 跳转到新手教程
	    if(!"read".equals(SharedDataStore.getInstance().getReadManual())){
	    	startActivity(new Intent(MainTabActivity.this, ManualActivity.class));
	    	SharedDataStore.getInstance().setReadManual("read");
	    }
	    
	    // May be null; it is forwarded to each child tab and also decides the initial tab further
	    // down.
	    ntAction = getIntent().getStringExtra("nt_action");
	    
	    handler = new Handler();
	    tabHost = (TabHost) findViewById(R.id.tabhost);
	    // TabHost needs setup with the LocalActivityManager before addTab can accept Intent-based
	    // tab content.
	    tabHost.setup(this.getLocalActivityManager());
	    
	    Intent intent1 = new Intent(this, SessionActivityV2.class);
	    if(!CommonUtils.isEmpty(ntAction)){
	    	intent1.putExtra("nt_action", ntAction);
	    }
		// The tags "1" to "4" are added in order, so they sit at TabHost indices 0 to 3, which
		// selectTab reaches as position - 1.
		tabHost.addTab(tabHost.newTabSpec("1")
		        .setIndicator("1").setContent(intent1));
		
		Intent intent2 = new Intent(this, PatientActivityV2.class);
		if(!CommonUtils.isEmpty(ntAction)){
			intent2.putExtra("nt_action", ntAction);
	    }
		tabHost.addTab(tabHost.newTabSpec("2")
		        .setIndicator("2").setContent(intent2));
		
		Intent intent3 = new Intent(this, AddrBookActivityV2.class);
		if(!CommonUtils.isEmpty(ntAction)){
			intent3.putExtra("nt_action", ntAction);
	    }
		tabHost.addTab(tabHost.newTabSpec("3")
		        .setIndicator("3").setContent(intent3));
		
		Intent intent4 = new Intent(this, MyActivity.class);
		if(!CommonUtils.isEmpty(ntAction)){
			intent4.putExtra("nt_action", ntAction);
	    }
		tabHost.addTab(tabHost.newTabSpec("4")
		        .setIndicator("4").setContent(intent4));
		
		// Written on every creation, so this shared value is reset each time the main screen is
		// built.
		SharedDataStore.getInstance().putValue("patientSelectTab", 2);
		
		tabButton1 = (Button) findViewById(R.id.tab_button1);
		tabButton1.setOnClickListener(new OnClickSelectTab1(this));
		tabButton2 = (Button) findViewById(R.id.tab_button2);
		tabButton2.setOnClickListener(new OnClickSelectTab2(this));
		tabButton3 = (Button) findViewById(R.id.tab_button3);
		tabButton3.setOnClickListener(new OnClickSelectTab3(this));
		tabButton4 = (Button) findViewById(R.id.tab_button4);
		tabButton4.setOnClickListener(new OnClickSelectTab4(this));
		
		tabButton1Tip = (RoundImageView) findViewById(R.id.tab_button1_tip);
		tabButton2Tip = (RoundImageView) findViewById(R.id.tab_button2_tip);
		tabButton3Tip = (RoundImageView) findViewById(R.id.tab_button3_tip);
		tabButton4Tip = (RoundImageView) findViewById(R.id.tab_button4_tip);
		
		Button btnMyCard = (Button) findViewById(R.id.mycard);
		btnMyCard.setOnClickListener(menuClickListener);
		
		Button emailBox = (Button) findViewById(R.id.emailbox);
		emailBox.setOnClickListener(menuClickListener);
		
		Button btnMyDownload = (Button) findViewById(R.id.myfile);
		btnMyDownload.setOnClickListener(menuClickListener);
		
		btnMyDownload.setVisibility(View.GONE);
		
		Button btnSetting = (Button) findViewById(R.id.setting);
		btnSetting.setOnClickListener(menuClickListener);
		
		Button btnMyScore = (Button) findViewById(R.id.myscore);
		btnMyScore.setOnClickListener(menuClickListener);
		
		Button btnHelp = (Button) findViewById(R.id.help);
		btnHelp.setOnClickListener(menuClickListener);
		
		Button btnBizCard = (Button) findViewById(R.id.businesscard);
		btnBizCard.setOnClickListener(menuClickListener);
		
		Button btnFeedback = (Button) findViewById(R.id.feedback);
		btnFeedback.setOnClickListener(menuClickListener);
		
		Button btnLogout = (Button) findViewById(R.id.logout);
		btnLogout.setOnClickListener(menuClickListener);
		
		maskView = findViewById(R.id.mask);
		// The mask is made visible only while the menu is open; tapping it is handled by
		// OnClickHideTab.
		maskView.setOnClickListener(new OnClickHideTab(this));
		shadowView = findViewById(R.id.shadow);
		
		homeReceiver = new TabSwitchReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("homeBroadcastAction");
        // Paired with unregisterReceiver in onDestroy; the two must stay matched for the receiver
        // to be released.
        registerReceiver(homeReceiver, intentFilter);
        
        slideShown = false;
        active = false;
        // Resetting to 0 right before selectTab guarantees that the first call below differs from
        // the current value and takes effect.
        currentTab = 0;
        
        // A non-empty nt_action that matches none of the three values selects nothing. The TabHost
        // then stays on its first added tab with no button highlighted.
        if(!CommonUtils.isEmpty(ntAction)){
        	if("patient_new_patient".equals(ntAction)){
        		this.selectTab(2);
        	}
        	else if("session_new_session".equals(ntAction)){
        		this.selectTab(1);
        	}
        	else if("my".equals(ntAction)){
        		this.selectTab(4);
        	}
        }
        else{
        	this.selectTab(1);
        }
        
        TextView tvVersion = (TextView) this.findViewById(R.id.version);
        // The label shows the version string resource followed directly by the app's version name.
        tvVersion.setText(getResources().getString(R.string.version)+CacheDateUtils.getAppVersionName());
        tvVersion.setOnClickListener(new VersionClickListener(this));
        
        // Runs after all tip views are bound, because it writes to them.
        refreshTipVisibility();
        
        loadSessionCounts();
        
        loadInitialData();
	}
	
	/**
	 * Starts two independent loads on the background executor, each with its own UI-thread
	 * continuation; the two can finish in either order.
	 */
	public void loadInitialData(){
		Task.call(
			new DoctorInfoLoader(this),
			Task.BACKGROUND_EXECUTOR).continueWith(
			new DoctorInfoCallback2(this),
			Task.UI_THREAD_EXECUTOR);
		Task.call(new BusyStatusLoader(this), Task.BACKGROUND_EXECUTOR).continueWith(new BusyStatusCallback(this), Task.UI_THREAD_EXECUTOR);
	}
	
	/**
	 * Passes busy and autoReply unchanged to BusyStateTask on a background thread;
	 * SettingResultCallback then handles the outcome on the UI thread.
	 */
	public void setBusy(final int busy, final String autoReply){
		Task.call(
				new BusyStateTask(this, busy, autoReply),
				Task.BACKGROUND_EXECUTOR).continueWith(
				new SettingResultCallback(this),
				Task.UI_THREAD_EXECUTOR);
	}

	@Override
	protected void onStop() {
		// Paired with addObserver in onStart, so update only fires between onStart and onStop.
		UpdateNotifier.getInstance().deleteObserver(this);
		super.onStop();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		UpdateNotifier.getInstance().addObserver(this);
	}
	
	/**
	 * Clears all four button highlights, then highlights the one for position and shows TabHost
	 * index position - 1. For example, selectTab(3) highlights tabButton3 and shows the tab tagged
	 * "3" at index 2. Calling it with the position that is already current does nothing.
	 */
	void selectTab(int position){
		if(this.currentTab != position){
			this.currentTab = position;
			this.tabButton1.setSelected(false);
			this.tabButton2.setSelected(false);
			this.tabButton3.setSelected(false);
			this.tabButton4.setSelected(false);
			
			switch(position){
			case 1:
				this.tabButton1.setSelected(true);
				break;
			case 2:
				this.tabButton2.setSelected(true);
				break;
			case 3:
				this.tabButton3.setSelected(true);
				break;
			case 4:
				this.tabButton4.setSelected(true);
				break;
			}
			this.tabHost.setCurrentTab(position - 1);
		}
	}
	
	/**
	 * The tab host slides right by 66% of its measured width over 250 ms to open the menu and
	 * slides back to close it; each actual change is broadcast as "slideBroadcastAction" with the
	 * new showSlide value. For example, a width of 1080 gives an offset of 712.8 px. The mask is
	 * shown or hidden even when slideShown already matches the request and no animation runs.
	 */
	synchronized void setSlideVisible(boolean value){
		if(active){
			active = true;
			
			// Measured sizes are re-read on every call and stay 0 until the views have been laid
			// out.
			menuWidth = tabHost.getMeasuredWidth();
			menuHeight = tabHost.getMeasuredHeight();
			shadowWidth = shadowView.getMeasuredWidth();
			if(value){
				maskView.setVisibility(View.VISIBLE);
				if(!slideShown){
					TranslateAnimation ta = new TranslateAnimation(0.0F, (float) (menuWidth * 0.66), 0.0F, 0.0F);
					// fillAfter keeps the drawn offset after the animation ends; a
					// TranslateAnimation moves only the drawing, not the view's layout bounds.
					ta.setFillAfter(true);
					ta.setDuration(250L);
					ta.setAnimationListener(new SlideOpenAnimationListener(this));
					tabHost.startAnimation(ta);
					
					slideShown = true;
					Intent intent = new Intent();
					intent.setAction("slideBroadcastAction");
					intent.putExtra("showSlide", slideShown);
					sendBroadcast(intent);
				}
			}else{
				maskView.setVisibility(View.GONE);
				if(slideShown){
					TranslateAnimation ta = new TranslateAnimation((float)(menuWidth * 0.66), 0F, 0F, 0f);
					ta.setFillAfter(true);
					ta.setDuration(250L);
					ta.setAnimationListener(new SlideCloseAnimationListener(this));
					tabHost.startAnimation(ta);
					
					slideShown = false;
					Intent intent = new Intent();
					intent.setAction("slideBroadcastAction");
					intent.putExtra("showSlide", slideShown);
					sendBroadcast(intent);
				}
			}
		}
	}
	
	/**
	 * Fetches the same data as the "session" branch of update, using the same loader and callback
	 * pair.
	 */
	private void loadSessionCounts(){
		Task.call(
			new ServiceStatusLoader(this),
			Task.BACKGROUND_EXECUTOR).continueWith(
			new BusyIndicatorCallback(this),
			Task.UI_THREAD_EXECUTOR);
	}
	
	/**
	 * The dialog is shown before its window content is replaced, so the custom layout set
	 * afterwards is what appears. Because it is not cancelable, only the left button (dismiss) or
	 * the right button (logout) can close it.
	 */
	final void showLogoutDialog(){
		AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
		dialog.show();
		View view = getLayoutInflater().inflate(R.layout.dialog_main_view, null);
		Window window = dialog.getWindow();
		window.setContentView(view);
		dialog.setCancelable(false);
		
		TextView tvContent = (TextView) view.findViewById(R.id.mydialog_content);
		tvContent.setText(R.string.logout_confirm);
		Button btnLeft = (Button) view.findViewById(R.id.left_btn);
		btnLeft.setOnClickListener(new DialogDismissListener(this, dialog));
		Button btnRight = (Button) view.findViewById(R.id.right_btn);
		btnRight.setText(R.string.confirm);
		btnRight.setOnClickListener(new LogoutDialogListener(this, dialog));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume queues another refreshTask and EnableSwitchRunnable, both delayed by one
		// second.
		handler.postDelayed(refreshTask, 1000);
		handler.postDelayed(new EnableSwitchRunnable(this), 1000);
	}
	
	@Override
	public void onPause() {
		// Clearing active here turns setSlideVisible into a no-op until active becomes true again.
		active = false;
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(homeReceiver);
		MainApplication.getInstance().removeActivity(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
	    // Back is always consumed, so the activity never finishes through Back. Any other key
	    // returns false without calling super.
	    boolean result = false;
	    if(keyCode == KeyEvent.KEYCODE_BACK){
	    	if(slideShown){
	    		setSlideVisible(false);
	    	}else{
	    		handleBackPress();
	    	}
	    	result = true;
	    }
	    return result;
	}
	
	/**
	 * Two presses within 2000 ms send the task to the background instead of finishing it. For
	 * example, a press at 0 ms shows the toast, a press at 1500 ms moves the task back, and a
	 * press at 2500 ms shows the toast again. Moving the task back does not reset
	 * lastBackPressTime.
	 */
	public void handleBackPress() {
		if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
			Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		} else {
			moveTaskToBack(true);
		}
	}

	@Override
	public void update(Observable observable, final Object data) {
		// data must be a String[] with at least two entries; any other type throws
		// ClassCastException. Messages whose first entry is not this class's name are ignored. UI
		// work is handed off through runOnUiThread or the UI executor, so this method does not
		// need to run on the main thread.
		String[] params = (String[])data;

		if(params[0].equals(MainTabActivity.class.getName()) && params[1].equals("session")){
			Task.call(
				new ServiceStatusLoader(this),
				Task.BACKGROUND_EXECUTOR).continueWith(
				new BusyIndicatorCallback(this),
				Task.UI_THREAD_EXECUTOR);
		}
		else if(params[0].equals(MainTabActivity.class.getName()) && params[1].equals("friend")){
			runOnUiThread(new UpdateStatusViewTask(this));
		}
		else if(params[0].equals(MainTabActivity.class.getName()) && params[1].equals("patient")){
			runOnUiThread(new UpdateServiceViewTask(this));
		}
		else if(params[0].equals(MainTabActivity.class.getName()) && params[1].equals("group_friend")){
			runOnUiThread(new UpdateDoctorViewTask(this));
		}
		else if(params[0].equals(MainTabActivity.class.getName()) && params[1].equals("new_friend_group_req")){
			runOnUiThread(new NewFriendGroupReqRunnable(this));
		}
	}

	/**
	 * Sets each badge to VISIBLE when any of its conditions hold and to GONE otherwise. Tabs 1 and
	 * 4 both check hasNewFriendGroupInvites, so one pending invite lights both badges. The method
	 * changes views, so it must run on the UI thread.
	 */
	public  void refreshTipVisibility(){
		// 第一个红包提示信息
		if(DoctorService.getInstance().hasNewGroupFriend() || SessionManager.getInstance().hasUnreadPatientSessions() 
				|| SessionManager.getInstance().hasUnreadGroupSessions() || SessionManager.getInstance().hasNewSessionInvites() 
				|| DoctorService.getInstance().hasNewFriendGroupInvites()){
			tabButton1Tip.setVisibility(View.VISIBLE);
		}else{
			tabButton1Tip.setVisibility(View.GONE);
		}
		
		// 第三个红包
		if(DoctorService.getInstance().hasNewFriendItem() || DoctorService.getInstance().hasRecommendTimeUpdate()){
			tabButton3Tip.setVisibility(View.VISIBLE);
		}else{
			tabButton3Tip.setVisibility(View.GONE);
		}
		
		// 第二个红包
		if(PatientService.getInstance().hasNewPatients()){
			tabButton2Tip.setVisibility(View.VISIBLE);
		}else{
			tabButton2Tip.setVisibility(View.GONE);
		}
		
		// 第四个红包
		if(DoctorService.getInstance().hasNewFriendGroupInvites()){
			tabButton4Tip.setVisibility(View.VISIBLE);
		}else{
			tabButton4Tip.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The title is hidden when its id is not positive, and the content is hidden when empty;
	 * otherwise the content is parsed as HTML. Each button appears only when its resource id is
	 * positive, and the divider only when both are. For example, resid3 = 0 with a positive resid4
	 * gives a single right button and no divider.
	 */
	public void showCustomDialog(final String content, int title, int resid3, final DialogInterface.OnClickListener listener3, int resid4, final DialogInterface.OnClickListener listener4, final boolean cancelable){
		// Each call replaces the previous dialog held in this field.
		dialog = new AlertDialog.Builder(this, R.style.dialog).create();
		dialog.show();
		View view = getLayoutInflater().inflate(R.layout.dialog_main_view, null);
		Window window = dialog.getWindow();
		window.setContentView(view);
		dialog.setCancelable(cancelable);

		View dialogTitle = view.findViewById(R.id.mydialog_title);
		TextView tvtitle = (TextView) view.findViewById(R.id.dialog_title);
		if(title > 0){
			tvtitle.setText(title);
		}else{
			dialogTitle.setVisibility(View.GONE);
		}
		
		TextView tvContent = (TextView) view.findViewById(R.id.mydialog_content);
		if(!CommonUtils.isEmpty(content)){
			tvContent.setText(Html.fromHtml(content));
		}
		else{
			tvContent.setVisibility(View.GONE);
		}
		
		View cutline = view.findViewById(R.id.cut_line);
		if(resid3 > 0 && resid4 > 0){
			cutline.setVisibility(View.VISIBLE);
		}
		else{
			cutline.setVisibility(View.GONE);
		}
		
		Button btn1 = (Button) view.findViewById(R.id.left_btn);
		if(resid3 > 0){
			btn1.setText(resid3);
			btn1.setOnClickListener(new DialogButtonListener(this, listener3, resid3));
		}else {
			btn1.setVisibility(View.GONE);
		}

		Button btn2 = (Button) view.findViewById(R.id.right_btn);
		if(resid4 > 0){
			btn2.setText(resid4);
			btn2.setOnClickListener(new DialogButtonListener2(this, listener4, resid4));
		}
		else{
			btn2.setVisibility(View.GONE);
		}
	}
}
