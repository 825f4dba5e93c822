/*
 * A quick-reply button: on click it hides the patient question panel, then sends its label's text
 * through onGetTextType with type 2.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.TextView;

class ChatListQuickReplyTwoClickListener implements View.OnClickListener {

    ChatListQuickReplyTwoClickListener(ChatListActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    final ChatListActivity activity;
    final TextView textView;

    @Override
    public void onClick(View view) {
        activity.patientQuestionDialogView.setVisibility(View.GONE);
        // The label's current text is sent as shown at the moment of the click.
        activity.onGetTextType(2, textView.getText().toString());
    }
}
