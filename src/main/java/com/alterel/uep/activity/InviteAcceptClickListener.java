/*
 * Handles the accept button on one invite row. It opens a two-button dialog built from the row's
 * current text and the invite title resource. Its accept and reject buttons reply to that invite
 * through the owning session activity.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_SESSION_ApplyJoinSession;
import com.alterel.uep.doctor.R;

class InviteAcceptClickListener implements View.OnClickListener {

    final SessionInviteListRenderer parent;
    final TextView nameView;
    final Api_SESSION_ApplyJoinSession session;

    InviteAcceptClickListener(SessionInviteListRenderer parent,
            TextView nameView, Api_SESSION_ApplyJoinSession session) {
        this.parent = parent;
        this.nameView = nameView;
        this.session = session;
    }

    @Override
    public void onClick(View arg0) {
        // The text is read at click time, so it includes whatever the doctor-load callback has
        // written into the row since it was rendered.
        this.parent.activity
                .showAlertDlg2(this.nameView.getText().toString(),
                        R.string.invitetitle, R.string.accept,
                        new InviteAcceptDialogListener(this),
                        R.string.reject,
                        new InviteRejectDialogListener(this), true);
    }
}
