/*
 * Broadcast receiver that lets other components drive MainTabActivity through an int extra named
 * selectTab.
 */
package com.alterel.uep.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class TabSwitchReceiver extends BroadcastReceiver {
    final MainTabActivity activity;

    TabSwitchReceiver(MainTabActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        // Positive selects that tab, zero shows the fourth tab button, negative toggles the slide menu
        int tab = intent.getExtras().getInt("selectTab");
        if (tab > 0) {
            this.activity.selectTab(tab);
        } else if (tab == 0) {
            this.activity.tabButton4.setVisibility(View.VISIBLE);
        } else {
            this.activity.setSlideVisible(!this.activity.slideShown);
        }
    }
}
