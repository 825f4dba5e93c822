/*
 * Serves as the common base for the app's screens. In onCreate it removes the title bar, registers
 * the activity with MainApplication and with the UpdateNotifier observer list, and onDestroy
 * undoes both registrations. Subclasses call its helpers after setContentView to fill the shared
 * top bar, hide or show the soft keyboard, and show progress, alert and text-input dialogs built
 * from the dialog layouts. The latest alert and progress dialogs are kept in fields so
 * removeAlertDlg and removeProgressDlg can dismiss them. Content and cache requests start a
 * ContentTask only after a TaskListener has been set, and "SYSMSG" notifications and float-view
 * requests are posted to a main-thread Handler.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.callback.InputDialogCallback;
import com.alterel.uep.doctor.R;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.view.LoadingDialog;

import java.util.Observable;
import java.util.Observer;

/**
 * Every subclass inherits the Observer registration made in onCreate, so each live screen receives
 * notifier callbacks through update.
 */
public abstract class BaseActivity extends Activity implements Observer{

	private String TAG = "BaseActivity";
	/**
	 * Holds the most recent dialog from showAlertDlg1 or showAlertDlg2, and removeAlertDlg
	 * dismisses only that one; input dialogs are never stored here.
	 */
	AlertDialog _alertDialog;
	/**
	 * Replaced on every showProgressDlg call, so removeProgressDlg reaches only the latest loading
	 * dialog.
	 */
	private LoadingDialog _progressDialog;
	/**
	 * Null until setAsyncListener is called; while null, every content and cache request method
	 * returns without starting a task.
	 */
	TaskListener _taskListener;
	/**
	 * Bound to the main looper, so runnables posted from update or showFloatView run on the UI
	 * thread whichever thread posts them.
	 */
	private Handler baseHandler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before any content view is set, and subclasses call
		// setContentView only after this onCreate returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.RGBA_8888); 
		super.onCreate(savedInstanceState);

		// Both registrations made here are undone in onDestroy, so a subclass overriding either
		// method has to call super to keep them paired.
		MainApplication.getInstance().addActivity(this);
		
