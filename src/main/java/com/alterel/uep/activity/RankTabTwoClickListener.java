/*
 * Click handler for the second ranking tab that switches MyRankActivity to rank type 2 through
 * selectRankType.
 */
package com.alterel.uep.activity;

import android.view.View;

class RankTabTwoClickListener implements View.OnClickListener {
    private final MyRankActivity activity;

    RankTabTwoClickListener(MyRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectRankType(2);
    }
}
