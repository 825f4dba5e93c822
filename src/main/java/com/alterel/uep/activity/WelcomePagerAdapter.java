/*
 * PagerAdapter over a fixed list of ready-made welcome views, where each page object is the View
 * itself.
 */
package com.alterel.uep.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class WelcomePagerAdapter extends PagerAdapter {
	
	final WelcomeActivity activity;
	//界面列表
    private List<View> pages = null;

    public WelcomePagerAdapter(WelcomeActivity activity,List pages) {
    	this.activity = activity;
        this.pages= pages;
    }

    
    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup arg0,int arg1) { 
        // The same View is added and returned, which is why isViewFromObject can compare by
        // identity.
        arg0.addView(pages.get(arg1));
        return pages.get(arg1);
    }
   
    @Override
    public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
        // The view leaves the container but stays in the list, so it can be added again when the
        // user swipes back.
        arg0.removeView(pages.get(arg1));
    } 
    
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {  	
        return arg0==arg1;
    }
    
}
