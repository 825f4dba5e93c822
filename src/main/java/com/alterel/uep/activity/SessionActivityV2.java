/*
 * Hosts the session screen as four tab views above a ViewPager that holds a single
 * SessionListFragment, with top bar buttons for a menu and a search. Tab clicks and page changes
 * go to listener classes that receive this activity. moveCursor slides an underline image, one
 * quarter of the screen wide, from the stored currentIndex to a new index. Scan results returned
 * under request code 10001 open a doctor, patient or public session detail screen.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.doctor.R;
import com.alterel.uep.patient.SessionListFragment;

import java.util.ArrayList;
import java.util.List;

public class SessionActivityV2 extends BaseFragmentActivity {

	private final String pageName = "session_page";

	private ImageView cursorView;
	private View tabAllView;
	private View tabPatientView;
	private View tabDoctorView;
	private View tabCooperationView;

	/**
	 * Compared with both the request code and the result code in onActivityResult.
	 */
	int requestCode = 10001;
	ViewPager viewPager;
	List<Fragment> fragments;
	/**
	 * Static, so the cursor position is shared across instances and kept when the activity is
	 * recreated; moveCursor updates it.
	 */
	static public int currentIndex = 0;
	int cursorWidth = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_v2);
		initViews();
	}

	/**
	 * A field initializer, so the listener exists before onCreate calls initViews.
	 */
	View.OnClickListener tabClickListener = new SessionTabClickListener(this);

	public void initViews() {
		this.setTopbarTitle(R.string.sessions, null);
		this.initTopStatusBar();
		this.setTopbarRightbtn(R.drawable.add_white_icon, 0,
				new MenuClickListener(this));
		this.setTopbarRightbtn2(R.drawable.topbar_search_icon, 0,
				new SearchClickListener(this));

		tabAllView = findViewById(R.id.all_sessions);
		tabAllView.setOnClickListener(tabClickListener);

		tabPatientView = findViewById(R.id.patient_sessions);
		tabPatientView.setOnClickListener(tabClickListener);

		tabDoctorView = findViewById(R.id.doctor_sessions);
		tabDoctorView.setOnClickListener(tabClickListener);

		tabCooperationView = findViewById(R.id.cooperation_sessions);
		tabCooperationView.setOnClickListener(tabClickListener);

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setOnPageChangeListener(new SessionPageChangeListener(this));
		SessionListFragment sessionFragment = new SessionListFragment();
		fragments = new ArrayList<Fragment>();
		// Four tabs, but the pager list holds only this fragment.
		fragments.add(sessionFragment);
		viewPager.setAdapter(new SessionPagerAdapter(this,
				getSupportFragmentManager()));
		viewPager.setOffscreenPageLimit(1);
		// Must run before any moveCursor call, because it sets cursorView and cursorWidth.
		initCursor();
		viewPager.setCurrentItem(0);

	}

	/**
	 * Negative indices are drawn as 0 but stored as given. With cursorWidth 270, moving from 0 to
	 * 2 translates from 0 to 540 pixels over 300 ms.
	 */
	public void moveCursor(int index) {
		int from = currentIndex < 0 ? 0 : currentIndex;
		TranslateAnimation animation = new TranslateAnimation(cursorWidth
				* from, cursorWidth * (index < 0 ? 0 : index), 0, 0);
		currentIndex = index;
		animation.setFillAfter(true);// True:图片停在动画结束位置
		animation.setDuration(300);
		cursorView.startAnimation(animation);
	}

	/**
	 * Clears the animation on any earlier cursor view, then resizes the cursor to a quarter of the
	 * display width, for example 1080 px / 4 = 270.
	 */
	private void initCursor() {
		if (null != cursorView) {
			cursorView.clearAnimation();
		}
		cursorView = (ImageView) findViewById(R.id.select_cursor);
		ViewGroup.LayoutParams paramsOneLine = cursorView.getLayoutParams();
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		cursorWidth = (int) (dm.widthPixels / (float) 4);
		paramsOneLine.width = cursorWidth;
		cursorView.setLayoutParams(paramsOneLine);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is not consumed here; every other key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == this.requestCode) {
			// A result code of 10001 opens the doctor detail, the same as scandoctor. Only the
			// public branch checks data for null, and it passes the id as "sessionId" with type
			// "apply".
			if (resultCode == this.requestCode) {
				Intent i = new Intent(SessionActivityV2.this,
						DoctorDetailActivity.class);
				i.putExtra("name", data.getStringExtra("name"));
				i.putExtra("id", data.getLongExtra("id", 0));
				startActivity(i);
			} else if (resultCode == R.string.scanpatient) {
				Intent i = new Intent(SessionActivityV2.this,
						PatientDetailActivity.class);
				i.putExtra("name", data.getStringExtra("name"));
				i.putExtra("id", data.getLongExtra("id", 0));
				startActivity(i);
			} else if (resultCode == R.string.scanpublic) {
				if (data != null) {
					Intent i = new Intent(SessionActivityV2.this,
							PublicSessionDetailActivity.class);
					i.putExtra("title", data.getStringExtra("title"));
					i.putExtra("type", "apply");
					i.putExtra("sessionId", data.getLongExtra("id", 0));
					i.putExtra("session", data.getStringExtra("session"));
					startActivity(i);
				}
			} else if (resultCode == R.string.scandoctor) {
				Intent i = new Intent(SessionActivityV2.this,
						DoctorDetailActivity.class);
				i.putExtra("name", data.getStringExtra("name"));
				i.putExtra("id", data.getLongExtra("id", 0));
				startActivity(i);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsManager.getInstance().pageEnd(pageName);
	};

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsManager.getInstance().pageStart(pageName);

	}

}
