/*
 * Adds a floating overlay to the window manager: a 200 by 200 view inflated from the meeting float
 * layout, anchored to the right edge and centred vertically. The window manager and the view are
 * kept in static BaseActivity fields. The null check on the manager means a run adds the view only
 * while that field is unset; later runs do nothing. Tapping the overlay opens the meeting detail
 * screen.
 */
package com.alterel.uep.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import com.alterel.uep.doctor.R;

class FloatViewRunnable implements Runnable {
    final BaseActivity activity;

    FloatViewRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The static wManager acts as the flag for whether the overlay was added; a run can add it
        // again only after that field is cleared.
        if (BaseActivity.wManager == null) {
            //创建WindowManager
            BaseActivity.wManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

            //创建LayoutParams
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            //设置window type为全局可用，这个值会影响到控件的层叠顺序
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            //设置图片格式
            params.format = PixelFormat.RGBA_8888;

            //设置焦点模式,不能获得焦点
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

            // FLAG_WATCH_OUTSIDE_TOUCH delivers touches outside the view as ACTION_OUTSIDE, and
            // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges.
            params.flags |=   WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            params.flags |=   WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            //设置透明度,1.0完全不透明
            params.alpha = 1.0f;
            //设置对齐方式
            params.gravity = Gravity.CENTER_VERTICAL|Gravity.RIGHT;
            //设置偏移量
            params.x = 0;
            params.y = 0;
            //设置宽高
            params.width = 200;
            // Width and height are raw pixels, so the overlay's physical size varies with screen
            // density.
            params.height = 200;

            // Inflated with a null parent, so the layout root's own params are dropped and the
            // window params above set its size and position.
            BaseActivity.floatv = activity.getLayoutInflater().inflate(R.layout.meeting_floatview, null);
            BaseActivity.floatv.setOnClickListener(new FloatViewClickListener(this));
            BaseActivity.wManager.addView(BaseActivity.floatv,params);
        }
    }
}
