/*
 * Hosts the task-plan page and the template page in a ViewPager under two tabs, with a sliding
 * cursor and a month label that opens a 12-month picker. initView reads the caller's extras and
 * passes them to both fragments when any of them is set. It opens the template page directly when
 * a patient id is given. The cursor is half the screen wide, one half per tab, and moveCursorTo
 * slides it by whole tab widths. currentMonthIndex holds the zero-based current month, which
 * preselects the picker.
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
import android.widget.TextView;

import com.alterel.common.view.pickerview.OptionPicker;
import com.alterel.uep.doctor.R;
import com.alterel.uep.patient.VisitPlanFragment;
import com.alterel.uep.patient.VisitTemplateFragment;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 管理任务界面
 * 
 */
public class VisitPlanActivity extends BaseFragmentActivity {

	ViewPager viewPager;
	List<Fragment> fragments;

	// 选中的月份标签
	TextView currentMonth;
	/**
	 * Zero-based month, matching the picker's item index.
	 */
	int currentMonthIndex;
	/** 顶部两个切换标签 */
	private View menu1, menu2;

	/** 滚动条 */
	private ImageView cursor;

	/** 当前选中的项 */
	private int currentIndex = 0;
	private String fromAction;
	private String actionType ;
	private Long patientId ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_visit_plan_list);
		initView();
	}

	/**
	 * 初始化UI
	 */
	public void initView() {

		// 设置标题
		setTopbarTitle(R.string.title_visit_plan, null);
		this.fromAction = getIntent().getStringExtra("fromAction");
		this.actionType = getIntent().getStringExtra("actionType");
		// A missing extra gives 0L, which the checks below treat as no patient.
		this.patientId = getIntent().getLongExtra("patientId", 0L);
		// 设置标题栏
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new VisitPlanBackListener(this));
		setTopbarRightbtn(0, R.string.intrule, new VisitPlanTaskRuleClickListener(this));
		findViewById(R.id.month_select_ly).setOnClickListener(new VisitPlanMonthClickListener(this));

		currentMonth = (TextView) this.findViewById(R.id.current_month);
		// 获取当前月份
		Calendar cal = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so March gives 2: the label shows 3月 while
		// currentMonthIndex keeps 2.
		int month = (cal.get(Calendar.MONTH)) + 1;
		currentMonthIndex = cal.get(Calendar.MONTH);
		currentMonth.setText(month + "月");
		
		// 绑定标签点击事件
		menu1 = this.findViewById(R.id.head_menu1);
		// menuClickListener is a field created when the activity is constructed, so it is ready
		// before onCreate calls initView.
		menu1.setOnClickListener(menuClickListener);
		menu2 = this.findViewById(R.id.head_menu2);
		menu2.setOnClickListener(menuClickListener);
		viewPager = (ViewPager) this.findViewById(R.id.viewpager);
		viewPager.setOnPageChangeListener(new VisitPlanPageChangeListener(this));
		Fragment fragment1 = new VisitPlanFragment();
		Fragment fragment2 = new VisitTemplateFragment();
		// Any of a non-empty fromAction, a non-empty actionType or a positive patientId gives both
		// fragments the same Bundle.
		if(!CommonUtils.isEmpty(fromAction) || patientId>0 || !CommonUtils.isEmpty(actionType))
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
		viewPager.setAdapter(new VisitPlanPagerAdapter(this,getSupportFragmentManager()));
		viewPager.setOffscreenPageLimit(2);
		initCursor();

		// With a patient given, page 1, the template fragment, opens first; otherwise page 0, the
		// plan fragment.
		if(patientId > 0){
			viewPager.setCurrentItem(1);
		} else {
			viewPager.setCurrentItem(0);
		}
			
		
	}

	/**
	 * 月份选择
	 */
	final void showMonthPicker() {

		ArrayList<Object> items = new ArrayList<Object>();
		// Twelve labels from 1月 to 12月, where index i-1 holds month i, so currentMonthIndex lands
		// on the current month.
		for (int i = 1; i <= 12; i++) {
			items.add(i + "月");
		}

		OptionPicker picker = new OptionPicker(this);
		picker.setPicker(items);
		// Not cyclic, so scrolling stops at 1月 and at 12月.
		picker.setCyclic(false);
		picker.setTitle("选择查询范围");

		picker.setSelectOptions(currentMonthIndex);
		// The listener gets this activity and the same label list that the picker shows.
		picker.setOnOptionsSelectListener(new VisitPlanFrequencyPickListener(this, items));
		picker.show();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only a "close" action with RESULT_OK and non-null data finishes this screen; any other
		// result leaves it open.
		if(resultCode == Activity.RESULT_OK && data!=null){
			String action = data.getStringExtra("action");
			if("close".equals(action)){
				finish();
			}
		}	
	}

	/**
	 * 页卡切换时更新下标
	 * 
	 * @param toIndex
	 */
	public void moveCursorTo(int toIndex) {

		// The offset is index times cursorWidth; with 540 px per tab, moving from tab 1 back to
		// tab 0 slides from 540 to 0. Negative indices are clamped to 0.
		Animation animation = new TranslateAnimation((currentIndex < 0 ? 0 : currentIndex)
				* cursorWidth, (toIndex < 0 ? 0 : toIndex) * cursorWidth, 0, 0);
		// Fill-after keeps the cursor where the 300 ms animation ends.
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
		// Half the screen width for the two tabs; the cast truncates, so 1081 px gives 540.
		cursorWidth = (int) (dm.widthPixels / 2.0f);
		params.width = cursorWidth;
		cursor.setLayoutParams(params);
	}

	/** 绑定标签点击事件 */
	View.OnClickListener menuClickListener = new VisitPlanTabClickListener(this);
}
