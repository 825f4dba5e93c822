/*
 * Header tab handler. head_menu1 switches the V2 address book pager to page 0, and head_menu2
 * switches it to page 1 and then calls checkRecommendTime. Clicks on any other view are ignored.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class TabClickListener implements View.OnClickListener {
    private final AddrBookActivityV2 activity;

    TabClickListener(AddrBookActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_menu1:
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.head_menu2:
                activity.viewPager.setCurrentItem(1);
                activity.checkRecommendTime();
                break;
            default:
                break;

        }
    }
}
