/*
 * Shows a full-screen welcome pager of five images with a row of indicator dots beneath it.
 * onCreate prepares the window and layout, then initPages builds the pages, the dots, the adapter
 * and the page listener.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alterel.uep.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity
{
	private ViewPager viewPager;
	private View viewPagerView;
	/**
	 * Both are filled by initPages and are package-visible; dots holds one entry per page, index
	 * for index.
	 */
	List<View> pageViews = null;
	ImageView[] dots = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Android only accepts window features before setContentView, so this call must stay above
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_welcome);		
		
		viewPagerView = this.findViewById(R.id.view_pager_view);
		viewPagerView.setVisibility(View.VISIBLE);
		
		viewPager = (ViewPager) this.findViewById(R.id.viewpager);
		// initPages needs viewPager found first, since it ends by setting the adapter and listener
		// on it.
		initPages();
	}
	
	public void initPages() {
        ImageView imageView1 = new ImageView(this);
        imageView1.setBackgroundResource(R.drawable.app_store_1);
        imageView1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        
        ImageView imageView2 = new ImageView(this);
        imageView2.setBackgroundResource(R.drawable.app_store_2);
        imageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        
        ImageView imageView3 = new ImageView(this);
        imageView3.setBackgroundResource(R.drawable.app_store_3);
        imageView3.setScaleType(ImageView.ScaleType.FIT_CENTER);
        
        ImageView imageView4 = new ImageView(this);
        imageView4.setBackgroundResource(R.drawable.app_store_4);
        imageView4.setScaleType(ImageView.ScaleType.FIT_CENTER);
        
        ImageView imageView5 = new ImageView(this);
        imageView5.setBackgroundResource(R.drawable.app_store_5);
        imageView5.setScaleType(ImageView.ScaleType.FIT_CENTER);
        
        // Only the fifth, last page gets a click listener; the other four take no clicks.
        imageView5.setOnClickListener(new WelcomeSkipListener(this));

        pageViews = new ArrayList<View>();
        pageViews.add(imageView1);
        pageViews.add(imageView2);
        pageViews.add(imageView3);
        pageViews.add(imageView4);
        pageViews.add(imageView5);
        
        // Sizing from pageViews keeps one dot per page; with five pages the loop below makes five
        // dots.
        dots = new ImageView[pageViews.size()];
        // 加载底部圆点
        LinearLayout ll = (LinearLayout) findViewById(R.id.viewGroup);
        for (int i = 0; i < pageViews.size(); i++) {
            dots[i] = new ImageView(this);
            // These values are raw pixels: each dot is 20 by 20 with 20 to its left, so five dots
            // span 200.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
            layoutParams.setMargins(20, 0, 0, 0);
            dots[i].setLayoutParams(layoutParams);
            // Page 0 is shown first, so only its dot starts with dot_shap and the rest use
            // dot_shap_white.
            if (i == 0) {
                dots[i].setBackgroundResource(R.drawable.dot_shap);
            } else {
                dots[i].setBackgroundResource(R.drawable.dot_shap_white);
            }
            ll.addView(dots[i]);
        }

        viewPager.setAdapter(new WelcomePagerAdapter(this, pageViews));
        viewPager.setOnPageChangeListener(new WelcomePageChangeListener(this));
    }
}
