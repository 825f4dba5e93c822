/*
 * Finishes the mailbox activity when its close button is tapped, with no further work.
 */
package com.alterel.uep.activity;

import android.view.View;

class MailBoxCloseListener
        implements View.OnClickListener {
    final MailBoxActivity activity;

    MailBoxCloseListener(MailBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
