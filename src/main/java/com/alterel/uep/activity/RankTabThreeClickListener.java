/*
 * Click handler for the third ranking tab that switches MyRankActivity to rank type 3 through
 * selectRankType.
 */
package com.alterel.uep.activity;

import android.view.View;

class RankTabThreeClickListener implements View.OnClickListener {
    private final MyRankActivity activity;

    RankTabThreeClickListener(MyRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectRankType(3);
    }
}
