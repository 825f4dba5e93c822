/*
 * Watches the chat input and makes the send button visible once the text is non-empty after an
 * edit.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the send button while the input holds text; sending hides it again.
 */
class ChatInputTextWatcher implements TextWatcher {
    final ChatListActivity activity;

    ChatInputTextWatcher(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty box leaves the button's visibility as it was; only this after-change hook acts,
        // the other two are empty.
        if (s.length() > 0) {
            activity.sendBtn.setVisibility(View.VISIBLE);
        }
    }
}
