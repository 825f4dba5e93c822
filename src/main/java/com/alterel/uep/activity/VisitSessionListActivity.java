/*
 * Hosts two SessionVisitFragment pages in a ViewPager, with tab headers above and a cursor image
 * that slides under the active tab. A positive patientId is passed to both pages, with status 1
 * for the first page and 0 for the second. The cursor is sized to half the screen width in
 * initCursor, and moveCursor animates it between tab offsets while tracking currentIndex.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.alterel.uep.doctor.R;
import com.alterel.uep.patient.SessionVisitFragment;

import java.util.ArrayList;
import java.util.List;

public class VisitSessionListActivity extends BaseFragmentActivity{

	private long patientId;
	
	private ImageView cursorView;  
	private int currentIndex = 0;
	
	private View menuView1;
	private View menuView2;
	
	ViewPager pager;
	
	List<Fragment> fragments;
	
	int cursorWidth = 0; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_visit_session_list);
		initViews();
	}

	public void initViews() {
		// Defaults to -1 when no patient is given, and the fragments are then left without
		// arguments.
		patientId = getIntent().getLongExtra("patientId", -1l);
		setTopbarTitle(R.string.visit_question, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new SessionListBackListener(this));
		
		menuView1 = findViewById(R.id.head_menu1);
		menuView1.setOnClickListener(tabClickListener);
		menuView2= findViewById(R.id.head_menu2);
		menuView2.setOnClickListener(tabClickListener);
		
		pager = (ViewPager)findViewById(R.id.viewpager);
        pager.setOnPageChangeListener(new SessionPageChangeListener2(this));
        
        Fragment fragment1 = new SessionVisitFragment();
        Fragment fragment2 = new SessionVisitFragment();
        if(patientId > 0){
        	Bundle bundle = new Bundle();
        	bundle.putLong("patientId", patientId);
        	bundle.putInt("status", 1);
        	fragment1.setArguments(bundle);
        	
        	Bundle bundle2 = new Bundle();
        	bundle2.putLong("patientId", patientId);
        	bundle2.putInt("status", 0);
        	fragment2.setArguments(bundle2);
        }

        fragments = new ArrayList<Fragment>();
        fragments.add(fragment1);
        fragments.add(fragment2);
        pager.setAdapter(new SessionPagerAdapter2(this, getSupportFragmentManager()));
        
        // A limit equal to the page count keeps both fragments alive, so switching tabs does not
        // rebuild them.
        pager.setOffscreenPageLimit(fragments.size());
        
        initCursor();
		pager.setCurrentItem(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}



	/**
	 * The field initializer runs at construction, before onCreate, so the listener already exists
	 * when initViews attaches it to the tabs.
	 */
	View.OnClickListener tabClickListener = new SessionTabClickListener2(
			this);

	/**
	 * Slides from the current tab offset to the target offset, with negative indexes clamped to 0;
	 * e.g. with cursorWidth 540, moving from 0 to 1 translates from 0 to 540 px, and fill-after
	 * keeps the cursor there.
	 */
	public void moveCursor(int position){
		Animation a = new TranslateAnimation(cursorWidth * (currentIndex<0?0:currentIndex), cursorWidth * (position<0?0:position), 0, 0);
		a.setFillAfter(true);
        a.setDuration(300);
        cursorView.startAnimation(a);
        currentIndex = position;
	}

	/**
	 * Clears any running animation if it is called again, then sizes the cursor to half the
	 * display width, e.g. 1080 px gives 540.
	 */
	private void initCursor() {  
		if(cursorView != null)
		{
			cursorView.clearAnimation();
		}
        cursorView = (ImageView) findViewById(R.id.select_cursor);  
        ViewGroup.LayoutParams lp = cursorView.getLayoutParams();
        
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        cursorWidth = (int)((float)dm.widthPixels/2);
        lp.width = cursorWidth;
        cursorView.setLayoutParams(lp);
    } 
}
