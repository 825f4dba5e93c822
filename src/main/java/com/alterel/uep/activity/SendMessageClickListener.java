/*
 * Hides the bottom menu, then passes the text currently in the bound TextView to the chat screen
 * as text type 1. The text is read at tap time.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.TextView;

class SendMessageClickListener implements View.OnClickListener {
    final ChatListActivity activity;
    final TextView textView;

    SendMessageClickListener(ChatListActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        activity.bottomMenuView.setVisibility(View.GONE);
        activity.onGetTextType(1, textView.getText().toString());
    }
}