		UpdateNotifier.getInstance().addObserver(this);  
		
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		MainApplication.getInstance().removeActivity(this);
		// Unregisters from the notifier so a destroyed activity no longer receives update calls or
		// posts runnables.
		UpdateNotifier.getInstance().deleteObserver(this);  
	}
	 /**
	  * 若支持透明任务栏，那么将界面内容自动偏移任务栏高度
	  * 则：在布局文件最顶部添加一个本框架提供的布局文件 status_bar_height.xml，本方法接管后面的布局
	 */
	public void initTopStatusBar(){
        // The placeholder is shown only on API 19 and later, and only if the current layout
        // contains it; call after setContentView, since findViewById returns null before a layout
        // is set.
        if(Build.VERSION.SDK_INT>=19){
        	View systembar_holder =  findViewById(R.id.system_status_bar_height);
        	if(systembar_holder!=null)
        		systembar_holder.setVisibility(View.VISIBLE);
        }
	}
	 /**
	  * 设置上方标题为一个按钮。
	  * @param id
	  * @param innerListener
	  */
	public void setTopbarTitle(int id, View.OnClickListener innerListener){
		// A resource id of 0 or less keeps the current title text, and a null listener keeps the
		// existing one, so callers can change just one of the two.
		TextView title = ((TextView) findViewById(R.id.topbar_title));
		if(title!=null){
			if(id>0)
				title.setText(id);
			if(innerListener!=null)
				title.setOnClickListener(innerListener);
		}
	}
	 /**
	  * 设置上方标题为一个按钮。
	  * @param text
	  * @param innerListener
	  */
	public void setTopbarTitle(String text, View.OnClickListener innerListener){
		TextView title = ((TextView) findViewById(R.id.topbar_title));
		if(title!=null){
			// Unlike the int overload the text is always applied, so null clears the title.
			title.setText(text);
			if(innerListener!=null)
				title.setOnClickListener(innerListener);
		}
	}
	 /**
	  * 设置左侧按钮
	  * @param drawableid
	  * @param textid
	  * @param innerListener
	  */
	public void setTopbarLeftbtn(int drawableid, int textid, View.OnClickListener innerListener){
		// Setting the left button also reveals the status bar placeholder, so screens with a left
		// button get the API 19 offset without calling initTopStatusBar themselves.
		initTopStatusBar();
		Button title = ((Button) findViewById(R.id.topbar_leftbtn));
		if(title!=null){
			if(textid > 0)
				title.setText(textid);
			// Ids of 0 or less skip the text or icon; the icon goes in the left compound slot,
			// while setTopbarRightbtn puts its icon in the right slot.
			if(drawableid>0)
				title.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawableid), null, null, null);
			// The listener is applied even when null, which replaces any listener set earlier.
			title.setOnClickListener(innerListener);
		}
	}
	 /**
	  * 设置右侧按钮
	  * @param drawableid
	  * @param textid
	  * @param innerListener
	  */
	public void setTopbarRightbtn(int drawableid, int textid, View.OnClickListener innerListener){
		Button title = ((Button) findViewById(R.id.topbar_rightbtn));
		if(title!=null){
			if(textid>0)
				title.setText(textid);
			if(drawableid>0)
				title.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(drawableid), null);
			title.setOnClickListener(innerListener);
		}
	}
	public  void hideSoftInput(EditText editText) {
		InputMethodManager mInput=(InputMethodManager) 
				getSystemService(INPUT_METHOD_SERVICE);
        // Flags of 0 hide the keyboard through the given field's window token, so the field must
        // be attached to a window.
        mInput.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
	
	public void hideSoftInput() {
		// Uses the decor view's token so the keyboard is hidden whichever view in this window has
		// focus; with HIDE_NOT_ALWAYS a keyboard opened with a forced request stays up.
		InputMethodManager imm = ( InputMethodManager ) getSystemService( INPUT_METHOD_SERVICE );
		//隐藏软键盘
		if (imm.isActive()) {
			// Hides the keyboard for this window; if it is already hidden nothing changes.
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS
					);

		}
	}
	public void showSoftInput(EditText editText) {
		InputMethodManager inputManager =
	            (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    boolean shown = inputManager.showSoftInput(editText, 0);
	    
	    // The toggle forces the keyboard up when the view has no focus yet; it runs only when
	    // showSoftInput did not handle the request.
	    if (!shown)
	    inputManager.toggleSoftInput(
				InputMethodManager.RESULT_UNCHANGED_SHOWN,
				InputMethodManager.HIDE_NOT_ALWAYS 
			    );
	}


	public void showProgressDlg(int resId) {
		// Each call creates a new LoadingDialog and overwrites the field, so call
		// removeProgressDlg before showing another or the earlier one can no longer be dismissed
		// through this class.
		this._progressDialog = new LoadingDialog(this,
				getResources().getString(resId));
		this._progressDialog.show();

	}

	public void showProgressDlg() {
		this._progressDialog = new LoadingDialog(this,
				getResources().getString(R.string.progressing));
		this._progressDialog.show();
	}
	public void showProgressDlg(int resId, String message, boolean canCancel) {
		_progressDialog = new LoadingDialog(this, message); 
		_progressDialog.show();
	}


	public void removeProgressDlg() {
		// Does nothing if no progress dialog has been shown yet; the field stays set after
		// dismissal.
		if (this._progressDialog != null) {
			this._progressDialog.dismiss();
		}
	}

	@Deprecated
	public void showAlertDlg1(String message, int positiveButtonText,
			DialogInterface.OnClickListener positiveListener,
			int negativeButtonText, DialogInterface.OnClickListener negativeListener) {
		// Non-cancelable alert with the app name and icon; a button is added only when its text id
		// is positive, so passing 0 for both leaves removeAlertDlg as the only way to close it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_name);
		builder.setIcon(R.drawable.icon);
		builder.setCancelable(false);

		builder.setMessage(message);
		if (positiveButtonText > 0) {
			builder.setPositiveButton(positiveButtonText, positiveListener);
		}

		if (negativeButtonText > 0) {
			builder.setNegativeButton(negativeButtonText, negativeListener);
		}

		_alertDialog = builder.create();
		_alertDialog.show();

	}
	
	/**
	 * 显示对话框
	 * @param message
	 * @param leftText 左按钮
	 * @param leftListener
	 * @param rightText 右按钮
	 * @param rightListener
	 */
	public void showAlertDlg2(String message, int titleText, int leftText, final DialogInterface.OnClickListener leftListener,
			int rightText, final DialogInterface.OnClickListener rightListener, boolean outSideClose) {
		// Any exception thrown while building this dialog is caught and discarded here.
		try {
			// show() comes before setContentView because AlertDialog installs its own layout when
			// first shown, which would replace a view set earlier; the dialog is kept in
			// _alertDialog for removeAlertDlg.
			_alertDialog = new AlertDialog.Builder(this, R.style.dialog).create();
			_alertDialog.show();
			LayoutInflater layoutInflater = getLayoutInflater();
			View v = layoutInflater.inflate(R.layout.dialog_main_view, null);
			_alertDialog.getWindow().setContentView(v);
			// With outSideClose false the back key cannot cancel the dialog, so it stays until
			// dismissed from code.
			_alertDialog.setCancelable(outSideClose);



			//title
			View title_holder = v.findViewById(R.id.mydialog_title);
			TextView dialog_title = (TextView)v.findViewById(R.id.dialog_title);
			// A non-positive titleText hides the whole title area rather than leaving an empty
			// title.
			if(titleText > 0)
				dialog_title.setText(titleText);
			else{
				title_holder.setVisibility(View.GONE);
			}

			//content
			TextView content = (TextView)v.findViewById(R.id.mydialog_content);
			// The message is parsed with Html.fromHtml, so markup in it is rendered; an empty
			// message hides the content view.
			if(!CommonUtils.isEmpty(message))
				content.setText(Html.fromHtml(message));
			else
				content.setVisibility(View.GONE);
			

			// 按钮	
			View cutline = v.findViewById(R.id.cut_line);
			// The divider between the buttons shows only when both buttons are present.
			if(leftText > 0 && rightText > 0){
				cutline.setVisibility(View.VISIBLE);
			}else{
				cutline.setVisibility(View.GONE);
			}

			
			// Each shown button gets the activity, the caller's listener and its text id; a
			// non-positive id hides the button instead.
			Button left_btn = (Button)v.findViewById(R.id.left_btn);
			// 不调用该接口则按钮不会显示
			if(leftText > 0) {
				left_btn.setText(leftText);
				left_btn.setOnClickListener(new AlertLeftClickListener(this, leftListener, leftText));
			}
			else {
				left_btn.setVisibility(View.GONE);
			}
			
			Button right_btn = (Button)v.findViewById(R.id.right_btn);
			if(rightText > 0) {
				right_btn.setText(rightText);
				right_btn.setOnClickListener(new AlertRightClickListener(this, rightListener, rightText));
			}
			else {
				right_btn.setVisibility(View.GONE);
			}
		} catch(Exception e) { }
	}

	public void showAlertEditDlg(int titleText, int leftText,
			final InputDialogCallback leftListener,
			int rightText,
			final InputDialogCallback rightListener, boolean outSideClose) {
		// Delegates with an empty string as the input field's starting text.
		showAlertEditDlg2(titleText, leftText, leftListener, rightText, rightListener, outSideClose, "");
	}

	public void showAlertEditDlg2(int titleText, int leftText,
			final InputDialogCallback leftCallback,
			int rightText,
			final InputDialogCallback rightCallback, boolean outSideClose,
			String hint) {

		// A plain Dialog is used here, so setContentView can precede show(); the dialog lives only
		// in a local and in the button listeners, so removeAlertDlg does not close it.
		Dialog dialog = new Dialog(this, R.style.dialog);
		LayoutInflater layoutInflater = getLayoutInflater();
		View v = layoutInflater.inflate(R.layout.dialog_input_view, null);
		dialog.getWindow().setContentView(v);
		dialog.setCancelable(outSideClose);


		//title
		View title_holder = v.findViewById(R.id.mydialog_title);
		TextView dialog_title = (TextView)v.findViewById(R.id.dialog_title);

		if(titleText > 0)
			dialog_title.setText(titleText);
		else
			title_holder.setVisibility(View.GONE);

		EditText contentEdit = (EditText) v.findViewById(R.id.mydialog_edit);
		// The hint argument becomes the field's initial text, not a TextView hint, so the user
		// edits it rather than typing over a placeholder.
		contentEdit.setText(hint);

		// 按钮	
		View cutline = v.findViewById(R.id.cut_line);
		if(leftText > 0 && rightText > 0){
			cutline.setVisibility(View.VISIBLE);
		}else{
			cutline.setVisibility(View.GONE);
		}

		Button left_btn = (Button)v.findViewById(R.id.left_btn);
		// 不调用该接口则按钮不会显示
		if(leftText > 0) {
			left_btn.setText(leftText);
			// Each button listener is given the dialog and the EditText along with the caller's
			// callback and text id.
			left_btn.setOnClickListener(new EditLeftClickListener(this, leftCallback, dialog, leftText, contentEdit ));
		}
		else {
			left_btn.setVisibility(View.GONE);
		}

		Button right_btn = (Button)v.findViewById(R.id.right_btn);
		if(rightText > 0) {
			right_btn.setText(rightText);
			right_btn.setOnClickListener(new EditRightClickListener(this, rightCallback,dialog, rightText, contentEdit));
		}
		else {
			right_btn.setVisibility(View.GONE);
		}

		// The show listener is attached before show() so it runs for this first showing; it
		// receives the EditText.
		dialog.setOnShowListener(new EditShowListener(this,contentEdit));
		dialog.show();
	}

	public void removeAlertDlg() {
		// No-op if no alert dialog has been shown yet.
		if (_alertDialog != null) {
			_alertDialog.dismiss();
		}
	}

	public void showToast(String s) {
		Toast.makeText(this, s, Toast.LENGTH_LONG).show();
	}

	public void showToast(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and reports the key handled; every other key returns false
		// without calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		}
		return false;
	}

	public void setAsyncListener(TaskListener taskListener) {
		_taskListener = taskListener;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume and pause is reported to AnalyticsManager after the framework call.
		AnalyticsManager.getInstance().resume(this);
	}

	@Override 
	protected void onPause() { 
		super.onPause();
		AnalyticsManager.getInstance().pause(this);
	}

	/**
	 * The five request methods differ only in RequestType; the same params go to the task's
	 * constructor and to execute, and nothing runs unless a TaskListener is set.
	 */
	public void getContent(String ... param) {
		if( _taskListener != null) {
			ContentTask cTask = new ContentTask(this, RequestType.GET_CONTENT, param);
			cTask.execute(param);
		}
	}

	public void getCache(String ... param) {
		if( _taskListener != null) {
			ContentTask cTask = new ContentTask(this, RequestType.GET_CACHE, param);
			cTask.execute(param);
		}
	}

	public void getCacheRefresh(String ... param) {
		if( _taskListener != null) {
			ContentTask cTask = new ContentTask(this, RequestType.GET_CACHE_REFRESH, param);
			cTask.execute(param);
		}
	}

	public void updateCache(String ... param) {
		if( _taskListener != null) {
			ContentTask cTask = new ContentTask(this, RequestType.UPDATE_CACHE, param);
			cTask.execute(param);
		}
	}

	public void updateCacheRefresh(String ... param) {
		if( _taskListener != null) {
			ContentTask cTask = new ContentTask(this, RequestType.UPDATE_CACHE_REFRESH, param);
			cTask.execute(param);
		}
	}
	
	@Override
	public void update(Observable observable, Object data) {
		// data must be a non-empty String[] led by a message type, or the cast or the index
		// throws; only "SYSMSG" is acted on, with the whole array posted to the main-thread
		// handler.
		String[] params = (String[])data;
		if(params[0].equals("SYSMSG")){
			baseHandler.post(new SysMsgRunnable(this,params));
		}
	}
	
	public WebViewClient getDefaultWebViewClient(){
		// Returns a new client bound to this activity on each call.
		return new DefaultWebViewClient(this);
	}

	
	/**
	 * Static, so one window manager and one floating view are shared across all activity instances
	 * rather than held per screen.
	 */
	static WindowManager wManager = null;
	static View floatv = null;
	
	public void showFloatView(){
		// Posting through baseHandler lets this be called from any thread; the float-view work
		// runs later on the main thread, not before this method returns.
		baseHandler.post(new FloatViewRunnable(this));
	}

}
