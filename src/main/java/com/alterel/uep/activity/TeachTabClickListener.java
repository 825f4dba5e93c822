/*
 * Switches the teaching pager when a header tab is tapped: head_menu1 selects page 0 and
 * head_menu2 page 1, and any other view id leaves the pager as it is.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class TeachTabClickListener implements View.OnClickListener {
    final PatientTeachListActivity activity;

    TeachTabClickListener(PatientTeachListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_menu1:
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.head_menu2:
                activity.viewPager.setCurrentItem(1);
                break;
        }
    }
}
