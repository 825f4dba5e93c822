/*
 * Takes the invitation status number from a finished task and rewrites the reply row's description
 * as the stored prefix plus a coloured label, rendered with Html.fromHtml.
 */
package com.alterel.uep.adapter;

import android.text.Html;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_NumberResp;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;

/**
 * Appends a colored status label to the reply's price text once the invitation status arrives,
 * while the row still shows this message.
 */
class ReplyStatusCallback implements
        Continuation<Api_NumberResp, Object> {
    final ChatAdapter owner;
    final MessageViewHolder replyHolder;
    final String prefix;
    final Api_SESSION_SessionMessage message;

    ReplyStatusCallback(ChatAdapter owner,
                        MessageViewHolder h, String str, Api_SESSION_SessionMessage message) {
        this.owner = owner;
        this.replyHolder = h;
        this.prefix = str;
        this.message = message;
    }

    @Override
    public Object then(
            Task<Api_NumberResp> task) {
        Api_NumberResp status = task.getResult();
        // The description view's tag names the message that the recycled row now shows. A mismatch
        // or a null response skips the update, so a late result cannot land on another message.
        if (status != null && this.replyHolder.descText.getTag() == this.message) {
            // Only the values 0, 1 and 2 are mapped. Any other value, such as 5, leaves the
            // current text unchanged.
            if (status.value == 0) {
                // The prefix is inserted as HTML, so fromHtml interprets any markup characters in
                // it.
                this.replyHolder.descText.setText(Html
                        .fromHtml(this.prefix
                                + "<font color='#4DA68A'>(等待确认)</font>"));
            } else if (status.value == 1) {
                this.replyHolder.descText.setText(Html
                        .fromHtml(this.prefix
                                + "<font color='#4DA68A'>(已同意)</font>"));
            } else if (status.value == 2) {
                this.replyHolder.descText.setText(Html
                        .fromHtml(this.prefix
                                + "<font color='#CB575C'>(已拒绝)</font>"));
            }
        }
        return null;
    }
}
