/*
 * Single click handler for every item in MainTabActivity's slide menu. Clicks count only while the
 * menu is shown, and each one first closes the menu before picking an action by view id. Most
 * items start an activity directly, and several log an analytics event first. Help and business
 * card fetch a link from the common parameters and open it later through a callback, while logout
 * shows a dialog.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.doctor.R;
import com.alterel.uep.cache.ApiRepository;

class MainTabMenuListener implements View.OnClickListener {
    final MainTabActivity activity;

    MainTabMenuListener(MainTabActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Clicks that arrive while the slide menu is hidden are ignored, so no menu item acts
        // then.
        if (this.activity.slideShown) {
            // The menu closes for any id, including ids matched by no case below.
            this.activity.setSlideVisible(false);
            switch (v.getId()) {
                case R.id.feedback:
                    AnalyticsManager.getInstance().event(this.activity, "advice");
                    Intent intent = new Intent(this.activity, FeedBackActivity.class);
                    this.activity.startActivity(intent);
                    return;
                case R.id.help:
                    AnalyticsManager.getInstance().event(this.activity, "help_clickrate");
                    // The URL arrives later: HelpClickCallback posts a HelpUrlTask, which opens
                    // WebViewActivity only if the response holds at least one value.
                    ApiRepository.getInstance().fetchCommonParams("link", "help", new HelpClickCallback(this));
                    return;
                case R.id.mycard:
                    this.activity.startActivity(new Intent(this.activity, MyCardActivity.class));
                    return;
                case R.id.businesscard:
                    AnalyticsManager.getInstance().event(this.activity, "bussines_card_page");
                    // Works like the help item but with the card key. CardClickCallback and
                    // CardUrlTask open the first returned value.
                    ApiRepository.getInstance().fetchCommonParams("link", "card", new CardClickCallback(this));
                    return;
                case R.id.myfile:
                    this.activity.startActivity(new Intent(this.activity, MyFileActivity.class));
                    return;
                case R.id.myscore:
                    this.activity.startActivity(new Intent(this.activity, MyScoreActivity.class));
                    return;
                case R.id.emailbox:
                    this.activity.startActivity(new Intent(this.activity, MailBoxActivity.class));
                    return;
                case R.id.setting:
                    this.activity.startActivity(new Intent(this.activity, SettingActivity.class));
                    return;
                case R.id.logout:
                    this.activity.showLogoutDialog();
                    return;
                default:
                    return;
            }
        }
    }
}
