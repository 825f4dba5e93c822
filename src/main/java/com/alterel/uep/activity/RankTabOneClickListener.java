/*
 * Click handler for the first ranking tab that switches MyRankActivity to rank type 1 through
 * selectRankType.
 */
package com.alterel.uep.activity;

import android.view.View;

class RankTabOneClickListener implements View.OnClickListener {
    private final MyRankActivity activity;

    RankTabOneClickListener(MyRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectRankType(1);
    }
}
