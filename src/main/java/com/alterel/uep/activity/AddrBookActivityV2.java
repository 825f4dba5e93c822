/*
 * Shows two pager tabs, a friend list and recommended friends, with a header cursor that slides
 * under the selected tab. The first resume picks the starting tab from the doctor's counts; each
 * resume then refreshes the recommendation tip, both in the background through DoctorCountCallable
 * and FriendCountCallback and directly from DoctorService. checkRecommendTime compares the stored
 * local and remote recommendation times and broadcasts a "friend" update. update, this activity's
 * observer callback, turns that update into a tip refresh on the UI thread.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import bolts.Task;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.patient.FriendFragment;
import com.alterel.uep.patient.RecommendFriendFragment;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.RecordInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class AddrBookActivityV2 extends BaseFragmentActivity {
    List<Fragment> fragments;
    private View menu1,menu2;
    ViewPager viewPager;
    private ImageView cursorView;
    RoundImageView newRecommendTip;
    private final String pageName = "address_list_page";
    /**
     * Index of the tab the cursor now sits under; moveCursor sets it after each animation starts.
     */
    private int currentIndex = 0;
    /**
     * Guards the one-time choice of the starting tab, so later resumes keep the user's tab.
     */
    private boolean initialized = false;
    /**
     * Half the screen width in pixels, set by initCursor before moveCursor uses it.
     */
    int cursorWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addrbook_v2);
        initViews();
    }

    public void initViews() {
        setTopbarTitle(R.string.addrbook, null);
        initTopStatusBar();
        setTopbarRightbtn(R.drawable.add_friend_icon, 0, new AddFriendV2ClickListener(this));

        newRecommendTip = (RoundImageView)findViewById(R.id.new_recommend_tip);

        menu1 = findViewById(R.id.head_menu1);
        menu1.setOnClickListener(tabClickListener);
        menu2 = findViewById(R.id.head_menu2);
        menu2.setOnClickListener(tabClickListener);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));

        FriendFragment fragment1 = new FriendFragment();
        RecommendFriendFragment fragment2 = new RecommendFriendFragment();
        fragments = new ArrayList<Fragment>();
        fragments.add(fragment1);
        fragments.add(fragment2);
        viewPager.setAdapter(new FragmentsPagerAdapter(this, getSupportFragmentManager()));
        // A limit of 2 keeps both fragments alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);

        initCursor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsManager.getInstance().pageStart(pageName);
        Api_DOCTOR_DoctorEntity entity = MainApplication.getInstance().getDoctorEntity();
        if(!initialized) {
            if(entity != null) {
                // A doctor with no doctors and no patients starts on the recommendation tab (index
                // 1); otherwise, or with no doctor loaded, the friend list tab (index 0) is shown.
                if(entity.doctorCount==0 && entity.patientCount==0) {
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(0);
                }
            } else {
                viewPager.setCurrentItem(0);
            }
            initialized = true;
        }
        refreshRecommendTips();
        // The tip is set right away from DoctorService, while the background count refresh above
        // finishes later.
        if(DoctorService.getInstance().hasRecommendTimeUpdate()) {
            newRecommendTip.setVisibility(View.VISIBLE);
        } else {
            newRecommendTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsManager.getInstance().pageEnd(pageName);
    }

    public void refreshRecommendTips() {
        Task.call(new DoctorCountCallable(this), Task.BACKGROUND_EXECUTOR).continueWith(new FriendCountCallback(this), Task.UI_THREAD_EXECUTOR);
    }

    View.OnClickListener tabClickListener = new TabClickListener(this);

    public void moveCursor(int index) {
        // Negative indexes are clamped to 0 for the animation only. For example, with a 1080 px
        // screen cursorWidth is 540, so moving from tab 0 to tab 1 slides from x=0 to x=540.
        int current = currentIndex<0?0:currentIndex;
        int next = index>=0?index:0;
        TranslateAnimation anim = new TranslateAnimation(cursorWidth*current, cursorWidth*next, 0, 0);
        anim.setFillAfter(true);// True:图片停在动画结束位置
        anim.setDuration(300);
        cursorView.startAnimation(anim);
        currentIndex = index;
    }

    private void initCursor() {
        if(cursorView != null) {
            // Clears any running animation from an earlier cursor before the view is looked up
            // again.
            cursorView.clearAnimation();
        }
        cursorView = (ImageView) findViewById(R.id.select_cursor);
        ViewGroup.LayoutParams layoutParams = cursorView.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Two tabs, so the cursor spans half the display width.
        cursorWidth = (int)(dm.widthPixels/2.f);
        layoutParams.width = cursorWidth;
        cursorView.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void checkRecommendTime() {
        RecordInfo local = LocalDataStore.getInstance().getParam(
                "last_recommend_time_local",
                "last_recommend_time");
        RecordInfo remote = LocalDataStore.getInstance().getParam(
                "last_recommend_time_remote",
                "last_recommend_time");
        long localTime = 0;
        long remoteTime = 0;
        if (local != null) {
            // Each stored time is read through getLength; a missing record counts as 0.
            localTime = local.getLength();
        }
        if (remote != null) {
            remoteTime = remote.getLength();
        }
        // Equal times also pass, so two missing records (both 0) still save 0 and post the
        // updates. The local value is saved before either observer is told.
        if(remoteTime>=localTime) {
            LocalDataStore.getInstance().saveParam(
                    "last_recommend_time_local",
                    "last_recommend_time", ""+remoteTime);
            UpdateNotifier.getInstance().postUpdate(MainTabActivity.class.getName(), "friend");
            UpdateNotifier.getInstance().postUpdate(AddrBookActivityV2.class.getName(), "friend");
        }
    }

    @Override
    public void update(Observable arg0, Object arg1) {
        // The base class handles the notice first; this class then refreshes the recommendation
        // tip only for a "friend" notice aimed at it.
        super.update(arg0, arg1);
        String[] args = (String[])arg1;
        if(args[0].equals(AddrBookActivityV2.class.getName()) && args[1].equals("friend")) {
            runOnUiThread(new RecommendTipRunnable(this));
        }
    }
}
