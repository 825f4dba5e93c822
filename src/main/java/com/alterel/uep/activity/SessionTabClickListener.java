/*
 * Maps the four session tab views to pager pages 0 to 3 by view id: all, patient, doctor and
 * cooperation. A click from any other view leaves the page unchanged. The indexes must match the
 * order of the activity's fragments list that SessionPagerAdapter serves.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class SessionTabClickListener implements View.OnClickListener {
    
    final SessionActivityV2 activity;

    SessionTabClickListener(SessionActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.all_sessions:
            activity.viewPager.setCurrentItem(0);
            break;
        case R.id.patient_sessions:
            activity.viewPager.setCurrentItem(1);
            break;
        case R.id.doctor_sessions:
            activity.viewPager.setCurrentItem(2);
            break;
        //colloboration
        case R.id.cooperation_sessions:
            activity.viewPager.setCurrentItem(3);
            break;

        default:
            break;
        }
    }
}
