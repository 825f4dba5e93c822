/*
 * ViewPager that catches IllegalArgumentException from the parent's touch handling and returns
 * false, so that event counts as neither consumed nor intercepted instead of being thrown on.
 */
package com.alterel.uep.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
    	// false is the value returned when the super call throws.
    	boolean touch = false;
        try {
            touch =  super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {

        }
		return touch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean interceptTouch = false;
		try {
			interceptTouch =  super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException ex) {

		}
		return interceptTouch;
    }

}
