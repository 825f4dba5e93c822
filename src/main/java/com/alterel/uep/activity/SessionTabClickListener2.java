/*
 * Switches the session list pager when a header tab is clicked: head_menu1 selects page 0 and
 * head_menu2 selects page 1.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class SessionTabClickListener2 implements View.OnClickListener {
    final VisitSessionListActivity activity;

    SessionTabClickListener2(VisitSessionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_menu1:
                this.activity.pager.setCurrentItem(0);
                return;
            case R.id.head_menu2:
                this.activity.pager.setCurrentItem(1);
                return;
            // Clicks from any other view are ignored.
            default:
                return;
        }
    }
}
