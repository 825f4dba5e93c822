/*
 * Updates the main activity's download progress views from handler messages: code 1 sets the bar
 * and the percent label, and code 2 hides the progress tip.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class MainProgressHandler extends Handler {
    final MainActivity activity;

    MainProgressHandler(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                Bundle bundle = msg.getData();
                long total = bundle.getLong("total");
                long current = bundle.getLong("current");
                // The fraction is worked out in float and then scaled: current 512 of total 2048
                // gives 25, shown as "25%".
                int progress = (int) (((float) current / total) * 100);
                activity.progressBar.setProgress(progress);
                activity.progressTipLabel.setText(progress + "%");
                break;

            case 2:
                activity.progressTip.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
