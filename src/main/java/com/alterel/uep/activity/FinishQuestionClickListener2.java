/*
 * Handles the top-bar finish button that SessionInfoCallback sets. It shows the patient question
 * panel before initQuestionMenus fills its menus.
 */
package com.alterel.uep.activity;

import android.view.View;

class FinishQuestionClickListener2 implements View.OnClickListener {
    FinishQuestionClickListener2(SessionInfoCallback parent) {
        this.parent = parent;
    }

    final SessionInfoCallback parent;

    @Override
    public void onClick(View view) {
        parent.activity.patientQuestionDialogView.setVisibility(View.VISIBLE);
        parent.activity.initQuestionMenus();
    }
}
