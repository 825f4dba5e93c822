/*
 * On click, hides the patient question panel of ChatListActivity; GONE also frees its layout
 * space.
 */
package com.alterel.uep.activity;

import android.view.View;

class ChatListHideCardClickListener implements View.OnClickListener {

    ChatListHideCardClickListener(ChatListActivity activity) {
        this.activity = activity;
    }

    final ChatListActivity activity;

    @Override
    public void onClick(View view) {
        activity.patientQuestionDialogView.setVisibility(View.GONE);
    }
}
