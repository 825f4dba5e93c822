/*
 * Switches the visit plan pager when a header tab is clicked: head_menu1 selects page 0 and
 * head_menu2 selects page 1. Clicks from any other view id fall to the default case and change
 * nothing.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class VisitPlanTabClickListener implements View.OnClickListener {
    final VisitPlanActivity activity;

    VisitPlanTabClickListener(VisitPlanActivity activity) {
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
                break;
            default:
                break;
        }

    }
}
