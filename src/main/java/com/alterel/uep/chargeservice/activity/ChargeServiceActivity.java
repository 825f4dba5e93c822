/*
 * Order list screen that hosts a single OrderListFragment in a ViewPager built from the support
 * fragment manager. It issues no requests of its own. Analytics page timing is started in
 * `onResume` and ended in `onPause` under one fixed tag.
 */
package com.alterel.uep.chargeservice.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.alterel.uep.activity.BaseFragmentActivity;
import com.alterel.uep.activity.TaskListener;
import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.chargeservice.order2.OrderListFragment;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 收费服务
 */
public class ChargeServiceActivity extends BaseFragmentActivity implements TaskListener {
    private ViewPager viewPager;

    /**
     * Filled before the adapter is attached; the adapter is given this activity.
     */
    List<Fragment> fragments;

    private final String pageTag = "charge_service";
    private int currentPage = 0;
    int tabIndex = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_charge_service);

        init();
    }

    /**
     * 初始化数据
     */
    public void init() {
        setTopbarTitle(R.string.my_order_str, null);//标题
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new ChargeServiceFinishListener(this));//左上角按钮

        setupViewPager();//初始化viewpager
    }

    public void setupViewPager(){
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Page changes are reported to a listener that holds this activity.
        viewPager.setOnPageChangeListener(new PageChangeListener(this));

        OrderListFragment firstPanelFragment = new OrderListFragment();

        fragments = new ArrayList<Fragment>();
        fragments.add(firstPanelFragment);

        viewPager.setAdapter(new ChargePagerAdapter(this, getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
    }

    @Override
    public BaseRequest taskWorking(String[] taskName) {
        return null;
    }

    @Override
    public void taskComplete(BaseRequest request, String[] taskName) {
        // The only task handling is dismissing the progress dialog.
        removeProgressDlg();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pageEnd is called on pause and pageStart on resume.
        AnalyticsManager.getInstance().pageEnd(pageTag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the `pageEnd` call in `onPause`, using the same `pageTag`.
        AnalyticsManager.getInstance().pageStart(pageTag);
    }
}
