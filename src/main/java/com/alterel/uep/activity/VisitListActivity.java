/*
 * Hosts two questionnaire pages in a ViewPager under two header tabs, with a cursor image that
 * slides beneath the selected tab. initView reads the caller's extras and forwards them to both
 * fragments. It then attaches the pager adapter and sizes the cursor. The tab, page-change and
 * top-bar listeners each receive this activity. A result from a started screen either closes this
 * one or passes a chosen entity back to this screen's own caller.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.alterel.uep.doctor.R;
import com.alterel.uep.patient.PatientVisitFragment;
import com.alterel.uep.patient.VisitTemplateFragment2;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷列表界面
 * 
 */
public class VisitListActivity extends BaseFragmentActivity {

	/**
	 * Both fields are set in initView; fragments holds the pages in order, with the template
	 * fragment at 0 and the patient fragment at 1.
	 */
	ViewPager viewPager;
	List<Fragment> fragments;

	/** 顶部两个切换标签 */
	private View menu1, menu2;
	
	/** 滚动条 */
	private ImageView cursor;

	/** 当前选中的项 */
	private int currentIndex = 0;

	private String fromAction;
	private String actionType;
	private Long patientId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_visit_list);
		initView();
	}

	/**
	 * 初始化UI
	 */
	public void initView() {

		// 设置标题
		setTopbarTitle(R.string.visit_question, null);
		
		this.fromAction = getIntent().getStringExtra("fromAction");
		this.actionType = getIntent().getStringExtra("actionType");
		// A missing extra gives 0L, so patientId is never null here.
		this.patientId = getIntent().getLongExtra("patientId", 0L);

		// 设置标题栏
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new VisitListBackListener(this));
		setTopbarRightbtn(0, R.string.dingzhi, new VisitListSuggestListener(this));

		// 绑定标签点击事件
		menu1 = this.findViewById(R.id.head_menu1);
		// menuClickListener is a field initialised when the activity is constructed, so it already
		// exists when onCreate reaches this line.
		menu1.setOnClickListener(menuClickListener);
		menu2 = this.findViewById(R.id.head_menu2);
		menu2.setOnClickListener(menuClickListener);
		viewPager = (ViewPager) this.findViewById(R.id.viewpager);
		viewPager.setOnPageChangeListener(new VisitListPageChangeListener(this));
		Fragment fragment1 = new VisitTemplateFragment2();
		Fragment fragment2 = new PatientVisitFragment();
		// Both fragments get arguments only when fromAction or actionType is non-empty; patientId
		// alone is not enough, and otherwise the fragments get no Bundle.
		if(!CommonUtils.isEmpty(fromAction)||!CommonUtils.isEmpty(actionType))
		{
			Bundle arg = new Bundle();
			arg.putString("fromAction", fromAction);
			arg.putString("actionType", actionType);
			arg.putLong("patientId", patientId);
			fragment1.setArguments(arg);
			fragment2.setArguments(arg);
		}
		fragments = new ArrayList<Fragment>();
		fragments.add(fragment1);
		fragments.add(fragment2);
		viewPager.setAdapter(new VisitListPagerAdapter(this,getSupportFragmentManager()));
		// A limit of 2 keeps both pages alive while the user swipes between them.
		viewPager.setOffscreenPageLimit(2);
		// The cursor is sized before the first page is selected.
		initCursor();

		viewPager.setCurrentItem(0);
	}

	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if(resultCode == Activity.RESULT_OK && data!=null){
			String action = data.getStringExtra("action");
			
			// A "close" action from the started screen closes this one as well. Otherwise a
			// non-null entity string is handed back to this screen's caller with RESULT_OK, and a
			// null entity leaves the screen open.
			if("close".equals(action)){
				finish();
			} else{
				String entity = data.getStringExtra("entity");
				if(entity!= null){
					Intent intent1 = new Intent();
					intent1.putExtra("entity", entity);
					setResult(Activity.RESULT_OK, intent1);
					finish();
				}
			}	
		} 
	}
	
	/**
	 * 页卡切换时更新下标
	 * 
	 * @param toIndex
	 */
	public void moveCursorTo(int toIndex) {

		// Each tab is cursorWidth pixels wide, so the offset is index times width; with 540 px per
		// tab, moving from tab 0 to tab 1 slides from 0 to 540. Negative indices are clamped to 0.
		Animation animation = new TranslateAnimation((currentIndex < 0 ? 0 : currentIndex)
				* cursorWidth, (toIndex < 0 ? 0 : toIndex) * cursorWidth, 0, 0);
		// Fill-after keeps the cursor at its end position once the 300 ms animation stops.
		animation.setFillAfter(true);
		animation.setDuration(300);
		cursor.startAnimation(animation);

		// Stored so that the next move starts from this tab.
		currentIndex = toIndex;
	}

	int cursorWidth = 0;

	/**
	 * 初始化滑动条
	 */
	@SuppressWarnings("deprecation")
	private void initCursor() {
		// Null on the first call; a later call first stops any running slide.
		if (cursor != null)
			cursor.clearAnimation();

		cursor = (ImageView) findViewById(R.id.select_cursor);
		android.view.ViewGroup.LayoutParams params = cursor.getLayoutParams();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Half the screen width, one half per tab; the cast truncates, so 1081 px gives 540.
		cursorWidth = (int) (dm.widthPixels / 2.0f);
		params.width = cursorWidth;
		cursor.setLayoutParams(params);
	}

	/** 绑定标签点击事件 */
	View.OnClickListener menuClickListener = new VisitListTabClickListener(this);

	

}
