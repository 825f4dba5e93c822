/*
 * Toggles an agreement checkbox on MyWithdrawActivity, keeping the checkbox's selected state, its
 * drawable and the enabled state of the activity's next button in step with each other.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class AgreementCheckListener implements View.OnClickListener {
    final MyWithdrawActivity activity;

    AgreementCheckListener(MyWithdrawActivity myWithdrawActivity) {
        this.activity = myWithdrawActivity;
    }

    @Override
    public void onClick(View view) {
        // The checkbox's own selected flag is the only state kept; e.g. a click while unselected
        // selects it, swaps in the selected icon and enables nextButton.
        if (activity.checkbox.isSelected()) {
            activity.checkbox.setSelected(false);
            activity.checkbox.setBackgroundResource(R.drawable.checkbox_unselect_icon);
            activity.nextButton.setEnabled(false);
        } else {
            activity.checkbox.setSelected(true);
            activity.checkbox.setBackgroundResource(R.drawable.checkbox_select_icon);
            activity.nextButton.setEnabled(true);
        }
    }
}
