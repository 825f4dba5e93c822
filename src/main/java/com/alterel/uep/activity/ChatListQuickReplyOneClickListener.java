/*
 * A quick-reply button: on click it hides the patient question panel, then sends its label's text
 * through onGetTextType with type 2.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.TextView;

class ChatListQuickReplyOneClickListener implements View.OnClickListener {
    ChatListQuickReplyOneClickListener(ChatListActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    final ChatListActivity activity;
    final TextView textView;

    @Override
    public void onClick(View view) {
        activity.patientQuestionDialogView.setVisibility(View.GONE);
        // The label text is read when clicked, not when the listener is built.
        activity.onGetTextType(2, textView.getText().toString());
    }
}
