/*
 * Provides the FragmentActivity counterpart of BaseActivity with the same title-bar removal,
 * MainApplication and UpdateNotifier registration, analytics calls and top-bar helpers, plus a
 * second right-hand top-bar button. Progress is shown with a cancellable indeterminate
 * ProgressDialog held in one field, and showAlertDlg builds the dialog_main_view alert with a
 * plain-text message. "SYSMSG" notifications are passed to a CacheFillRunnable that runs on the
 * main thread.
 */
package com.alterel.uep.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alterel.uep.doctor.R;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.analytics.AnalyticsManager;

import java.util.Observable;
import java.util.Observer;

public class BaseFragmentActivity extends FragmentActivity implements Observer{
	AlertDialog alertDialog;
	/**
	 * Holds only the latest dialog from showProgressDlg, which is the one removeProgressDlg
	 * dismisses.
	 */
	private ProgressDialog progressDialog;
	private Handler baseHandler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before the subclass's setContentView, which happens after this onCreate
		// returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.RGBA_8888); 

		super.onCreate(savedInstanceState);
		
		MainApplication.getInstance().addActivity(this);
		
		// Undone in onDestroy together with the MainApplication registration.
		UpdateNotifier.getInstance().addObserver(this);   
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		MainApplication.getInstance().removeActivity(this);
		UpdateNotifier.getInstance().deleteObserver(this);   
	}
	/**
	 * 若支持透明任务栏，那么将界面内容自动偏移任务栏高度
	 * 则：在布局文件最顶部添加一个本框架提供的布局文件 status_bar_height.xml，本方法接管后面的布局
	 */
	public void initTopStatusBar(){
		// Reveals the status bar placeholder only on API 19 and later and only if the current
		// layout includes it.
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
		TextView title = ((TextView) findViewById(R.id.topbar_title));
		if(title!=null){
			// Unlike BaseActivity there is no guard: id must be a valid string resource, and the
			// listener is set even when null.
			title.setText(id);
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
		// Also shows the status bar placeholder, as the BaseActivity version does.
		initTopStatusBar();
		Button title = ((Button) findViewById(R.id.topbar_leftbtn));
		if(title!=null){
			if(textid>0)
				title.setText(textid);
			if(drawableid>0)
				title.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawableid), null, null, null);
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

	/**
	 * 设置右侧按钮--2
	 * @param drawableid
	 * @param textid
	 * @param innerListener
	 */
	public void setTopbarRightbtn2(int drawableid, int textid, View.OnClickListener innerListener){
		// Behaves like setTopbarRightbtn but targets the second right-hand button, with the icon
		// in the right compound slot.
		Button title = ((Button) findViewById(R.id.topbar_rightbtn2));
		if(title!=null){
			if(textid>0)
				title.setText(textid);
			if(drawableid>0)
				title.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(drawableid), null);
			title.setOnClickListener(innerListener);
		}
	}
	public void showProgressDlg(int resId) {
		final String logMsg = getResources().getString(resId);
		// Creates an indeterminate ProgressDialog the user can cancel; each call replaces the
		// field, so only the latest one can be removed.
		this.progressDialog = new ProgressDialog(this);
		this.progressDialog.setMessage(logMsg);
		this.progressDialog.setIndeterminate(true);
		this.progressDialog.setCancelable(true);
		this.progressDialog.show();

	}
	public void removeProgressDlg() {
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}
	}



	/**
	 * 显示对话框
	 * @param message
	 * @param leftText 左按钮
	 * @param leftListener
	 * @param rightText 右按钮
	 * @param rightListener
	 */
	public void showAlertDlg(String message,int titleText, int leftText, final DialogInterface.OnClickListener leftListener,
			int rightText, final DialogInterface.OnClickListener rightListener, boolean outSideClose) {

		// show() precedes setContentView so AlertDialog's own layout, installed on first show,
		// does not replace the custom one; the dialog is kept in alertDialog.
		alertDialog = new AlertDialog.Builder(this, R.style.dialog).create();
		alertDialog.show();
		LayoutInflater layoutInflater = getLayoutInflater();
		View v = layoutInflater.inflate(R.layout.dialog_main_view, null);
		alertDialog.getWindow().setContentView(v);
		alertDialog.setCancelable(outSideClose);



		//title
		View mydialog_title = v.findViewById(R.id.mydialog_title);
		TextView dialog_title = (TextView)v.findViewById(R.id.dialog_title);
		if(titleText > 0)
			dialog_title.setText(titleText);
		else
			mydialog_title.setVisibility(View.GONE);

		//content
		TextView mydialog_content = (TextView)v.findViewById(R.id.mydialog_content);
		// The message is set as plain text, unlike BaseActivity.showAlertDlg2, which renders HTML.
		if(!CommonUtils.isEmpty(message))
			mydialog_content.setText(message);
		else
			mydialog_content.setVisibility(View.GONE);
		

		// 按钮	
		View cut_line = v.findViewById(R.id.cut_line);
		// The divider appears only when both buttons exist, and a non-positive text id hides its
		// button.
		if(leftText > 0 && rightText > 0){
			cut_line.setVisibility(View.VISIBLE);
		}else{
			cut_line.setVisibility(View.GONE);
		}

		
		Button left_btn = (Button)v.findViewById(R.id.left_btn);
		// 不调用该接口则按钮不会显示
		if(leftText > 0) {
			left_btn.setText(leftText);
			// The left and right buttons get different listener classes, each given the activity,
			// the caller's listener and the text id.
			left_btn.setOnClickListener(new DialogButtonClickListener(this, leftListener, leftText));
		}
		else {
			left_btn.setVisibility(View.GONE);
		}
		
		Button right_btn = (Button)v.findViewById(R.id.right_btn);
		if(rightText > 0) {
			right_btn.setText(rightText);
			right_btn.setOnClickListener(new DialogButtonDismissListener(this, rightListener, rightText));
		}
		else {
			right_btn.setVisibility(View.GONE);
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
		// Back finishes the activity; other keys return false without reaching super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		}
		return false;
	}

	@Override 
	protected void onPause() { 
		super.onPause();
		AnalyticsManager.getInstance().pause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsManager.getInstance().resume(this);
	}
	
	@Override
	public void update(Observable observable, Object data) {
		String[] params = (String[])data;
		if(params[0].equals("SYSMSG")){
			// Same payload rule as BaseActivity.update: a non-empty String[] led by its type, with
			// "SYSMSG" arrays handed to CacheFillRunnable on the main thread.
			baseHandler.post(new CacheFillRunnable(this,params));
		}
	}
}
