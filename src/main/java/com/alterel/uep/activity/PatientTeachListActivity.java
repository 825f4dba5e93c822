/*
 * Hosts two fragments in a ViewPager, the teaching file list and the patient file list, switched
 * by two header tabs with an animated underline cursor. Intent extras from a chat, or any
 * non-empty actionType, are handed to both fragments as arguments. The header offers add and
 * search buttons. A child activity can return "close" to end this screen, or a file entity JSON
 * that is passed back to the caller as the result.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.alterel.uep.patient.PatientFileFragment;
import com.alterel.uep.patient.TeachFileListFragment;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PatientTeachListActivity extends BaseFragmentActivity {

    public static String FROM_CHAT = "fromChat";
    private View headMenu1;
    private View headMenu2;
    ViewPager viewPager;
    List<Fragment> fragments;

    private ImageView cursor;
    private int currentPage = 0;
    /**
     * Half the screen width in pixels, set by initCursor; moveCursor multiplies it by a page
     * index.
     */
    int cursorWidth = 0;

    String fromAction;
    String actionType;
    long sessionId;

    View.OnClickListener tabClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            // Any view other than the two tabs falls through with index 0 and selects the first
            // page.
            int index = 0;
            switch(v.getId()){
                case R.id.head_menu1:{
                    index = 0;
                }
                break;
                case R.id.head_menu2:{
                    index = 1;
                }
                break;
            }
            viewPager.setCurrentItem(index);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_teach_list);
        initView();
    }

    public void initView() {
        fromAction = getIntent().getStringExtra("fromAction");
        actionType = getIntent().getStringExtra("actionType");
        sessionId = getIntent().getLongExtra("sessionId", 0);
        setTopbarTitle(R.string.patient_teach, null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0,new FinishTeachListClickListener(this));
        setTopbarRightbtn(R.drawable.add_white_icon, 0,new AddTeachClickListener(this));
        headMenu1 = findViewById(R.id.head_menu1);
        headMenu1.setOnClickListener(tabClickListener);
        headMenu2 = findViewById(R.id.head_menu2);
        headMenu2.setOnClickListener(tabClickListener);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        //设置页面切换listener
        viewPager.setOnPageChangeListener(new TeachPageChangeListener(this));
        TeachFileListFragment fragment1 = new TeachFileListFragment();
        PatientFileFragment fragment2 = new PatientFileFragment();
        // The arguments always carry fromAction as FROM_CHAT, even when only a non-empty
        // actionType triggered this branch.
        if (FROM_CHAT.equals(fromAction) || !CommonUtils.isEmpty(actionType)) {
            Bundle args = new Bundle();
            args.putString("fromAction", FROM_CHAT);
            args.putString("actionType", actionType);
            args.putLong("sessionId", sessionId);
            fragment1.setArguments(args);
            fragment2.setArguments(args);
        }


        setTopbarRightbtn2(R.drawable.topbar_search_icon, 0, new TeachSearchClickListener(this));


        fragments = new ArrayList<Fragment>();
        fragments.add(fragment1);
        fragments.add(fragment2);

        viewPager.setAdapter(new TeachPagerAdapter(this, getSupportFragmentManager()));
        // A limit of 2 keeps both fragments alive while the user swipes between them.
        viewPager.setOffscreenPageLimit(2);

        this.initCursor();

        viewPager.setCurrentItem(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK && data != null) {
            String action = data.getStringExtra("action");
            // "close" finishes this screen without setting a result of its own.
            if ("close".equals(action)) {
                finish();
            }

            // A returned file entity is forwarded unchanged as this activity's OK result before
            // finishing.
            String fileJson = data.getStringExtra("entity");
            if (fileJson != null) {
                Intent intent = new Intent();
                intent.putExtra("entity", fileJson);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    public void moveCursor(int newCursorIndex) {
        int currentCursor;
        int targetCursor;
        // Negative indexes clamp to 0, so the cursor never starts or ends left of the first tab.
        currentCursor = cursorWidth * (currentPage < 0 ? 0 : currentPage);
        targetCursor = cursorWidth * (newCursorIndex < 0 ? 0 : newCursorIndex);
        // On a 1080 px screen the width is 540, so going from page 0 to 1 slides from x 0 to 540.
        Animation animation = new TranslateAnimation(currentCursor, targetCursor, 0.0F, 0.0F);
        // fillAfter keeps the cursor at its end position. currentPage is updated so the next move
        // starts from there.
        animation.setFillAfter(true);
        animation.setDuration(300L);
        this.cursor.startAnimation(animation);
        this.currentPage = newCursorIndex;
    }

    private void initCursor() {
        if (this.cursor != null)
            this.cursor.clearAnimation();
        this.cursor = ((ImageView) findViewById(R.id.select_cursor));
        ViewGroup.LayoutParams layoutParams = this.cursor
                .getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The cursor spans one tab because there are two tabs.
        this.cursorWidth = ((int) (displayMetrics.widthPixels / 2.0F));
        layoutParams.width = this.cursorWidth;
        this.cursor.setLayoutParams(layoutParams);
    }
}
