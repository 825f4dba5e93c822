/*
 * Applies a choice from the options picker, using only the first wheel index; the second and third
 * are ignored. For example, picking index 2 shows options.get(2) in currentMonth, stores 2 as
 * currentMonthIndex, posts the string "2" as an update for VisitPlanFragment, and returns the
 * pager to its first page.
 */
package com.alterel.uep.activity;

import java.util.ArrayList;

import com.alterel.common.view.pickerview.OptionsSelectListener;
import com.alterel.uep.patient.VisitPlanFragment;
import com.alterel.uep.service.UpdateNotifier;

class VisitPlanFrequencyPickListener implements OptionsSelectListener {
    final VisitPlanActivity activity;
    final ArrayList options;

    VisitPlanFrequencyPickListener(VisitPlanActivity activity, ArrayList options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onPicked(int option1, int option2, int option3) {
        this.activity.currentMonth.setText((CharSequence) this.options.get(option1));
        this.activity.currentMonthIndex = option1;
        UpdateNotifier.getInstance().postUpdate(VisitPlanFragment.class.getName(), "" + option1);
        this.activity.viewPager.setCurrentItem(0);
    }
}
